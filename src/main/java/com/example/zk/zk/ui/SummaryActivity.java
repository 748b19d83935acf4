/*
 * Collects a summary text for the consultation whose id arrives as the "consultationId" intent
 * extra and submits it through the presenter. Empty input is rejected with a toast before any
 * request is made. When the presenter calls conclusionSuccess, the screen returns RESULT_OK to its
 * caller and closes. The return buttons close it without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.contract.SummaryContract;
import com.example.zk.zk.mvp.presenter.SummaryPresenterImpl;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.UIUtils;

public class SummaryActivity extends BaseActivity<SummaryPresenterImpl, SummaryContract.View> implements SummaryContract.View {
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
    @BindView(R.id.et_str)
    EditText etStr;

    /**
     * Read in initData and passed to the presenter as is; it is null if the extra was not
     * supplied.
     */
    private String consultationId;

    @Override
    public void conclusionSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_summary;
    }

    @Override
    protected SummaryPresenterImpl initPresenter() {
        return new SummaryPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("会诊总结");
        barLeftTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        consultationId = getIntent().getStringExtra("consultationId");
    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.btn_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.btn_tj:
                // On empty text the method returns early, so no request is sent and the screen
                // stays open.
                String str = UIUtils.getStrEditView(etStr);
                if (UIUtils.isEmpty(str)){
                    ToastUtils.showToastLong("请填写会诊意见");
                    return;
                }
                presenter.conclusion(consultationId, str);
                break;
            default:
                break;
        }
    }
}
