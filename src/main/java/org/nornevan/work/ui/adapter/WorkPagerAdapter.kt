/*
 * Supplies question pages for a ViewPager, creating one fragment per question and passing its
 * indices through a Bundle. In answer mode it uses answering fragments, and the main pager adds a
 * final overview page. Otherwise it uses analysis fragments, with a separate fragment for
 * objective fill-in-the-blank questions. Created fragments are kept in fragmentMap by position
 * until destroyItem drops them, so getFragment returns null for any page not currently
 * instantiated.
 */
package org.nornevan.work.ui.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.nornevan.work.entity.Question
import org.nornevan.work.ui.fragment.WorkAnalyzeFragment
import org.nornevan.work.ui.fragment.WorkAnswerFragment
import org.nornevan.work.ui.fragment.WorkBlankFragment
import org.nornevan.work.ui.fragment.WorkViewFragment

/**
 * fm is asserted non-null, and with this behaviour only the current page's fragment is resumed.
 */
class WorkPagerAdapter(
    fm: FragmentManager?,
    private val isAnswer:Boolean,
    private val questionList: MutableList<Question>?,
    private val parentPosition:Int = 0,     //子题的父题位置
    private val isSubQuestion:Boolean = false //是子题
):FragmentStatePagerAdapter(fm!!,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    private val fragmentMap:MutableMap<Int,Fragment> = mutableMapOf()

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // Sub-question pages carry the parent's position plus their own subPosition, and never get
        // the extra overview page.
        val fragment = if (isSubQuestion){
            //子题
            val item = if(isAnswer) WorkAnswerFragment.newInstance() else WorkAnalyzeFragment.newInstance()
            bundle.putInt("position",parentPosition)
            bundle.putInt("subPosition",position)
            bundle.putBoolean("isSubQuestion",isSubQuestion)
            item
        }else if (isAnswer){
            // With five questions the count is six, so position 5 becomes the overview page, which
            // receives no position argument.
            if(position==count-1){
                WorkViewFragment.newInstance()
            }else{
                bundle.putInt("position", position)
                WorkAnswerFragment.newInstance()
            }
        }else{
            val baseType = questionList?.get(position)?.baseType
            val item = if (baseType == "fillblank-objective") WorkBlankFragment.newInstance() else WorkAnalyzeFragment.newInstance()
            bundle.putInt("position",position)
            item
        }

        fragment.arguments = bundle
        fragmentMap[position] = fragment
        return fragment
    }

    // in answer mode the main pager has an extra last page for the overview
    override fun getCount() = if (isAnswer) if(isSubQuestion)(questionList?.size?:0) else (questionList?.size?:0) + 1 else questionList?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentMap.remove(position)
    }

    fun getFragment(key: Int) = fragmentMap[key]
}
