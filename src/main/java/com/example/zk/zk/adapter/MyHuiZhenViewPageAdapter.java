/*
 * Pager of the consultation lists. FragmentPagerAdapter calls getItem only for a position that has
 * no fragment yet, and this class then builds a new fragment for that status page. The page count
 * and titles come from the given array.
 */
package com.example.zk.zk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.zk.zk.ui.fragment.CompleteFragment;
import com.example.zk.zk.ui.fragment.StartedFragment;
import com.example.zk.zk.ui.fragment.UnStartFragment;

/**
 * Pages of "我的会诊": 待会诊, 待结算, 已完成, one fragment per consultation status.
 */
public class MyHuiZhenViewPageAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public MyHuiZhenViewPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 is UnStartFragment, page 1 is StartedFragment, and every other index is
        // CompleteFragment. With four titles, pages 2 and 3 would both be CompleteFragment.
        switch (position) {
            case 0:
                return new UnStartFragment();
            case 1:
                return new StartedFragment();
            default:
                return new CompleteFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count follows titles.length, so the array must hold exactly one title per
        // wanted page.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
