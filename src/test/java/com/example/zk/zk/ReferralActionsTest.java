/*
 * Robolectric tests that act on referrals from their details screen as applicant, receiver and
 * auditor, checking both the screen and the store's Store.Transform record. Each test creates
 * referrals through the API and opens ZhuanZhenDetailsActivity with a role extra ("1" applicant,
 * "2" receiver, "3" auditor as used here). It waits for the bottom bar offering the action, then
 * either clicks an action done in place or follows a started sub-screen whose result is fed back
 * with receiveResult. The same Transform object is read again after each action, so the server's
 * changes show on it directly and every step is checked as type plus status text.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.TreatmentTransformAgreeActivity;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import backend.Store;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** J30-J35: the applicant's, the receiver's and the auditor's actions on a referral, from its details. */
public class ReferralActionsTest extends AppTestBase {

    /**
     * One day in milliseconds, 86,400,000; the long literal keeps days * DAY from overflowing int,
     * e.g. 30 days is 2,592,000,000, above Integer.MAX_VALUE.
     */
    private static final long DAY = 24 * 3600_000L;

    @Test
    public void applicantCancelsWithAReason() {
        Store.Transform t = referral();
        ZhuanZhenDetailsActivity details = openReferral("13800000005", t.id, "1");
        Intent toReason = clickWhenShown(details, R.id.tv_djs_launch_cancel);
        Activity reason = launch(toReason);
        assertEquals("取消转诊", text(reason, R.id.bar_title));
        // An empty submit only draws a toast; the real reason is given next.
        reason.findViewById(R.id.btn_tj).performClick();
        assertEquals("请填写拒绝理由", lastToast());
        submitReason(details, toReason, reason, "患者已好转");
        // Cancelling reaches type 5 with the reason stored, the same type a refusal or a failed
        // audit reaches below.
        assertEquals("5 已取消 患者已好转", t.type + " " + t.status + " " + t.reason);
        idleUntil(() -> details.findViewById(R.id.lin_jujue_launch).isShown());
    }

    @Test
    public void receiverAgreesWithAValidityWindowFromTodayOn() {
        Store.Transform t = referral();
        ZhuanZhenDetailsActivity details = openReferral("13800000002", t.id, "2");
        Intent toAgree = clickWhenShown(details, R.id.tv_djs_invitation_tongyi);
        TreatmentTransformAgreeActivity agree = launch(toAgree);
        agree.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择开始转诊时间", lastToast());
        // Each submit reports the first problem: no start, then no end, then a start of yesterday
        // (-1 days) before now, then a start 8 days out after the 7-day end; only a start of today
        // with the end in 7 days passes.
        pick(agree, R.id.lin_select_start_time, -1);
        agree.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择结束转诊时间", lastToast());
        pick(agree, R.id.lin_select_end_time, 7);
        agree.findViewById(R.id.btn_ok).performClick();
        assertEquals("开始转诊时间必须大于当前时间", lastToast());
        pick(agree, R.id.lin_select_start_time, 8);
        agree.findViewById(R.id.btn_ok).performClick();
        assertEquals("结束转诊时间必须大于开始转诊时间", lastToast());
        // The refused submits leave the record at type 3, its state before agreeing.
        assertEquals(3, t.type);

        pick(agree, R.id.lin_select_start_time, 0);
        agree.findViewById(R.id.btn_ok).performClick();
        idleUntil(agree::isFinishing);
        // Only the result code is handed back; the intent data is null.
        shadowOf(details).receiveResult(toAgree, shadowOf(agree).getResultCode(), null);
        String window = day(0) + "-" + day(7);
        // The stored window is the two picked days as yyyy-MM-dd, today through today+7, and the
        // record becomes type 4.
        assertEquals("4 已同意 " + window, t.type + " " + t.status + " " + t.transformBegin + "-" + t.transformEnd);
        idleUntil(() -> details.findViewById(R.id.lin_agree_invitation).isShown());
        assertEquals(window, text(details, R.id.tv_huizhen_time));
    }

    @Test
    public void receiverRefusesWithAReason() {
        Store.Transform t = referral();
        ZhuanZhenDetailsActivity details = openReferral("13800000002", t.id, "2");
        Intent toReason = clickWhenShown(details, R.id.tv_djs_invitation_jujue);
        submitReason(details, toReason, launch(toReason), "床位已满");
        assertEquals("5 已拒绝 床位已满", t.type + " " + t.status + " " + t.reason);
        idleUntil(() -> details.findViewById(R.id.lin_text).isShown());
        // After a refusal, only the text bar remains, showing the status.
        assertEquals("已拒绝", barText(details));
    }

    @Test
    public void receiverTakesAnAgreedPatientInOrDeclinesOnceTheWindowHasPassed() {
        // Both referrals are agreed for today through today+7; the second one is only used after
        // the clock moves.
        Store.Transform agreed = agreedReferral(), overdue = agreedReferral();
        ZhuanZhenDetailsActivity details = openReferral("13800000002", agreed.id, "2");
        idleUntil(() -> details.findViewById(R.id.lin_agree_invitation).isShown());
        details.findViewById(R.id.tv_agree_invitation_int).performClick();
        idleUntil(() -> details.findViewById(R.id.lin_text).isShown());
        assertEquals("2 已接收", agreed.type + " " + agreed.status);

        // Nine days puts the server clock past the seven-day window, so the second referral offers
        // the overtime bar instead of the take-in bar.
        server.moveClock(9 * DAY);
        ZhuanZhenDetailsActivity late = openReferral("13800000002", overdue.id, "2");
        idleUntil(() -> late.findViewById(R.id.lin_overtime_invitation).isShown());
        late.findViewById(R.id.tv_overtime_invitation_unint).performClick();
        idleUntil(() -> late.findViewById(R.id.lin_text).isShown());
        assertEquals("9 已过期", overdue.type + " " + overdue.status);
    }

    @Test
    public void applicantMarksThePatientTransferred() {
        Store.Transform t = agreedReferral();
        MainActivity home = openMain("13800000005");
        // The home counter shows the one agreed referral waiting on the applicant; once it is
        // marked transferred, the same counter drops to 0.
        idleUntil(() -> "1".equals(text(home, R.id.tv_zhuanzhen)));
        ZhuanZhenDetailsActivity details = openReferral("13800000005", t.id, "1");
        idleUntil(() -> details.findViewById(R.id.lin_agree_launch).isShown());
        details.findViewById(R.id.tv_agree_launch_out).performClick();
        idleUntil(() -> details.findViewById(R.id.lin_discuss).isShown());
        assertEquals("6 已转诊", t.type + " " + t.status);
        MainActivity after = openMain("13800000005");
        idleUntil(() -> "0".equals(text(after, R.id.tv_zhuanzhen)));
    }

    @Test
    public void auditorApprovesOrRejectsAReferralAwaitingAudit() {
        String zhang = tokenOf("13800000001");
        Store.Transform approved = server.store().transform(newReferral(zhang, "吴患者", 122, 15));
        Store.Transform rejected = server.store().transform(newReferral(zhang, "郑患者", 131, 15));
        // Both start at type 1, awaiting audit, unlike referral(), whose record is at type 3 as
        // the agree test asserts.
        assertEquals("1 1", approved.type + " " + rejected.type);

        ZhuanZhenDetailsActivity details = openReferral("13800000004", approved.id, "3");
        idleUntil(() -> details.findViewById(R.id.lin_examine).isShown());
        details.findViewById(R.id.tv_examine_agree).performClick();
        idleUntil(() -> details.findViewById(R.id.lin_text).isShown());
        // Approval moves the record to type 3, awaiting the receiver, whose home counter then
        // shows it.
        assertEquals("3 待接受", approved.type + " " + approved.status);
        MainActivity receiver = openMain("13800000005");
        idleUntil(() -> "1".equals(text(receiver, R.id.tv_jiezhen)));

        ZhuanZhenDetailsActivity other = openReferral("13800000004", rejected.id, "3");
        idleUntil(() -> other.findViewById(R.id.lin_examine).isShown());
        Intent toReason = clickWhenShown(other, R.id.tv_examine_refuse);
        Activity reason = launch(toReason);
        assertEquals("审核", text(reason, R.id.bar_title));
        submitReason(other, toReason, reason, "资料不全");
        assertEquals("5 未通过 资料不全", rejected.type + " " + rejected.status + " " + rejected.reason);
        // The bar and its text are polled in one condition, so the check cannot pass on the bar
        // alone.
        idleUntil(() -> other.findViewById(R.id.lin_text).isShown() && "未通过".equals(barText(other)));
    }

    // ---- helpers ----

    /** A referral from 陈静 awaiting 李娜 (no auditor in 陈静's hospital). */
    private Store.Transform referral() {
        // 122 is the id the illness picker returns for 呼吸内科-肺炎.
        return server.store().transform(newReferral(tokenOf("13800000005"), "吴患者", 122, 12));
    }

    /** A referral 李娜 has agreed to for the coming week. */
    private Store.Transform agreedReferral() {
        Store.Transform t = referral();
        // Agrees as the receiver through the API, with the window given as yyyy-MM-dd strings for
        // today and today+7 and an empty last argument.
        api().treatmentTransformAgree(tokenOf("13800000002"), (long) t.id, day(0), day(7), "").blockingFirst();
        return t;
    }

    /** Clicks the button once it shows; the screen it starts. */
    private static Intent clickWhenShown(Activity from, int button) {
        // The button is polled because its bar shows only after the details load; the started
        // intent is returned for the caller to launch.
        idleUntil(() -> from.findViewById(button).isShown());
        from.findViewById(button).performClick();
        return nextStarted(from);
    }

    /** Gives the reason, submits it and hands the result back to the details screen. */
    private static void submitReason(Activity details, Intent started, Activity reason, String text) {
        ((EditText) reason.findViewById(R.id.et_text)).setText(text);
        reason.findViewById(R.id.btn_tj).performClick();
        // receiveResult needs the very intent that was started, plus the code the reason screen
        // set when it finished.
        idleUntil(reason::isFinishing);
        shadowOf(details).receiveResult(started, shadowOf(reason).getResultCode(), null);
        // An always-true condition, so the reload the result triggers gets its chance to run
        // before the caller asserts.
        idleUntil(() -> true);
    }

    /** Picks today + days in the date picker the row opens. */
    private static void pick(FragmentActivity screen, int row, int days) {
        screen.findViewById(row).performClick();
        // The dialog is found by tag; waiting for it to appear, and after OK to vanish, keeps
        // consecutive picks from reading a stale dialog.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialogFragment") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialogFragment"))
                .getDialog().getWindow().getDecorView();
        Calendar c = Calendar.getInstance();
        // Dates come from the device clock, not server.now(), e.g. days = 7 gives the calendar
        // date a week from now.
        c.setTimeInMillis(System.currentTimeMillis() + days * DAY);
        ((NumberPicker) dialog.findViewById(R.id.datepicker_year)).setValue(c.get(Calendar.YEAR));
        ((NumberPicker) dialog.findViewById(R.id.datepicker_month)).setValue(c.get(Calendar.MONTH) + 1);
        // Calendar.MONTH counts from 0 while the month wheel counts from 1, hence the +1 above.
        NumberPicker dayWheel = dialog.findViewById(R.id.datepicker_day);
        dayWheel.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));   // as turning the month wheel does
        // NumberPicker keeps its value within its min and max, so the day is set only after the
        // maximum fits the target month, e.g. day 31 needs a 31-day maximum.
        dayWheel.setValue(c.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.datepicker_ok).performClick();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialogFragment") == null);
    }

    /** The status the text-only bottom bar shows. */
    private static String barText(Activity details) {
        // tv_text is looked up inside lin_text, the bar holding the status.
        return ((TextView) details.findViewById(R.id.lin_text).findViewById(R.id.tv_text)).getText().toString();
    }

    private static String day(int days) {
        // Uses the pattern the stored window reads in, so day(0) and day(7) compare directly with
        // transformBegin and transformEnd; format takes the long as a Number.
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + days * DAY);
    }
}
