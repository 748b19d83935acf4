/*
 * Lets the user type feedback and submit it through the presenter. onViewClicked closes the screen
 * on either back control. On the submit button it rejects empty text with a toast and otherwise
 * passes the text to presenter.submit. When the presenter reports success through submitSuccess,
 * the user info screen is started.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.contract.ProblemContract;
import com.example.zk.zk.mvp.presenter.ProblemPresenterImpl;
import com.example.zk.zk.utils.ToastUtils;

/**
 * 问题反馈
 */

public class ProblemActivity extends BaseActivity<ProblemPresenterImpl, ProblemContract.View> implements ProblemContract.View {
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_str)
    EditText etStr;


    /**
     * Called through the ProblemContract view when submission succeeds. This activity is not
     * finished here, so it stays below UserInfoActivity on the back stack.
     */
    @Override
    public void submitSuccess() {
        startActivity(new Intent(mActivity, UserInfoActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_problem;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected ProblemPresenterImpl initPresenter() {
        return new ProblemPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("问题反馈");
        barLeftTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.bar_arrow_img, R.id.lin_return, R.id.btn_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                finish();
                break;
            case R.id.btn_tj:
                // The text is read twice, once for the empty check and once for submit. Any
                // non-empty text, even a single character, is submitted.
                if (etStr.getText().toString().isEmpty()) {
                    ToastUtils.showToastLong("请输入您的建议");
                } else {
                    presenter.submit(etStr.getText().toString());
                }
                break;
        }
    }
}
