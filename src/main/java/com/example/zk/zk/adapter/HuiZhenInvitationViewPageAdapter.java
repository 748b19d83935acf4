package com.example.zk.zk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Tabs of the consultation invitation screen: invitations sent and received. The pages are the given fragments, titled by the same index.
 */
public class HuiZhenInvitationViewPageAdapter extends ExamineViewPageAdapter {

    public HuiZhenInvitationViewPageAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
