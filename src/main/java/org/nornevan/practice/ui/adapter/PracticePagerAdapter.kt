/*
 * Serves a fixed list of fragments as the pages of a pager, indexed by position.
 */
package org.nornevan.practice.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.common.arms.base.BaseFragment

class PracticePagerAdapter :  FragmentPagerAdapter{
    private val fragmentList :List<BaseFragment<*>>?
    constructor(fm: FragmentManager?,fragmentList: List<BaseFragment<*>>?):super(fm!!){
        this.fragmentList = fragmentList
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        // A null list reports zero pages, while the constructor throws if the FragmentManager is
        // null.
        return fragmentList?.size ?: 0
    }
}
