/*
 * Shows a profile screen built from a UserInfoBean read from SPUtil under the key "userInfo":
 * initData fills in name, position, organisation, fee and head image once. On every onResume the
 * presenter's getUser is called, and its load callback replaces the cost text with the returned
 * balance. Taps on the listed rows either close the screen or open another activity.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.UserBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.mvp.contract.UserInfoContract;
import com.example.zk.zk.mvp.presenter.UserInfoPresenterImpl;
import com.example.zk.zk.utils.ImgLoaderUtils;
import com.example.zk.zk.utils.SPUtil;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenterImpl,UserInfoContract.View> implements UserInfoContract.View {


    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.iv_user_img)
    ImageView ivUserImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_cost)
    TextView tvCost;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected UserInfoPresenterImpl initPresenter() {
        return new UserInfoPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("个人信息");
        barLeftTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //加载个人信息
        UserInfoBean userInfo = (UserInfoBean) SPUtil.getBean("userInfo");
        // Casts the stored object straight to UserInfoBean, so a UserInfoBean must already be
        // saved under "userInfo" before this screen opens.
        tvUserName.setText(userInfo.getUsername());
        tvUserPosition.setText(userInfo.getPosition());
        tvUserInfo.setText(userInfo.getOrgname());
        // A zero fee is written as the literal "￥0". Any other value is appended to "￥" the way
        // Java string concatenation renders it.
        tvCost.setText(userInfo.getFee()==0?"￥0":"￥"+userInfo.getFee());
        //图片加载
        String head = userInfo.getHeadImg();
        // The image file name is joined to Config.HOST plus "/image/head/" with no further
        // encoding.
        ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/"+head,ivUserImg);

    }

    /**
     * Left empty, because the profile fields come from storage in initData rather than from this
     * callback.
     */
    @Override
    public void LoadUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void load(UserBean bean) {
        // Overwrites the cost text that initData set, using the UserBean balance and the same zero
        // rule.
        tvCost.setText(bean.getBalance()==0?"￥0":"￥"+bean.getBalance());
    }

    @OnClick({R.id.bar_arrow_img,R.id.lin_return,R.id.lin_cost,R.id.lin_curric,R.id.lin_problem,R.id.lin_set})
    public void onViewClicked(View view) {
        // Each id here must also appear in the @OnClick list above; the back arrow and lin_return
        // share finish().
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                finish();
                break;
            case R.id.lin_set:
                startActivity(new Intent(mActivity,SetActivity.class));
                break;
            case R.id.lin_problem:
                startActivity(new Intent(mActivity,ProblemActivity.class));
                break;
            case R.id.lin_curric:
                startActivity(new Intent(mActivity,MyCurriculumActivity.class));
                break;
            case R.id.lin_cost:
                startActivity(new Intent(mActivity,WithDrawalsActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from
        // WithDrawalsActivity or any other screen.
        presenter.getUser();
    }
}
