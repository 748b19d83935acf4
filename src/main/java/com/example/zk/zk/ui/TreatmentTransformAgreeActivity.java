/*
 * Collects a start and an end date for accepting a referral of the consultation whose id arrives
 * in the intent, and submits them through the presenter. Each date row opens a picker that stores
 * the chosen day in epoch milliseconds in startTime or endTime and shows it in the matching text
 * view. btn_ok validates the id and both dates, then calls treatmentTransformAgree with the dates
 * formatted as yyyy-MM-dd.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.contract.TreatmentTransformAgreeContract;
import com.example.zk.zk.mvp.presenter.TreatmentTransformAgreePresenterImpl;
import com.example.zk.zk.utils.DateUtil;
import com.example.zk.zk.utils.ToastUtils;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.util.Calendar;

public class TreatmentTransformAgreeActivity extends BaseActivity<TreatmentTransformAgreePresenterImpl, TreatmentTransformAgreeContract.View> implements TreatmentTransformAgreeContract.View {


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
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Read from the "consultationId" extra. It stays null when the extra is absent, and btn_ok
     * rejects that.
     */
    private String consultationId;
    /**
     * Both are null until a date is picked; each then holds the picked day at 00:01, in
     * milliseconds.
     */
    Long startTime,endTime;


    @Override
    public void success() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_treatmensfrom_agree;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected TreatmentTransformAgreePresenterImpl initPresenter() {
        return new TreatmentTransformAgreePresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("同意转诊");
        barLeftTv.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null)
            consultationId = getIntent().getStringExtra("consultationId");
    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.lin_select_start_time, R.id.lin_select_end_time, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                // Back also returns RESULT_OK, the same code that success() sends.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.btn_ok:
                if (consultationId == null || "".equals(consultationId)) {
                    ToastUtils.showToastLong("ID出错");
                    return;
                }
                if (startTime == null || "".equals(startTime)) {
                    ToastUtils.showToastLong("请选择开始转诊时间");
                    return;
                }
                if (endTime == null || "".equals(endTime)) {
                    ToastUtils.showToastLong("请选择结束转诊时间");
                    return;
                }
                // Only the hour and minute are zeroed; seconds and milliseconds keep their current
                // values, so nowTime falls within the first minute of today.
                Calendar c = Calendar.getInstance();

                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                Long nowTime = c.getTime().getTime();

                // Picked days are stored at 00:01, which is later than nowTime on the same day.
                // Today therefore passes and any earlier day is rejected.
                if (nowTime>startTime){
                    ToastUtils.showToastLong("开始转诊时间必须大于当前时间");
                    return;
                }

                // Only an end date strictly earlier than the start fails, so start and end may be
                // the same day.
                if (endTime<startTime){
                    ToastUtils.showToastLong("结束转诊时间必须大于开始转诊时间");
                    return;
                }

                // The dates are sent as yyyy-MM-dd, so the 00:01 time used for the comparisons is
                // dropped.
                presenter.treatmentTransformAgree(consultationId, DateUtil.getDateToString(startTime,"yyyy-MM-dd"),DateUtil.getDateToString(endTime,"yyyy-MM-dd"),"");
                break;
            case R.id.lin_select_start_time:
                //弹出时间选择器
                DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
                datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day,String data) {
                        // The picked parts are joined with 00:01 and parsed by DateUtil. The label
                        // shows the same year, month and day numbers the picker passed in.
                        startTime = DateUtil.getStringToDate(year+"-"+month+"-"+day+" 00:01","yyyy-MM-dd HH:mm");
                        tvStartTime.setText(year + "年" + month + "月" + day + "日");
                    }
                });
                datePickerDialogFragment.show(getSupportFragmentManager(), "DateTimePickerDialogFragment");
                break;
            case R.id.lin_select_end_time:
                //弹出时间选择器
                DatePickerDialogFragment datePickerDialogFragment1 = new DatePickerDialogFragment();
                datePickerDialogFragment1.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day,String data) {
                        endTime = DateUtil.getStringToDate(year+"-"+month+"-"+day+" 00:01","yyyy-MM-dd HH:mm");
                        tvEndTime.setText(year + "年" + month + "月" + day + "日");
                    }
                });
                datePickerDialogFragment1.show(getSupportFragmentManager(), "DateTimePickerDialogFragment");
                break;
        }
    }


}
