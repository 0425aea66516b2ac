/*
 * Pages a fixed list of fragments and picks each tab title from the user type and a mode number.
 * getItem and getCount read the list directly, so the list order must match the title tables.
 * getPageTitle sends user type "2" to the teacher table and any other value to the student table.
 */
package com.fenbedor.taolun.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DiscussPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * type picks the wording of the first tabs: 1 gives discussion titles, 2 gives work titles,
     * and any other value gives the vote title.
     */
    private int type;
    private String userType;

    public DiscussPageAdapter(FragmentManager fm, List<Fragment> fragments, int type, String userType) {
        super(fm);
        this.fragments = fragments;
        this.type = type;
        this.userType = userType;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // userType must not be null, since equals is called on it.
        if (userType.equals("2"))
            return getTeacherTitle(position);
        else
            return getStudentTitle(position);
    }

    private CharSequence getTeacherTitle(int position) {
        switch (position) {
            case 0:
                if (type == 1)
                    return "全部讨论";
                else if (type == 2)
                    return "全部作品";
                else
                    return "投票";
            case 1:
                return "投票";
            case 2:
                return "排行榜";
            // Position 3 and beyond land here, so a fourth teacher page is titled as all works.
            default:
                return "全部作品";
        }
    }

    private CharSequence getStudentTitle(int position) {
        switch (position) {
            case 0:
                if (type == 1)
                    return "全部讨论";
                else if (type == 2)
                    return "我的作品";
                else
                    return "投票";
            // Students get an extra leading page, so vote and ranking sit one position later than
            // for teachers. For example, with type 1, positions 0 to 3 read all discussions, my
            // discussions, vote, ranking.
            case 1:
                if (type == 1)
                    return "我的讨论";
                else if (type == 2)
                    return "全部作品";
                else
                    return "投票";
            case 2:
                return "投票";
            case 3:
                return "排行榜";
            default:
                return "全部作品";
        }
    }
}
