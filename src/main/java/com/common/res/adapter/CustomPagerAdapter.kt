/*
 * Feeds a list of fragments, with optional titles, to a ViewPager; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.common.res.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CustomPagerAdapter(fm: FragmentManager?,
                         private val fragments: List<Fragment>?,
                         private val titles: List<String>? = null) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // The pager asks only for positions below getCount, which is 0 for a null list.
        return fragments!![position]
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Without titles, the superclass title is used.
        return titles?.get(position) ?: super.getPageTitle(position)
    }

}
