/*
 * Displays a swipeable set of images whose addresses arrive in the string list extra "image", with
 * a text counter in the form current/total. initView checks the extra and passes the list to
 * initBannerImage. initBannerImage makes one ImageView per address and hands both lists to
 * VpReleaseAdapter. No presenter is used, initData does nothing, and the swipe-back gesture is
 * turned off for this screen.
 */
package com.example.zk.zk.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.VpReleaseAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;
import com.example.zk.zk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DisplayImgActivity extends BaseActivity {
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
    @BindView(R.id.vp_release_image)
    ViewPager vpReleaseImage;
    @BindView(R.id.numIndicator)
    TextView numIndicator;
    @BindView(R.id.layout_vp)
    RelativeLayout layoutVp;

    @Override
    protected int getContentView() {
        return R.layout.activity_display_img;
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
        barTitle.setText("图片");
        barLeftTv.setVisibility(View.VISIBLE);
        vpReleaseImage = (ViewPager) $(R.id.vp_release_image);
        numIndicator = (TextView) $(R.id.numIndicator);

        // A missing intent, a missing extra or an empty list each sends control to the toast
        // branch below.
        if (getIntent() != null && getIntent().getStringArrayListExtra("image") != null
                && !getIntent().getStringArrayListExtra("image").isEmpty()) {
            ArrayList<String> imageList = getIntent().getStringArrayListExtra("image");
            // A trailing empty string is dropped, so "a","b","" shows two pages.
            if ("".equals(imageList.get(imageList.size() - 1))){
                imageList.remove(imageList.size() - 1);
            }
            initBannerImage(imageList);
        } else {
            // With no usable extra (none or an empty list) the screen stays empty and only a toast
            // explains why.
            ToastUtils.showToastLong("图片地址错误");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化图片
     */
    private void initBannerImage(ArrayList<String> imageList){
        // One centred ImageView is built per address, so the view list and the address list reach
        // VpReleaseAdapter with equal length and order.
        List<ImageView> mImgList = new ArrayList<>();
        // count is final so the page listener below can read it. With three addresses the counter
        // starts at 1/3.
        final int count = imageList.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            mImgList.add(imageView);
        }
        numIndicator.setText("1/"+count);
        VpReleaseAdapter vpReleaseAdapter = new VpReleaseAdapter(mActivity, mImgList, imageList);
        vpReleaseImage.setAdapter(vpReleaseAdapter);
        vpReleaseImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so position 2 of 3 shows 3/3.
                numIndicator.setText((position + 1) + "/" + count);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only lin_return is bound to a click here, so tapping the arrow image does not close the
     * screen.
     */
    @OnClick(R.id.lin_return)
    public void onViewClicked() {
        finish();
    }
}
