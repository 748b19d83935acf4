/*
 * Accepts a consultation invitation with a chosen time, or changes that consultation's appointment
 * time when launched with type "changetime". The intent supplies type and consultationId, and
 * picking a date in the dialog fills both time and the label. The confirm button checks the id,
 * the time and that the time is not in the past, then calls one of two presenter methods. Either
 * presenter success callback sets RESULT_OK and finishes. The back controls also finish with
 * RESULT_OK.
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
import com.example.zk.zk.mvp.contract.ReceiveInvitationContract;
import com.example.zk.zk.mvp.presenter.ReceiveInvitationPresenterImpl;
import com.example.zk.zk.utils.DateUtil;
import com.example.zk.zk.utils.ToastUtils;
import com.ycuwq.datepicker.date.DateTimePickerDialogFragment;

import java.util.Calendar;

/**
 * 接受邀请 修改会诊时间
 */
public class ReceiveInvitationActivity extends BaseActivity<ReceiveInvitationPresenterImpl, ReceiveInvitationContract.View> implements ReceiveInvitationContract.View {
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
    @BindView(R.id.tv_time)
    TextView tvTime;

    private String consultationId;
    /**
     * Holds the chosen moment as the decimal text of a long. On confirm it is compared with
     * System.currentTimeMillis, so it is epoch milliseconds. It stays null until the picker
     * reports a date.
     */
    String time;
    String type;

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_invitation;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected ReceiveInvitationPresenterImpl initPresenter() {
        return new ReceiveInvitationPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("接受邀请");
        barLeftTv.setVisibility(View.VISIBLE);

        // When the extra is absent, getStringExtra gives null, which passes the empty-string test
        // and leaves type null. Only the exact value "changetime" switches the title.
        if (getIntent() != null && !"".equals(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
            if ("changetime".equals(type)) {
                barTitle.setText("修改会诊时间");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            consultationId = getIntent().getStringExtra("consultationId");
        }
    }


    @OnClick({R.id.bar_arrow_img, R.id.lin_return, R.id.lin_select_time, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.lin_select_time:
                DateTimePickerDialogFragment dateTimePickerDialogFragment = new DateTimePickerDialogFragment();
                dateTimePickerDialogFragment.setOnDateChooseListener(new DateTimePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day, int hour, int minute, String data) {

                        // The picker's fields are joined without padding: month 3, day 5, hour 9
                        // and minute 7 become "-3-5 9:7" after the year. That text goes to
                        // DateUtil.getStringToDate with the pattern yyyy-MM-dd HH:mm, and the
                        // result becomes text through + "".
                        time = DateUtil.getStringToDate(year + "-" + month + "-" + day+" "+hour+":"+minute, "yyyy-MM-dd HH:mm") + "";

                        tvTime.setText(year + "年" + month + "月" + day + "日  " + hour + "时" + minute + "分");
                    }
                });

                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so 1 is added to give a 1-based month. For
                // example, March is 2 in Calendar and is passed as 3.
                dateTimePickerDialogFragment.setSelectedDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE));
                dateTimePickerDialogFragment.show(getSupportFragmentManager(), "DateTimePickerDialogFragment");
                break;
            case R.id.btn_ok:
                // The checks run in this order, and each stops at its first failure with a toast:
                // missing id, no time chosen, then a time earlier than now. Only after all three
                // pass is the request sent.
                if (consultationId == null || "".equals(consultationId)) {
                    ToastUtils.showToastLong("ID出错");
                    return;
                }
                if (time == null || "".equals(time)) {
                    ToastUtils.showToastLong("请选择会诊时间");
                    return;
                } else {
                    if (System.currentTimeMillis() > Long.parseLong(time)) {
                        ToastUtils.showToastLong("预约会诊时间必须大于当前时间");
                        return;
                    }
                }
                if (type != null && "changetime".equals(type)) {
                    presenter.updateAppointTime(consultationId, time);
                } else {
                    presenter.receiveInvitation(consultationId, time);
                }
                break;
        }
    }

    @Override
    public void receiveInvitationed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateAppointTimed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
