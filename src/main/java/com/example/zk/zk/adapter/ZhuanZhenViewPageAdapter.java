/*
 * Pager of the two referral lists. getItem builds a new fragment for a page that the
 * FragmentPagerAdapter has not created yet, and the page count and titles come from the given
 * array.
 */
package com.example.zk.zk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.zk.zk.ui.fragment.IntoApply2Fragment;
import com.example.zk.zk.ui.fragment.MyInto2Fragment;

/**
 * Pages of the referral screen: 由我转入 and 转入申请.
 */
public class ZhuanZhenViewPageAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public ZhuanZhenViewPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gives MyInto2Fragment; position 1 and any higher index give
        // IntoApply2Fragment.
        if (position == 0) {
            return new MyInto2Fragment();
        }
        return new IntoApply2Fragment();
    }

    @Override
    public int getCount() {
        // Two titles give two pages; extra titles only add more IntoApply2Fragment pages.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
