/*
 * Runs a video consultation end to end on the test server and the RtcEngine replacement. Setup has
 * one account create a consultation with two uploaded record files and another accept it for an
 * hour later, then moves the server clock two hours so the consultation counts as in progress. The
 * tests enter the call from the details screen as either side and answer the audio and camera
 * request. They then use the engine's simulate methods to join and drop a remote user or to force
 * a login elsewhere. The invited side's hang-up leads to the conclusion screen, and returnResult
 * passes results back from summary to call to details, which reloads.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zk.zk.base.BaseApplication;
import com.example.zk.zk.ui.ConversationActivity;
import com.example.zk.zk.ui.DisplayImgActivity;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.PlayFileActivity;
import com.example.zk.zk.ui.SummaryActivity;

import backend.Store;

import io.agora.rtc.RtcEngine;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J22 the video consultation on the Agora stand-in, with the patient record and the conclusion (J23's entry). */
public class VideoTest extends AppTestBase {

    /**
     * The consultation created in setup; tests read its id, and the conclusion test sees its state
     * change through this same object.
     */
    private Store.Consultation c;

    /** 陈静 invites 李娜 with a record of two files; 李娜 accepts for in an hour; two hours later it runs. */
    @Before
    public void consultationInProgress() {
        loginAs("13800000005");
        // The two upload results are joined with a comma, the form consultationSave takes for the
        // record files; their order decides which file is tapped first later.
        String files = upload("ct.png", new byte[]{1}) + "," + upload("report.pdf", new byte[]{2});
        api().consultationSave(Config.Token, "周患者", 56, "男", 111, "胸闷两周", "", files, "", "12", "明确诊断").blockingFirst();
        c = server.store().consultations.get(0);
        // Accepted by the other account for now + 3600000 ms, one hour ahead; moving the clock
        // 7200000 ms then leaves the start an hour in the past.
        api().consultationAccept(tokenOf("13800000002"), "" + c.id, "" + (server.now() + 3600000L)).blockingFirst();
        server.moveClock(2 * 3600000L);
    }

    @Test
    public void theInvitedExpertHoldsTheCallSeesTheRecordAndConcludes() {
        loginAs("13800000002");
        HuiZhenDetailsActivity details = details();
        // The join button appears only after the details load, so the test waits for it instead of
        // clicking at once.
        idleUntil(() -> details.findViewById(R.id.tv_ing_incited_into).isShown());
        details.findViewById(R.id.tv_ing_incited_into).performClick();
        Intent toCall = nextStarted(details);
        // type 1 marks the invited side, and the name extra is the other party.
        assertEquals(c.id + " 1 陈静", toCall.getStringExtra("consultationId") + " " + toCall.getStringExtra("type")
                + " " + toCall.getStringExtra("name"));
        ConversationActivity call = launch(toCall);
        // The call asks for RECORD_AUDIO then CAMERA in that order; grantAsked checks the order
        // and grants both.
        grantAsked(call, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // One child in the local container means permissions were granted and the local preview is
        // up.
        idleUntil(() -> ((FrameLayout) call.findViewById(R.id.local_video_view_container)).getChildCount() == 1);
        assertEquals("consultation" + c.id, RtcEngine.getJoinedChannel());
        // Remote uid 15 joining adds exactly one remote view and shows the in-call text; going
        // offline removes the view again.
        RtcEngine.simulateRemoteUserJoined(15);
        assertEquals(1, ((FrameLayout) call.findViewById(R.id.remote_video_view_container)).getChildCount());
        assertTrue(call.findViewById(R.id.tv_text).isShown());
        assertEquals("正在与陈静进行通话", text(call, R.id.tv_text));
        RtcEngine.simulateRemoteUserOffline(15);
        assertEquals(0, ((FrameLayout) call.findViewById(R.id.remote_video_view_container)).getChildCount());

        // The mute control is the first child of the label's parent, not the label itself, so it
        // is reached through the parent.
        View mute = ((ViewGroup) withText(call.getWindow().getDecorView(), "静音").getParent()).getChildAt(0);
        mute.performClick();
        assertTrue(mute.isSelected() && RtcEngine.isLocalAudioMuted());
        withText(call.getWindow().getDecorView(), "切换摄像头").performClick();
        assertTrue(RtcEngine.isRearCamera());

        withText(call.getWindow().getDecorView(), "查看病例").performClick();
        // The record opens in a popup window, read back as the application's latest popup.
        idleUntil(() -> popup() != null && popup().isShowing());
        View record = popup().getContentView();
        // Five fields joined with spaces in one assertion: illness class, patient name, gender,
        // age with its unit, and the complaint.
        assertEquals("高血压 周患者 男 56岁 胸闷两周", ((TextView) record.findViewById(R.id.tv_illness_class)).getText() + " "
                + ((TextView) record.findViewById(R.id.tv_name)).getText() + " " + ((TextView) record.findViewById(R.id.tv_gender)).getText()
                + " " + ((TextView) record.findViewById(R.id.tv_age)).getText() + " " + ((TextView) record.findViewById(R.id.tv_info)).getText());
        RecyclerView files = record.findViewById(R.id.rc_display_img);
        // Stored names come back in upload order, so the first is the image and the second the
        // PDF.
        String[] names = server.store().patient(c.patientId).medicalRecordFiles.split(",");
        idleUntil(() -> files.getChildCount() == 2);
        files.getChildAt(0).performClick();
        DisplayImgActivity pager = launch(nextStarted(call));
        // The image opens the picture pager with a HOST/image/patient/ URL, while the document
        // below opens PlayFileActivity with a HOST/doc/medicalRecord/ path.
        assertEquals(Config.HOST + "/image/patient/" + names[0], pager.getIntent().getStringArrayListExtra("image").get(0));
        files.getChildAt(1).performClick();
        Intent toDoc = nextStarted(call);
        assertEquals(PlayFileActivity.class.getName() + " " + Config.HOST + "/doc/medicalRecord/" + names[1],
                toDoc.getComponent().getClassName() + " " + toDoc.getStringExtra("filePath"));
        popup().dismiss();

        withText(call.getWindow().getDecorView(), "挂断").performClick();
        // The invited side's hang-up popup offers a sign-out choice, which starts the summary
        // screen.
        idleUntil(() -> popup().getContentView().findViewById(R.id.tv_signout) != null);
        popup().getContentView().findViewById(R.id.tv_signout).performClick();
        Intent toSummary = nextStarted(call);
        SummaryActivity summary = launch(toSummary);
        summary.findViewById(R.id.btn_tj).performClick();
        // An empty opinion is refused with a toast and nothing is sent.
        assertEquals("请填写会诊意见", lastToast());
        ((EditText) summary.findViewById(R.id.et_str)).setText("考虑冠心病，建议冠脉造影");
        summary.findViewById(R.id.btn_tj).performClick();
        idleUntil(summary::isFinishing);
        // Submitting the conclusion moves the consultation to UNPAID on the server.
        assertEquals(Store.UNPAID, c.state);
        // The summary's result is handed to the call, which finishes with RESULT_OK; that result
        // is then handed to details, which reloads and shows the conclusion.
        returnResult(call, toSummary, summary);
        assertTrue(call.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        returnResult(details, toCall, call);
        idleUntil(() -> "考虑冠心病，建议冠脉造影".equals(text(details, R.id.tv_huizhen_mudi)));   // reloaded
    }

    @Test
    public void theOriginatorNeedsThePermissionsDissolvesAndIsPutOutWhenLoggedInElsewhere() {
        loginAs("13800000005");
        HuiZhenDetailsActivity details = details();
        idleUntil(() -> details.findViewById(R.id.tv_ing_launch_into).isShown());
        details.findViewById(R.id.tv_ing_launch_into).performClick();
        Intent toCall = nextStarted(details);
        // type 0 marks the originator, and the name extra is the invited party.
        assertEquals("0 李娜", toCall.getStringExtra("type") + " " + toCall.getStringExtra("name"));
        ConversationActivity refused = launch(toCall);
        idleUntil(() -> shadowOf(refused).getLastRequestedPermission() != null);
        // Both requested permissions are denied, so the screen toasts, finishes and never adds the
        // local view.
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode,
                shadowOf(refused).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请同意相关权限才能开启会诊", lastToast());
        assertTrue(refused.isFinishing());
        assertEquals(0, ((FrameLayout) refused.findViewById(R.id.local_video_view_container)).getChildCount());

        // A second launch with both permissions already held skips the request and joins the
        // channel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ConversationActivity call = launch(toCall);
        idleUntil(() -> ((FrameLayout) call.findViewById(R.id.local_video_view_container)).getChildCount() == 1);
        assertEquals("consultation" + c.id, RtcEngine.getJoinedChannel());
        withText(call.getWindow().getDecorView(), "挂断").performClick();
        idleUntil(() -> popup() != null && popup().isShowing());
        // The originator's hang-up popup offers a finish choice, which ends the call with
        // RESULT_OK.
        popup().getContentView().findViewById(R.id.tv_finish).performClick();
        assertTrue(call.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());

        ConversationActivity again = launch(toCall);
        idleUntil(() -> ((FrameLayout) again.findViewById(R.id.local_video_view_container)).getChildCount() == 1);
        // A login elsewhere must leave the channel and show the kicked dialog, whose negative
        // button finishes the screen.
        BaseApplication.getApplication().getmAgoraAPI().simulateLoginElsewhere();
        AlertDialog kicked = MainTest.shown(AlertDialog.class);
        assertEquals("您的账号在另外一个地点进入会诊室或者进入其他会诊室，已被迫退出会诊室",
                ((TextView) kicked.findViewById(android.R.id.message)).getText().toString());
        assertNull(RtcEngine.getJoinedChannel());
        kicked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(again::isFinishing);
    }

    @Test
    public void leavingBeforeTheDelayedJoinJoinsNoChannel() {
        loginAs("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ActivityController<ConversationActivity> call = Robolectric.buildActivity(ConversationActivity.class,
                new Intent().putExtra("consultationId", "" + c.id).putExtra("type", "1").putExtra("name", "陈静")).setup();
        idleUntil(this::allAnswered);   // signaling logged in: the join is 1.5 s away
        // Destroying the screen inside the join delay and then idling 2 s, past it, must leave no
        // channel joined and no local view.
        call.pause().stop().destroy();
        idle(2000);
        assertNull(RtcEngine.getJoinedChannel());
        assertEquals(0, ((FrameLayout) call.get().findViewById(R.id.local_video_view_container)).getChildCount());
    }

    private HuiZhenDetailsActivity details() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class).putExtra("id", "" + c.id));
    }

    /** Answers the permission request the screen made: granted. */
    private static void grantAsked(Activity activity, String... expected) {
        // Waits until the screen has actually asked, since the request can follow asynchronous
        // work.
        idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The requested permissions must match in order, compared as comma-joined strings.
        assertEquals(String.join(",", expected), String.join(",", asked));
        // The grant array has two entries, matching the two-permission requests this helper is
        // used for.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    private static PopupWindow popup() {
        // May return null before any popup has shown, so callers wait with idleUntil first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }


}
