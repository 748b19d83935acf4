/*
 * Checks the home screen: the pending-audit and invitation counters as different users see them,
 * the paged activity feed with load-more, refresh and resume, and the forced update with its
 * download service. Each test seeds data through the test server's API or store, builds
 * MainActivity with Robolectric, and waits with idleUntil until asynchronous answers reach the
 * views. The shown helper picks the newest visible dialog of a type for the update tests.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.updata.AppUtils;
import com.example.zk.zk.updata.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** J4 home counters, J5 activity feed, J6 forced update. */
public class MainTest extends AppTestBase {

    @Test
    public void countersAndAuditEntryFollowTheUserAndTheServer() {
        // One hundred consultations are made so the pending count goes beyond two digits.
        String zhang = tokenOf("13800000001");
        for (int i = 0; i < 100; i++) {
            newConsultation(zhang, 12);   // awaits the audit of 刘洋 (14)
        }
        MainActivity auditor = openMain("13800000004");
        idleUntil(() -> auditor.findViewById(R.id.tv_pendingcount).getVisibility() == View.VISIBLE);
        // With 100 consultations pending the counter reads 99, so the display stops at two digits.
        assertEquals("99", text(auditor, R.id.tv_pendingcount));
        assertEquals(View.VISIBLE, auditor.findViewById(R.id.tv_fl).getVisibility());

        String liu = tokenOf("13800000004");
        // Passing the first consultation's audit moves it on to the invited expert, who then has
        // one invitation.
        api().consultationPass(liu, "" + server.store().consultations.get(0).id).blockingFirst();
        MainActivity expert = openMain("13800000002");
        idleUntil(() -> "1".equals(text(expert, R.id.tv_invitation)));
        // Unlike the auditor above, this user gets neither the audit entry nor the pending
        // counter.
        assertEquals(View.GONE, expert.findViewById(R.id.tv_fl).getVisibility());
        assertEquals(View.GONE, expert.findViewById(R.id.tv_pendingcount).getVisibility());
    }

    @Test
    public void feedPagesRefreshesAndOpensTheRecord() {
        String chen = tokenOf("13800000005");
        // Twelve records make a first page of ten and a second page of two, which is why the
        // counts below go 10 then 12.
        for (int i = 0; i < 12; i++) {
            newConsultation(chen, 12);    // no auditor in 陈静's hospital: 李娜 is invited at once
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, loginAs("13800000002")).setup();
        MainActivity main = controller.get();
        RecyclerView feed = main.findViewById(R.id.recyclerview);
        // the first page is asked for on creation and again on resume: both answers are in before the pull
        idleUntil(() -> allAnswered() && feed.getAdapter().getItemCount() == 10);
        SwipeToLoadLayout swipe = main.findViewById(R.id.swipeToLoad);
        // Load-more appends the second page, taking the adapter from 10 rows to 12.
        swipe.setLoadingMore(true);
        idleUntil(() -> feed.getAdapter().getItemCount() == 12);
        controller.pause().resume();            // back from a record: the feed starts again at its first page
        idleUntil(this::allAnswered);
        // After the resume the feed holds only the first ten rows again.
        assertEquals(10, feed.getAdapter().getItemCount());
        swipe.setLoadingMore(true);
        idleUntil(() -> feed.getAdapter().getItemCount() == 12);
        // A pull-to-refresh likewise replaces the list with the first page, dropping 12 rows back
        // to 10.
        swipe.setRefreshing(true);
        idleUntil(() -> feed.getAdapter().getItemCount() == 10);

        // The top row is the newest record, so the details screen must be opened with the id of
        // the twelfth consultation, index 11.
        feed.getChildAt(0).performClick();
        Intent open = nextStarted(main);
        assertEquals(HuiZhenDetailsActivity.class.getName(), open.getComponent().getClassName());
        int newest = server.store().consultations.get(11).id;
        assertEquals("" + newest, open.getStringExtra("id"));
    }

    @Test
    public void aNewerVersionForcesTheUpdateAndDownloadsIt() {
        // The server now advertises version 2 with a 64 KiB file, which the app treats as a
        // required update.
        server.publishVersion("2", "v2.apk", new byte[64 * 1024]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent toMain = loginAs("13800000002");
        // Write permission is granted before MainActivity is built, because the download writes to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // Window focus is delivered explicitly before the update dialog is looked for.
        controller.windowFocusChanged(true);
        AlertDialog update = shown(AlertDialog.class);
        assertEquals("有新的版本，需要更新才能继续",
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        // Accepting the update shows a progress dialog and asks for UpdateService to be started.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ProgressDialog download = shown(ProgressDialog.class);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records started services, so the recorded intent is fed to a built
        // service to actually run the download.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        idleUntil(() -> download.getProgress() == 100);
        // The downloaded file sits in a folder named after the package, with the app name put in
        // front of the published file name.
        File apk = new File(Environment.getExternalStorageDirectory(),
                "com.example.zk.zk/" + AppUtils.getAppName() + "v2.apk");
        assertEquals(64 * 1024, apk.length());

        // After the screen is left and resumed, a progress dialog offering an install button must
        // be showing again.
        controller.pause().resume();
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()
                && "安装".contentEquals(((ProgressDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())));
    }

    @Test
    public void noNewerVersionShowsNothing() {
        Intent toMain = loginAs("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().windowFocusChanged(true).get();
        RecyclerView feed = main.findViewById(R.id.recyclerview);
        // Waiting for the adapter and for no dialog to be showing gives the version check time to
        // answer before the test asserts that no update dialog appeared.
        idleUntil(() -> feed.getAdapter() != null && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog));
    }

    /** The newest showing dialog of the type. */
    static <D extends Dialog> D shown(Class<D> type) {
        // A one-element array lets the lambda record what it found, since locals captured by a
        // lambda must be effectively final.
        Object[] found = new Object[1];
        idleUntil(() -> {
            // The loop keeps the last match, which is the most recently shown dialog of the type.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
