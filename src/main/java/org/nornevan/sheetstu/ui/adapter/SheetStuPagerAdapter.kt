/*
 * Supplies a fixed list of fragments to a ViewPager, one page for each list entry.
 */
package org.nornevan.sheetstu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.common.arms.base.BaseFragment

class SheetStuPagerAdapter(fm:FragmentManager?,
                            private val fragmentList:List<BaseFragment<*>>?)
    :FragmentPagerAdapter(fm!!) {
    
    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }
    
    override fun getCount(): Int {
        // A null list counts as zero pages.
        return fragmentList?.size ?: 0
    }
}
