/*
 * Shows the consultation screen as three pages in a ViewPager under a TabLayout, with the pages
 * supplied by MyHuiZhenViewPageAdapter built from the three titles. initView sets up the title
 * bar, then initViewpage and initToolbar link pager and tabs in both directions: a page change
 * selects the matching tab, and a tab selection moves the pager. The right title-bar image opens
 * MyHuiZhenActivity2.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.MyHuiZhenViewPageAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.mvp.contract.MyHuiZhen3Contract;
import com.example.zk.zk.mvp.presenter.MyHuiZhen3PresenterImpl;
import com.example.zk.zk.ui.fragment.MyHuiZhenActivity2;

/**
 * 我的会诊
 */
public class MyHuiZhenActivity3 extends BaseActivity<MyHuiZhen3PresenterImpl, MyHuiZhen3Contract.View> implements MyHuiZhen3Contract.View {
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
    /**
     * Page titles, handed to the pager adapter; tab index i and page index i refer to the same
     * entry.
     */
    private String[] mTitles = {"待会诊", "待结算", "已完成"};
    @BindView(R.id.tltitle)
    TabLayout tltitle;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_huizhen3;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected MyHuiZhen3PresenterImpl initPresenter() {
        return new MyHuiZhen3PresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base activity's swipe-back gesture is turned off, leaving horizontal swipes to the
        // ViewPager.
        getSwipeBackLayout().setEnableGesture(false);
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.VISIBLE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("我的会诊");
        barLeftTv.setVisibility(View.VISIBLE);
        initViewpage();
        initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_img})
    public void onViewClicked(View view) {
        // The arrow and lin_return both close the screen; the right image, made visible in
        // initView, opens MyHuiZhenActivity2.
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.bar_right_img:
                startActivity(new Intent(mActivity, MyHuiZhenActivity2.class));
                break;
        }
    }

    @Override
    public void loadData(ConsultationListBean3 lists) {

    }

    void initViewpage() {
        viewpage.setAdapter(new MyHuiZhenViewPageAdapter(getSupportFragmentManager(), mTitles));
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Requires a tab at every page index. The selected tab then moves the pager to the
                // page it already shows, so the two listeners stop after one round.
                tltitle.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void initToolbar() {
        // The indicator and selected tab text use bh_1fafe3; unselected tab text is black.
        tltitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.bh_1fafe3));
        tltitle.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.bh_1fafe3));
        tltitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's index; the per-position cases below add
                // nothing further.
                viewpage.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:

                        break;
                    case 1:

                        break;
                    case 2:

                        break;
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
}
