/*
 * Shows a screen whose title bar is restyled on start: a different arrow image, and the title and
 * right image hidden. Swipe-to-close is disabled, so the screen closes by the back arrow,
 * lin_return, btn_back or the system back key. Each of these sets RESULT_OK before the activity
 * finishes, so the caller receives that result whichever of them is used.
 */
package com.example.zk.zk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;

public class NewTaskSuccessActivity extends BaseActivity {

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
    @Override
    protected int getContentView() {
        return R.layout.activity_new_task_success;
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
        // Turning off the swipe gesture leaves only the paths that call setResult first as ways to
        // close the screen.
        getSwipeBackLayout().setEnableGesture(false);
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setVisibility(View.GONE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * All three ids take the same branch. setResult comes before finish so the result is in place
     * when the activity closes.
     */
    @OnClick({R.id.btn_back,R.id.bar_arrow_img,R.id.lin_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
            case R.id.btn_back:
                setResult(RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Calling setResult before super.onBackPressed matters, since that call finishes the
        // activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
