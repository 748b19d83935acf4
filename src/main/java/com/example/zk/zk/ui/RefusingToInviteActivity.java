/*
 * Lets the user enter a reason and submit one of six refuse, cancel or review actions on a record
 * whose id and action type arrive as intent extras. initData reads consultationId and type, then
 * sets the header title and the input hint for that type. The submit button checks both values and
 * uses the same type string to pick the presenter call. The three success callbacks shown each
 * return RESULT_OK to the caller and close the screen.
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
import com.example.zk.zk.mvp.contract.RefusingToInviteContract;
import com.example.zk.zk.mvp.presenter.RefusingToInvitePresenterImpl;
import com.example.zk.zk.utils.ToastUtils;

/**
 * 拒绝 取消 审核  页面
 *
 */


public class RefusingToInviteActivity extends BaseActivity<RefusingToInvitePresenterImpl, RefusingToInviteContract.View> implements
        RefusingToInviteContract.View {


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
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Read from the intent in initData. Submit will not proceed while this is null or empty.
     */
    private String consultationId;
    /**
     * Drives both the title and hint chain in initData and the presenter chain on submit, so the
     * six accepted values must match in both. Any other value, including null, only shows a toast
     * and leaves the screen open.
     */
    private String type;


    @Override
    protected int getContentView() {
        return R.layout.activity_refusing_to_invite;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected RefusingToInvitePresenterImpl initPresenter() {
        return new RefusingToInvitePresenterImpl();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Default header is the refusal title, with the right-hand image hidden and the left text
        // shown.
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("拒绝邀请");
        barLeftTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() == null) {
            ToastUtils.showToastLong("ID不能为空");
        } else {
            if (getIntent() != null) {
                consultationId = getIntent().getStringExtra("consultationId");
                type = getIntent().getStringExtra("type");
            }
            // Each type maps to a title and a hint. transformrefuse and transformexamine reuse the
            // texts of refuse and examine, while transformcancel gets its own title.
            if ("refuse".equals(type)) {
                barTitle.setText("拒绝邀请");
                etText.setHint("请填写拒绝理由");
            } else if ("cancel".equals(type)) {
                barTitle.setText("取消会诊");
                etText.setHint("请填写取消理由");
            } else if ("examine".equals(type)) {
                barTitle.setText("审核");
                etText.setHint("请填写理由");
            } else if ("transformcancel".equals(type)) {
                barTitle.setText("取消转诊");
                etText.setHint("请填写取消理由");
            } else if ("transformrefuse".equals(type)) {
                barTitle.setText("拒绝邀请");
                etText.setHint("请填写拒绝理由");
            } else if ("transformexamine".equals(type)) {
                barTitle.setText("审核");
                etText.setHint("请填写理由");
            } else {
                ToastUtils.showToastLong("type错误");
            }
        }
    }

    @Override
    public void refusingToInvited() {
        // Reports success to the caller before closing. The two callbacks below repeat the same
        // pair of calls.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void cancelSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void unpassSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The back arrow and the return area both finish without setting a result. Only btn_tj checks
     * the input and dispatches.
     */
    @OnClick({R.id.bar_arrow_img, R.id.lin_return, R.id.btn_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.btn_tj:
                // Checked again here because initData only shows a toast for a bad intent and
                // still leaves the form usable.
                if (consultationId == null || "".equals(consultationId)) {
                    ToastUtils.showToastLong("ID出错");
                    return;
                }
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected.
                String text = etText.getText().toString().trim();
                if ("".equals(text)) {
                    ToastUtils.showToastLong("请填写拒绝理由");
                    return;
                }
                // Mapping: refuse goes to refusingToInvite, cancel to cancel, examine to unpass,
                // transformcancel to transformCancel and transformrefuse to transformUnaccept.
                if ("refuse".equals(type)) {
                    presenter.refusingToInvite(consultationId, text);
                } else if ("cancel".equals(type)) {
                    presenter.cancel(consultationId, text);
                } else if ("examine".equals(type)) {
                    presenter.unpass(consultationId, text);
                } else if ("transformcancel".equals(type)) {
                    presenter.transformCancel(consultationId, text);
                } else if ("transformrefuse".equals(type)) {
                    presenter.transformUnaccept(consultationId, text);
                } else if ("transformexamine".equals(type)) {
                    // Only this branch passes an extra literal "2" between the id and the reason.
                    presenter.treatmentTransformAuditingOut(consultationId, "2", text);
                } else {
                    ToastUtils.showToastLong("type错误");
                }
                break;
            default:
                break;
        }
    }
}
