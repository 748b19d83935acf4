/*
 * Builds a screen with two tabs over a two-page ViewPager, one fragment per page, and keeps the
 * tab and page selection in step. initView sets up the top bar, creates both fragments in a fixed
 * order, and then wires the pager adapter and the tab listener. Index 0 and 1 are used for the
 * titles, the fragment list and the tab positions, so all three must stay in the same order. The
 * back view or the arrow finishes the screen, and results with request code 9999 go to the
 * fragment whose tab is selected.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.HuiZhenInvitationViewPageAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;
import com.example.zk.zk.ui.fragment.MyReceivedInvitationFragment;
import com.example.zk.zk.ui.fragment.MySendInvitationFragment;

import java.util.ArrayList;
import java.util.List;

public class HuiZhenInvitationActivity extends BaseActivity {

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.tltitle)
    TabLayout tltitle;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Titles by position: mTitles[i] labels fragments.get(i) and tab i, so a new page needs a
     * title here and a fragment added in initView at the same index.
     */
    private String[] mTitles = {"我发出的邀请", "我收到的邀请"};
    MySendInvitationFragment mySendInvitationFragment;
    MyReceivedInvitationFragment myReceivedInvitationFragment;
    /**
     * Filled in initView before initViewpage hands it to the adapter, so both fragments must be
     * added first.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_huizhen_invitation;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getSwipeBackLayout().setEnableGesture(false);

        barArrowImg.setImageResource(R.mipmap.__95);
        // The right image is hidden, and its case in onViewClicked does nothing.
        barRightImg.setVisibility(View.GONE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("会诊邀请");
        barLeftTv.setVisibility(View.VISIBLE);

        mySendInvitationFragment = new MySendInvitationFragment();
        myReceivedInvitationFragment = new MyReceivedInvitationFragment();
        fragments.add(mySendInvitationFragment);
        fragments.add(myReceivedInvitationFragment);
        // The pager is set up before the tabs because initToolbar's listener calls
        // viewpage.setCurrentItem, which needs the adapter that is set here.
        initViewpage();
        initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * lin_return and the arrow both close the screen, while bar_right_img is bound but triggers no
     * action.
     */
    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.bar_right_img:
                break;
        }
    }

    void initViewpage() {
        viewpage.setAdapter(new HuiZhenInvitationViewPageAdapter(getSupportFragmentManager(), mTitles, fragments));
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and onTabSelected moves the page for a tap, so
                // tab and page follow each other in both directions.
                tltitle.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void initToolbar() {

        tltitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.bh_1fafe3));
        tltitle.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.bh_1fafe3));
        tltitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap on tab 1 moves the pager to page 1, which is myReceivedInvitationFragment.
                viewpage.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9999 is forwarded, and only to the fragment on the selected tab. With
        // tab 1 selected, myReceivedInvitationFragment gets it; any other position, such as -1
        // when no tab is selected, forwards nothing.
        if (requestCode == 9999) {
            if (tltitle.getSelectedTabPosition() == 0) {
                mySendInvitationFragment.onActivityResult(requestCode, resultCode, data);
            } else if (tltitle.getSelectedTabPosition() == 1) {
                myReceivedInvitationFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
