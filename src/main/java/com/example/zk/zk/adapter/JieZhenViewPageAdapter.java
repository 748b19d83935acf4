package com.example.zk.zk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Tabs of the referral screen: referred out by me and applications to take in. The pages are the given fragments, titled by the same index.
 */
public class JieZhenViewPageAdapter extends ExamineViewPageAdapter {

    public JieZhenViewPageAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
