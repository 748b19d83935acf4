/*
 * Shows two tabbed pages backed by fragments and can open on a chosen tab given by a "type" extra
 * in the launching Intent. initView reads that extra, builds the fragments, and then calls
 * initViewpage followed by initToolbar. initToolbar applies the extra after setting its listener,
 * so the pager moves to the chosen tab. The right bar image opens MyZhuanZhenActivity, the back
 * views finish the screen, and results with request code 9999 go to the fragment of the selected
 * tab.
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
import com.example.zk.zk.adapter.JieZhenViewPageAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;
import com.example.zk.zk.ui.fragment.IntoApplyFragment;
import com.example.zk.zk.ui.fragment.MyIntoFragment;

import java.util.ArrayList;
import java.util.List;

public class JieZhenActivity extends BaseActivity {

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
     * The raw "type" extra, which is null when the extra is absent. Only initToolbar reads it.
     */
    private String type;
    /**
     * mTitles[i] labels fragments.get(i) and tab i, so these three must keep the same order.
     */
    private String[] mTitles = {"由我转出", "转入申请"};
    MyIntoFragment intoFragment;
    IntoApplyFragment intoApplyFragment;
    /**
     * Created in initView rather than at declaration, so it stays null until initView runs.
     */
    List<Fragment> fragments;

    @Override
    protected int getContentView() {
        return R.layout.activity_jiezhen;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getSwipeBackLayout().setEnableGesture(false);

        barArrowImg.setImageResource(R.mipmap.__95);
        // Shown here because its click opens another screen.
        barRightImg.setVisibility(View.VISIBLE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("转诊申请");
        barLeftTv.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }

        intoFragment = new MyIntoFragment();
        intoApplyFragment = new IntoApplyFragment();
        fragments = new ArrayList<>();
        fragments.add(intoFragment);
        fragments.add(intoApplyFragment);
        initViewpage();
        initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            // Opens MyZhuanZhenActivity on top of this screen without finishing it.
            case R.id.bar_right_img:
                startActivity(new Intent(mActivity, MyZhuanZhenActivity.class));
                break;
        }
    }

    void initViewpage() {
        viewpage.setAdapter(new JieZhenViewPageAdapter(getSupportFragmentManager(), mTitles, fragments));
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page selects the tab at the same index.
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
                // Tapping a tab moves the pager to the same index, which closes the loop with
                // onPageSelected.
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

        // Picks the starting tab: "1" selects tab 0 and "2" selects tab 1, while null or any other
        // value leaves the default. Comparing against the literal lets a null type match neither
        // branch. Because the listener is already set, selecting tab 1 here also calls
        // setCurrentItem(1).
        if ("1".equals(type)) {
            tltitle.getTabAt(0).select();
        } else if ("2".equals(type)) {
            tltitle.getTabAt(1).select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9999 is routed, and only to the fragment under the selected tab:
        // intoFragment for position 0, intoApplyFragment for 1, and nothing otherwise.
        if (requestCode == 9999) {
            if (tltitle.getSelectedTabPosition() == 0) {
                intoFragment.onActivityResult(requestCode, resultCode, data);
            } else if (tltitle.getSelectedTabPosition() == 1) {
                intoApplyFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
