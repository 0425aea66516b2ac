/*
 * Shows the result of one fill-in-the-blank question. initData takes the WorkViewModel shared with
 * the host activity, picks the question and commit form for the "position" argument, and then
 * renders both answers. The user's answers, parsed from JSON, fill a RecyclerView, and the correct
 * answers are joined into one text block. Both display methods call requireView(), so they run
 * only after the view exists.
 */
package org.nornevan.work.ui.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.common.arms.base.BaseFragment
import com.common.res.utils.GsonUtil
import com.google.gson.reflect.TypeToken

import org.nornevan.work.R
import org.nornevan.work.databinding.FragmentWorkBlankBinding
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.adapter.BlankAnswerAdapter
import org.nornevan.work.vm.WorkViewModel

class WorkBlankFragment : BaseFragment<FragmentWorkBlankBinding>() {

    companion object {
        fun newInstance() = WorkBlankFragment()
    }

    private var viewModel: WorkViewModel? = null
    private var question: Question? = null
    private var position: Int? = 0

    var commitForm: QuestionBizCommitFormList? = null

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(WorkViewModel::class.java)
        // This is null when there are no arguments and 0 when the key is missing, and either value
        // is passed on to the view model.
        position = arguments?.getInt("position")
        question = viewModel?.getQuestion(position)
        commitForm = viewModel?.getCommitFormWithIndex(position)

        showUserAnswer()
        showRightAnswer()
    }

    private fun showUserAnswer() {
        // 将字符串转为对象需要这样写，不能直接用Class<O>
        val type = object : TypeToken<MutableList<List<String>>>() {}.type
        // The outer list holds one entry per blank, and each inner list holds the strings for that
        // blank.
        val list: MutableList<List<String>>? = GsonUtil.fromJson(commitForm?.answer, type)

        list?.apply {
            // A null, unparseable or empty answer leaves the RecyclerView without an adapter.
            if (isNullOrEmpty()) return
            val adapter = BlankAnswerAdapter(this as MutableList<List<String?>?>, commitForm?.correctJsonObjectList)
            requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        }
    }

    private fun showRightAnswer() {
        val type = object : TypeToken<List<List<String>>>() {}.type
        val list: List<List<String>>? = GsonUtil.fromJson(commitForm?.rightAnswer, type)

        // If rightAnswer is null or does not parse, the TextView is set to an empty string.
        var answer = ""
        list?.forEachIndexed { i, ls ->

            val index = i + 1
            var values = ""
            // Values are joined with ';', with no trailing separator. For example,
            // [["a","b"],["c"]] becomes "空1：a;b\n空2：c\n".
            ls.forEachIndexed { j, value ->
                values += if (j < ls.size - 1) "$value;" else value
            }
            answer += "空" + index + "：" + values + "\n"
        }
        requireView().findViewById<TextView>(R.id.tv_rightanswer).text = answer
    }
}
