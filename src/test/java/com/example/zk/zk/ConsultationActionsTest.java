/*
 * Checks the actions the consultation details screen offers to each role against the backend
 * replacement: the invited expert accepts, changes the time, refuses or writes the conclusion; the
 * originator cancels or replaces the record files; an auditor approves or rejects. Each test
 * creates its consultation through the app's own HttpService, logs in through openMain as the
 * role, and opens details by id. It then opens the action screen from a button, and back hands
 * that screen's result to details as the system would. The test waits for details to show the new
 * state and checks the state in server.store(). pick drives the date-time dialog and returns the
 * exact minute it chose, so it can be compared with shown and stored times.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ess.filepicker.activity.SelectFileActivity;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.ModifyMedicalRecordFilesActivity;
import com.example.zk.zk.ui.ReceiveInvitationActivity;
import com.example.zk.zk.ui.RefusingToInviteActivity;
import com.example.zk.zk.ui.SummaryActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** J17-J21, J23, J25: the consultation actions from the details screen. */
public class ConsultationActionsTest extends AppTestBase {

    /**
     * Milliseconds. A whole day either way keeps past and future picks clear of the current
     * minute.
     */
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    @Test
    public void expertAcceptsWithAFutureTime() {
        // Made under the originator's account, then opened after logging in as the invited expert.
        String id = fromChenToLi();
        openMain("13800000002");
        HuiZhenDetailsActivity details = details(id);
        ReceiveInvitationActivity accept = open(details, R.id.tv_invitation_invitation_agress);
        assertEquals("接受邀请", text(accept, R.id.bar_title));
        // With no time chosen yet, submitting only gives a toast.
        accept.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择会诊时间", lastToast());
        // A time one day back fails the future check; the consultation's status stays NOTIFIED.
        pick(accept, System.currentTimeMillis() - DAY);
        accept.findViewById(R.id.btn_ok).performClick();
        assertEquals("预约会诊时间必须大于当前时间", lastToast());
        assertEquals(Store.NOTIFIED, server.store().status(server.store().consultations.get(0)));

        // pick returns the minute with seconds and milliseconds zeroed, so it can match both the
        // minute text and appointTime.
        long time = pick(accept, System.currentTimeMillis() + DAY);
        accept.findViewById(R.id.btn_ok).performClick();
        back(details, accept);
        // The accepted state shows layout_unstart_invited once details reload with the answer.
        idleUntil(() -> details.findViewById(R.id.layout_unstart_invited).getVisibility() == View.VISIBLE);
        assertEquals(minutes(time), text(details, R.id.tv_huizhen_time));
        assertEquals(Store.WAITING, server.store().status(server.store().consultations.get(0)));
    }

    @Test
    public void expertChangesTheAppointmentTime() {
        String id = fromChenToLi();
        // Accepted through the API at the server's own clock plus an hour, so it is already
        // waiting when the screen opens.
        api().consultationAccept(tokenOf("13800000002"), id, "" + (server.now() + HOUR)).blockingFirst();
        openMain("13800000002");
        HuiZhenDetailsActivity details = details(id);
        ReceiveInvitationActivity change = open(details, R.id.tv_unstart_invited_change_time);
        assertEquals("修改会诊时间", text(change, R.id.bar_title));
        long time = pick(change, System.currentTimeMillis() + 2 * DAY);
        change.findViewById(R.id.btn_ok).performClick();
        back(details, change);
        idleUntil(() -> minutes(time).equals(text(details, R.id.tv_huizhen_time)));
        // The stored appointTime equals the picked minute exactly, with seconds dropped.
        assertEquals(time, (long) server.store().consultations.get(0).appointTime);
    }

    @Test
    public void expertRefusesWithAReasonAndTheOriginatorMayReapply() {
        String id = fromChenToLi();
        openMain("13800000002");
        HuiZhenDetailsActivity details = details(id);
        RefusingToInviteActivity refuse = open(details, R.id.tv_invitation_invitation_jujue);
        assertEquals("拒绝邀请", text(refuse, R.id.bar_title));
        // Typing a reason and submitting ends the refuse screen; back then delivers its result to
        // details.
        reason(refuse, "时间冲突");
        back(details, refuse);
        idleUntil(() -> details.findViewById(R.id.layout_text).getVisibility() == View.VISIBLE);
        assertEquals("已拒绝", statusText(details));

        // Logging in as the originator, the same consultation shows the reapply layout, and the
        // server holds REFUSED with the given reason.
        openMain("13800000005");
        HuiZhenDetailsActivity originator = details(id);
        assertEquals(View.VISIBLE, originator.findViewById(R.id.layout_jujue_lauch).getVisibility());
        assertEquals("重新申请", text(originator, R.id.tv_jujue_lauch_restart));
        assertEquals(Store.REFUSED, server.store().consultations.get(0).state);
        assertEquals("时间冲突", server.store().consultations.get(0).reason);
    }

    @Test
    public void originatorCancelsWithAReasonNotWithout() {
        String id = fromChenToLi();
        openMain("13800000005");
        HuiZhenDetailsActivity details = details(id);
        RefusingToInviteActivity cancel = open(details, R.id.tv_unstart_launch_quxiao);
        assertEquals("取消会诊", text(cancel, R.id.bar_title));
        // An empty reason only toasts; the state on the server stays NOTIFIED.
        cancel.findViewById(R.id.btn_tj).performClick();
        assertEquals("请填写拒绝理由", lastToast());
        assertEquals(Store.NOTIFIED, server.store().consultations.get(0).state);
        reason(cancel, "患者已转院");
        back(details, cancel);
        idleUntil(() -> details.findViewById(R.id.layout_jujue_lauch).getVisibility() == View.VISIBLE);
        assertEquals(Store.CANCELLED, server.store().consultations.get(0).state);
    }

    @Test
    public void auditorApprovesOneAndRejectsAnother() {
        String zhang = tokenOf("13800000001");
        // Two consultations from another account, both inviting id 12, await the auditor who logs
        // in next.
        newConsultation(zhang, 12);
        newConsultation(zhang, 12);
        openMain("13800000004");
        HuiZhenDetailsActivity first = details("" + server.store().consultations.get(0).id);
        // Approval needs no reason screen: the status text switches in place once the answer
        // comes.
        first.findViewById(R.id.tv_ing_examine_adopt).performClick();
        idleUntil(() -> "已通知专家".equals(statusText(first)) && first.findViewById(R.id.layout_text).getVisibility() == View.VISIBLE);

        HuiZhenDetailsActivity second = details("" + server.store().consultations.get(1).id);
        // Rejecting the second goes through the same reason screen, titled for auditing.
        RefusingToInviteActivity reject = open(second, R.id.tv_ing_examine_unadopt);
        assertEquals("审核", text(reject, R.id.bar_title));
        reason(reject, "资料不全");
        back(second, reject);
        idleUntil(() -> "未通过".equals(statusText(second)));
        // Each decision touches only its own consultation: the first is NOTIFIED, the second
        // UNPASSED.
        assertEquals(Store.NOTIFIED, server.store().consultations.get(0).state);
        assertEquals(Store.UNPASSED, server.store().consultations.get(1).state);
    }

    @Test
    public void expertWritesTheConclusionOfARunningConsultation() {
        String id = fromChenToLi();
        api().consultationAccept(tokenOf("13800000002"), id, "" + (server.now() + HOUR)).blockingFirst();
        // The appointment is an hour after the server's clock; moving the clock two hours puts it
        // in the past, so the consultation counts as running.
        server.moveClock(2 * HOUR);
        openMain("13800000002");
        HuiZhenDetailsActivity details = details(id);
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_ing_invited).getVisibility());
        SummaryActivity summary = open(details, R.id.tv_ing_incited_zongjie);
        assertEquals("会诊总结", text(summary, R.id.bar_title));
        // An empty conclusion only toasts.
        summary.findViewById(R.id.btn_tj).performClick();
        assertEquals("请填写会诊意见", lastToast());
        ((EditText) summary.findViewById(R.id.et_str)).setText("高血压2级，调整用药");
        summary.findViewById(R.id.btn_tj).performClick();
        back(details, summary);
        idleUntil(() -> details.findViewById(R.id.layout_setlement_invited).getVisibility() == View.VISIBLE);
        assertEquals("高血压2级，调整用药", text(details, R.id.tv_huizhen_mudi));
        // Once the conclusion is saved, the consultation moves to UNPAID and details show the
        // settlement layout with the text.
        assertEquals(Store.UNPAID, server.store().consultations.get(0).state);
    }

    @Test
    public void originatorReplacesTheRecordFiles() throws IOException {
        // Starts with two record files, ct.jpg then report.pdf.
        api().consultationSave(tokenOf("13800000005"), "周患者", 56, "男", 111, "胸闷两周", "", "ct.jpg,report.pdf", "",
                "12", "明确诊断").blockingFirst();
        String id = "" + server.store().consultations.get(0).id;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File ecg = new File(Environment.getExternalStorageDirectory(), "ecg.pdf");
        ecg.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(ecg)) {
            out.write("%PDF-1.4 ecg".getBytes());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        openMain("13800000005");
        HuiZhenDetailsActivity details = details(id);
        ModifyMedicalRecordFilesActivity modify = open(details, R.id.bar_right_tv);
        RecyclerView tiles = modify.findViewById(R.id.recyclerview);
        // 2 files + the add tile = 3 items.
        assertEquals(3, tiles.getAdapter().getItemCount());
        // Child 0 is ct.jpg; after it is deleted, report.pdf and the add tile are left.
        tiles.getChildAt(0).findViewById(R.id.iv_delect).performClick();   // ct.jpg
        idleUntil(() -> tiles.getChildCount() == 2);

        // After the delete, the add tile is at child 1.
        tiles.getChildAt(1).performClick();                                // the "+" tile
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择文件");
        Intent toPicker = nextStarted(modify);
        SelectFileActivity picker = launch(toPicker);
        ListView files = findList(picker.getWindow().getDecorView());
        int at = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).toString().endsWith("ecg.pdf")) at = i;
        }
        // Ticking ecg.pdf makes the confirm label count 1.
        files.performItemClick(null, at, at);
        click(picker.getWindow().getDecorView(), "确定(1)");
        // The picker's result is handed to the modify screen by hand, since nothing returns it
        // automatically here.
        shadowOf(modify).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // report.pdf + ecg.pdf + the add tile = 3.
        idleUntil(() -> tiles.getAdapter().getItemCount() == 3);

        modify.findViewById(R.id.btn_tx).performClick();
        back(details, modify);
        String files2 = server.store().patients.get(0).medicalRecordFiles;
        // The server keeps the remaining name and appends the upload's numeric stored name; that
        // name must exist among the uploads.
        assertTrue(files2, files2.matches("report\\.pdf,\\d+\\.pdf"));
        assertTrue(server.store().uploads.containsKey(files2.split(",")[1]));
        // Details reload with both files and show text for them.
        idleUntil(() -> ((RecyclerView) details.findViewById(R.id.rc_display_img)).getAdapter().getItemCount() == 2
                && !screenTexts(details.findViewById(R.id.rc_display_img)).isEmpty());
    }

    @Test
    public void aRefusedSaveOrUploadOfTheRecordFilesEndsAndTheNextTryKeepsEveryFile() throws IOException {
        api().consultationSave(tokenOf("13800000005"), "周患者", 56, "男", 111, "胸闷两周", "", "ct.jpg,report.pdf", "",
                "12", "明确诊断").blockingFirst();
        openMain("13800000005");
        HuiZhenDetailsActivity details = details("" + server.store().consultations.get(0).id);
        ModifyMedicalRecordFilesActivity modify = open(details, R.id.bar_right_tv);
        // Waits for the screen's own loading against the real server to finish, so only the save
        // goes to the refusing server.
        idleUntil(this::allAnswered);
        refuseWithoutMessage();
        modify.findViewById(R.id.btn_tx).performClick();
        // The progress dialog shows while the save is pending and closes after a refusal that has
        // no message.
        assertTrue(modify.dialogIsShowing());
        idleUntil(this::allAnswered);
        assertFalse(modify.dialogIsShowing());

        // Points back at the real server before the second try.
        Config.HOST = "http://127.0.0.1:" + server.port();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File ecg = new File(Environment.getExternalStorageDirectory(), "ecg.pdf");
        ecg.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(ecg)) {
            out.write("%PDF-1.4 ecg".getBytes());
        }
        // A new file is added before the session ends, so the next submit also needs an upload.
        attach(modify, modify.findViewById(R.id.recyclerview), ecg);
        api().logout(Config.Token).blockingFirst();   // the session ends meanwhile
        // Clears earlier toasts so lastToast waits for this submit's toast rather than returning
        // an old one.
        ShadowToast.reset();
        modify.findViewById(R.id.btn_tx).performClick();
        assertEquals("登录已过期，请重新登录", lastToast());
        assertFalse(modify.dialogIsShowing());

        loginAs("13800000005");
        modify.findViewById(R.id.btn_tx).performClick();
        // The screen finishes on success, and the list keeps both old files, in order, plus the
        // new upload.
        idleUntil(modify::isFinishing);
        String files = server.store().patients.get(0).medicalRecordFiles;
        assertTrue(files, files.matches("ct\\.jpg,report\\.pdf,\\d+\\.pdf"));
    }

    @Test
    public void anActionTheStateNoLongerAllowsGivesTheServersMessage() {
        String id = fromChenToLi();
        openMain("13800000002");
        ReceiveInvitationActivity accept = open(details(id), R.id.tv_invitation_invitation_agress);
        // The originator cancels through the API after the accept screen opened, so the screen's
        // data is stale when it submits.
        api().cancel(tokenOf("13800000005"), id, "患者已转院").blockingFirst();
        pick(accept, System.currentTimeMillis() + DAY);
        accept.findViewById(R.id.btn_ok).performClick();
        // The server's own message is shown, and the screen stays open instead of finishing.
        assertEquals("会诊已取消，不能进行此操作", lastToast());
        assertFalse(accept.isFinishing());
    }

    // ---- helpers ----

    /** A consultation from 陈静 sent straight on to 李娜 (no auditor in her hospital). */
    private String fromChenToLi() {
        // Invites id 12 and returns the new consultation's id as a string, the form the details
        // extra takes.
        newConsultation(tokenOf("13800000005"), 12);
        return "" + server.store().consultations.get(0).id;
    }

    /** The details screen as the lists and the feed open it. */
    private static HuiZhenDetailsActivity details(String id) {
        HuiZhenDetailsActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class)
                .putExtra("id", id));
        // Waits for the name to be filled in, meaning the details request has been answered and
        // shown.
        idleUntil(() -> text(screen, R.id.tv_name).length() > 0);
        return screen;
    }

    /** Waits for the screen to finish and hands its result to the details screen, as the system does. */
    private static void back(HuiZhenDetailsActivity details, Activity child) {
        // Waits for the child to finish, then uses the child's starting intent as the request the
        // result answers.
        idleUntil(child::isFinishing);
        shadowOf(details).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void reason(RefusingToInviteActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_text)).setText(text);
        screen.findViewById(R.id.btn_tj).performClick();
    }

    private static String statusText(HuiZhenDetailsActivity details) {
        // Reads the status line, which is the tv_text inside layout_text.
        return ((TextView) details.findViewById(R.id.layout_text).findViewById(R.id.tv_text)).getText().toString();
    }

    /** Picks the minute of `ms` in the date-time picker; returns that minute in ms. */
    private static long pick(ReceiveInvitationActivity screen, long ms) {
        screen.findViewById(R.id.lin_select_time).performClick();
        // Waits for the dialog fragment to be added under its tag before reaching into its dialog.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialogFragment") != null);
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialogFragment")).getDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        int[] ids = {R.id.datepicker_year, R.id.datepicker_month, R.id.datepicker_day, R.id.datepicker_hour, R.id.datepicker_minute};
        // Calendar.MONTH counts from 0, so one is added for the picker's month. The hour uses the
        // 24-hour field.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        for (int i = 0; i < ids.length; i++) {
            ((NumberPicker) dialog.findViewById(ids[i])).setValue(values[i]);
        }
        dialog.findViewById(R.id.datepicker_ok).performClick();
        // Waits until the fragment is removed, so the chosen time has reached the screen.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialogFragment") == null);
        // For example, 10:15:42.300 becomes 10:15:00.000, matching what the picker can express.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String minutes(long ms) {
        // Same pattern as the minute text details show, using the default time zone like Calendar
        // in pick.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** Clicks the view under root that shows exactly the text. */
    private static void click(View root, String text) {
        // Every view that matches is clicked, not just the first; the looper idles after each
        // call.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        idleUntil(() -> true);
    }

    /**
     * Depth-first, returns the first ListView found under root, or null if there is none.
     */
    private static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
