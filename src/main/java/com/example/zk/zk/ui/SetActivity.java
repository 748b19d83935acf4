/*
 * Settings screen that shows the app version name, the cache size and how many of three
 * permissions are still denied, and offers cache clearing, a permissions page and logout. The
 * cache size is requested from the presenter in initData and arrives in getCacheSuccess. After a
 * clear, the size is read again directly from CacheUtils. The permission count is recomputed in
 * every onResume, so it reflects changes made on the permissions page. Logout acts only after the
 * presenter calls loginOutSuccess.
 */
package com.example.zk.zk.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.LoginActivity;
import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BaseApplication;
import com.example.zk.zk.mvp.contract.SetContract;
import com.example.zk.zk.mvp.presenter.SetPresenterImpl;
import com.example.zk.zk.updata.AppUtils;
import com.example.zk.zk.utils.CacheUtils;
import com.example.zk.zk.utils.SPUtil;
import com.example.zk.zk.utils.ToastUtils;

public class SetActivity extends BaseActivity<SetPresenterImpl, SetContract.View> implements SetContract.View {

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
    @BindView(R.id.sw_open)
    Switch swOpen;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_jurisdiction_num)
    TextView tvJurisdictionNum;

    /**
     * The permissions counted by permission(); the count shown can range from 0 to the length of
     * this array.
     */
    private static final String[] MANDATORYPERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Reset to 0 at the start of each permission() run, so counts never carry over between
     * resumes.
     */
    int permissionNum = 0;

    /**
     * Runs after the presenter reports logout: clears activities and SPUtil storage first, then
     * opens LoginActivity.
     */
    @Override
    public void loginOutSuccess() {
        BaseApplication.clearActivity();
        SPUtil.clear();
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    @Override
    public void getCacheSuccess(String cache) {
        tvCache.setText(cache);
    }

    @Override
    public void cleanCacheSuccess() {
        ToastUtils.showToastLong("清除成功");
        tvCache.setText(CacheUtils.getCacheSize(mActivity));
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected SetPresenterImpl initPresenter() {
        return new SetPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("设置");
        barLeftTv.setVisibility(View.VISIBLE);
        tvNum.setText("" + AppUtils.getCurrentVerName());
        // The switch only shows a toast naming its new state; nothing is stored or sent.
        swOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ToastUtils.showToastLong("open");
                } else {
                    ToastUtils.showToastLong("close");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getCache(mActivity);
    }

    /**
     * Cases match the clicked view's id; an id with no case falls to default and does nothing.
     */
    @OnClick({R.id.bar_arrow_img, R.id.lin_return, 2131755292, 2131755295, 2131755299, 2131755297})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.lin_jurisdiction:
                startActivity(new Intent(mActivity, PermissionsActivity.class));
                break;
            case R.id.lin_clean_cache:
                presenter.cleanCache(mActivity);
                break;
            case R.id.btn_login_out:
                presenter.loginOut();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        permission();
    }

    /**
     * Checks each permission with checkCallingOrSelfPermission. For example, with camera granted
     * but storage and audio denied the count is 2 and the not-enabled text shows 2, while 0 shows
     * the all-enabled text.
     */
    void permission() {
        permissionNum = 0;
        for (String per : MANDATORYPERMISSIONS) {
            if (checkCallingOrSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                permissionNum++;
            }
        }
        if (permissionNum == 0) {
            tvJurisdictionNum.setText("权限全部开启");
        } else {
            tvJurisdictionNum.setText(permissionNum + "项未开启");
        }
    }
}
