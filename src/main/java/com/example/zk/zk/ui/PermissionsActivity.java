/*
 * Shows whether the app holds the storage-write, camera and audio-record permissions, and lets the
 * user request each one from its own row. permission() reads the current grant state and restyles
 * three status labels. It runs when data is initialised and again after every request result, so
 * the labels track the latest state. Clicks arrive through onViewClicked, which either closes the
 * screen or starts one RxPermissions request. The presenter is created through initPresenter, but
 * no call on it is made here.
 */
package com.example.zk.zk.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.contract.PermissionsContract;
import com.example.zk.zk.mvp.presenter.PermissionsPresenterImpl;
import com.example.zk.zk.utils.permission.RxPermissions;

import rx.functions.Action1;

/**
 * 权限查看
 */

public class PermissionsActivity extends BaseActivity<PermissionsPresenterImpl, PermissionsContract.View> implements PermissionsContract.View {
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.lin_return)
    LinearLayout linReturn;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.tv_wr_switch)
    TextView tvWrSwitch;
    @BindView(R.id.tv_card_switch)
    TextView tvCardSwitch;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    /**
     * Index order matters: inside permission(), entry 0 drives tvWrSwitch, entry 1 drives
     * tvCardSwitch and entry 2 drives tvVideo, so reordering the array swaps which label reports
     * which permission.
     */
    private static final String[] MANDATORY_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};


    @Override
    protected int getContentView() {
        return R.layout.activity_permissions;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected PermissionsPresenterImpl initPresenter() {
        return new PermissionsPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       barArrowImg.setImageResource(R.mipmap.__95);
       barRightImg.setVisibility(View.GONE);
       barTitle.setText("权限设置");
       barLeftTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        permission();
    }


    /**
     * The arrow and its surrounding container both close the screen. Each of the other three rows
     * requests exactly one permission and leaves the redrawing to permission().
     */
    @OnClick({R.id.bar_arrow_img, R.id.lin_return, R.id.lin_wr, R.id.lin_card, R.id.lin_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                finish();
                break;
            case R.id.lin_wr:
                getWrPermission();
                break;
            case R.id.lin_card:
                getCardPermission();
                break;
            case R.id.lin_video:
                getVideoPermission();
                break;
        }
    }

    /**
     * A permission that is not granted gives its label the tv_bg_003 background, white text and
     * the prompt text; a granted one gives a white background, black text and the enabled text.
     * Every call rewrites all three labels, so it can run repeatedly without leftover styling.
     * checkCallingOrSelfPermission checks this app's own process here.
     */
    void permission() {
        if (checkCallingOrSelfPermission(MANDATORY_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) { //表示未授权时
            tvWrSwitch.setBackgroundResource(R.drawable.tv_bg_003);
            tvWrSwitch.setTextColor(getResources().getColor(R.color.white));
            tvWrSwitch.setText("去开启");
        } else {      //表示已经授权
            tvWrSwitch.setBackgroundColor(getResources().getColor(R.color.white));
            tvWrSwitch.setTextColor(getResources().getColor(R.color.black));
            tvWrSwitch.setText("已开启");
        }
        if (checkCallingOrSelfPermission(MANDATORY_PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) { //表示未授权时
            tvCardSwitch.setTextColor(getResources().getColor(R.color.white));
            tvCardSwitch.setBackgroundResource(R.drawable.tv_bg_003);
            tvCardSwitch.setText("去开启");
        } else {      //表示已经授权
            tvCardSwitch.setBackgroundColor(getResources().getColor(R.color.white));
            tvCardSwitch.setTextColor(getResources().getColor(R.color.black));
            tvCardSwitch.setText("已开启");
        }
        if (checkCallingOrSelfPermission(MANDATORY_PERMISSIONS[2]) != PackageManager.PERMISSION_GRANTED) { //表示未授权时
            tvVideo.setTextColor(getResources().getColor(R.color.white));
            tvVideo.setBackgroundResource(R.drawable.tv_bg_003);
            tvVideo.setText("去开启");
        } else {      //表示已经授权
            tvVideo.setBackgroundColor(getResources().getColor(R.color.white));
            tvVideo.setTextColor(getResources().getColor(R.color.black));
            tvVideo.setText("已开启");
        }
    }

    private void getWrPermission() {

        // The emitted Boolean is the grant outcome, but it is not read. The callback re-checks all
        // three permissions instead, so a denial leaves the label in its not-granted style. The
        // camera and audio requests below follow the same pattern.
        RxPermissions.getInstance(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        permission();
                    }
                });

    }

    private void getCardPermission() {

        RxPermissions.getInstance(mActivity).request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        permission();
                    }
                });

    }

    private void getVideoPermission() {

        RxPermissions.getInstance(mActivity).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        permission();
                    }
                });

    }
}
