/*
 * Serves a fixed list of fragments to a pager through FragmentPagerAdapter; the fragment manager
 * passed in must be non-null.
 */
package org.nornevan.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.common.arms.base.BaseFragment

class MainPagerAdapter(fm: FragmentManager?, private val fragmentList: List<BaseFragment<*>>?) :
    FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    /**
     * A null list yields zero pages.
     */
    override fun getCount() = fragmentList?.size ?: 0

}
