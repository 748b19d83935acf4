/*
 * Shows a referral screen with two pages, "由我转入" and "转入申请", in a ViewPager built by
 * ZhuanZhenViewPageAdapter under a TabLayout. It extends BaseActivity without type arguments and
 * returns no presenter. Setup follows the consultation screen: the swipe-back gesture is off, a
 * page change selects the matching tab, and a tab selection moves the pager.
 */
package com.example.zk.zk.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.ZhuanZhenViewPageAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;

public class MyZhuanZhen3Activity extends BaseActivity {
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
     * Page titles, passed to the pager adapter; their order gives both the tab index and the page
     * index.
     */
    private String[] mTitles = {"由我转入", "转入申请"};
    @BindView(R.id.tltitle)
    TabLayout tltitle;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    @Override
    protected int getContentView() {
        return R.layout.activity_jiezhen;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created; null is returned to the base class.
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turning off swipe-back leaves horizontal swipes to the ViewPager.
        getSwipeBackLayout().setEnableGesture(false);
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.VISIBLE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("转诊申请");
        barLeftTv.setVisibility(View.VISIBLE);
        initViewpage();
        initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_img})
    public void onViewClicked(View view) {
        // Only the arrow and lin_return have a case, and both finish the screen; a click on
        // bar_right_img passes through the switch with no effect.
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
        }
    }

    void initViewpage() {
        viewpage.setAdapter(new ZhuanZhenViewPageAdapter(getSupportFragmentManager(), mTitles));
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Needs a tab at each page index; the tab's listener then moves the pager to the
                // page already shown, so the exchange stops there.
                tltitle.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void initToolbar() {
        // The indicator and selected text use bh_1fafe3, other tab text is black, the same as on
        // the consultation screen.
        tltitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.bh_1fafe3));
        tltitle.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.bh_1fafe3));
        tltitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's index; the cases below do nothing more.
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
