/*
 * Hosts two fragments in a ViewPager under a TabLayout, titled from mTitles and shown in the same
 * order as fragments. The page listener selects the matching tab and the tab listener moves the
 * pager, so either one drives the other. Clicks on the arrow or lin_return close the screen.
 * Results for request code 9999 go to the fragment of the tab selected at that moment. No
 * presenter is used, and the swipe-back gesture is turned off.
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
import com.example.zk.zk.adapter.ExamineViewPageAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;
import com.example.zk.zk.ui.fragment.ConsultationFragment;
import com.example.zk.zk.ui.fragment.TransformFragment;

import java.util.ArrayList;
import java.util.List;

public class ExamineActivity extends BaseActivity {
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
     * Titles are given to the adapter alongside fragments, so index 0 names the first fragment and
     * index 1 the second.
     */
    private String[]  mTitles= new String[] {"会诊申请"
            , "转诊申请"};

    ConsultationFragment consultationFragment;
    TransformFragment transformFragment;

    /**
     * Index 0 holds consultationFragment and 1 holds transformFragment, the same positions
     * onActivityResult checks on the tab bar.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_examine;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);

        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("待我审核");
        barLeftTv.setVisibility(View.VISIBLE);

        // The fragments are kept in fields as well as in the list, so onActivityResult can reach
        // them directly.
        consultationFragment = new ConsultationFragment();
        transformFragment = new TransformFragment();

        fragments.add(consultationFragment);
        fragments.add(transformFragment);

        initViewpage();

        initToolbar();
    }

    /**
     * bar_right_img is routed here too, but it has no case, so tapping it does nothing.
     */
    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                finish();
                break;
        }
    }


    /**
     * Each listener targets a position the other side already shows, so the call it triggers
     * changes nothing and the tab and page listeners do not loop.
     */
    void initViewpage(){
        viewpage.setAdapter(new ExamineViewPageAdapter(getSupportFragmentManager(), mTitles, fragments));
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tltitle.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    void initToolbar() {
        // The selected tab's text and indicator share one colour, and unselected text is black.
        tltitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.bh_1fafe3));
        tltitle.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.bh_1fafe3));
        tltitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position is used directly as the page index.
                viewpage.setCurrentItem(tab.getPosition());

                switch (tab.getPosition()) {
                    case 0:

                        break;
                    case 1:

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


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 9999 only the current tab's fragment gets the result. For example,
        // with the second tab selected only transformFragment receives it. Other codes go only to
        // the base class.
        if(requestCode == 9999){
            if(tltitle.getSelectedTabPosition() == 0){
                consultationFragment.onActivityResult(requestCode, resultCode, data);
            }else if(tltitle.getSelectedTabPosition() == 1){
                transformFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
