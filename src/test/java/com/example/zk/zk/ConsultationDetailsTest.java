/*
 * Drives the consultation details screen under Robolectric against the test server's store. Each
 * test seeds consultations and messages through the API with login tokens and opens the app as one
 * user. It then waits with idleUntil for the asynchronous answers before reading views. The
 * details helper launches the screen with the id extra and returns once the patient name is
 * filled, so every assertion runs after the detail answer has arrived. The row helper reads a
 * thread entry as sender and text, which is how the tests check ordering and paging.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.ModifyMedicalRecordFilesActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J10 consultation details with the bar of the viewer's role and the thread; J11 post a message. */
public class ConsultationDetailsTest extends AppTestBase {

    @Test
    public void detailsShowTheConsultationTheBarOfTheRoleAndTheThread() {
        String zhang = tokenOf("13800000001");
        // The files argument lists two comma-separated names, which is why the image list further
        // down holds exactly 2 items.
        api().consultationSave(zhang, "周患者", 56, "男", 111, "胸闷两周", "", "ct.jpg,report.pdf", "",
                "12", "明确诊断").blockingFirst();
        // The store's first consultation is the one just saved; its id is turned into a string
        // because the screen reads the id extra as a string.
        String id = "" + server.store().consultations.get(0).id;

        openMain("13800000004");
        // This user audits the consultation, so while it awaits audit the examine layout is
        // visible.
        HuiZhenDetailsActivity auditor = details(id);
        assertEquals("高血压", text(auditor, R.id.tv_illness_class));
        assertEquals("周患者 男 56岁 胸闷两周", text(auditor, R.id.tv_name) + " " + text(auditor, R.id.tv_gender)
                + " " + text(auditor, R.id.tv_age) + " " + text(auditor, R.id.tv_info));
        assertEquals("张伟-青山镇卫生院", text(auditor, R.id.tv_start_name));
        assertEquals("李娜-市第一人民医院", text(auditor, R.id.tv_canhui_name));
        assertEquals("￥300.0", text(auditor, R.id.tv_canhui_cost));
        assertEquals("明确诊断", text(auditor, R.id.tv_huizhen_time));
        assertEquals(2, ((RecyclerView) auditor.findViewById(R.id.rc_display_img)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, auditor.findViewById(R.id.layout_examine).getVisibility());

        openMain("13800000001");
        HuiZhenDetailsActivity originator = details(id);
        assertEquals(View.VISIBLE, originator.findViewById(R.id.layout_text).getVisibility());
        assertEquals("待审核", ((TextView) originator.findViewById(R.id.layout_text).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("修改病例", text(originator, R.id.bar_right_tv));

        // The audit is passed before the expert posts, then 9 opinions are added; together with
        // the system notices the thread reaches 12 entries.
        api().consultationPass(tokenOf("13800000004"), id).blockingFirst();
        String li = tokenOf("13800000002");
        for (int i = 1; i <= 9; i++) {
            api().msgConsultationSave(li, id, "意见" + i).blockingFirst();
        }
        openMain("13800000002");
        HuiZhenDetailsActivity expert = details(id);
        assertEquals(View.VISIBLE, expert.findViewById(R.id.layout_invitation_invitation).getVisibility());
        assertEquals(View.GONE, expert.findViewById(R.id.bar_right_tv).getVisibility());
        RecyclerView thread = expert.findViewById(R.id.rc_dynamic);
        // The first page stops at 10 entries and lists the newest first, so row 0 is opinion 9.
        idleUntil(() -> thread.getAdapter().getItemCount() == 10);
        assertEquals("李娜-市第一人民医院: 意见9", row(thread, 0));
        ((SwipeToLoadLayout) expert.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        idleUntil(() -> thread.getAdapter().getItemCount() == 12);   // and the 3 system notices
        // Loading more appends the last 2 entries, making the count 12; the last row, at position
        // 11, is the oldest entry, the submission notice.
        assertEquals("系统提醒: 张伟提交了会诊申请，请审核", row(thread, 11));
    }

    @Test
    public void discussPostsTheMessageAndReloadsTheThread() {
        newConsultation(tokenOf("13800000005"), 12);
        String id = "" + server.store().consultations.get(0).id;
        openMain("13800000005");
        HuiZhenDetailsActivity screen = details(id);
        RecyclerView thread = screen.findViewById(R.id.rc_dynamic);
        idleUntil(() -> thread.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.tv_unstart_launch_discuss).performClick();
        // A condition that is already true just runs pending main-looper work once, so the popup
        // opened by the click is in place.
        idleUntil(() -> true);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        assertEquals("请填写信息", lastToast());
        // An empty text is refused with a toast and nothing is stored, so the store still holds
        // its single message and the thread keeps its 1 entry.
        assertEquals(1, server.store().msgs.size());

        ((EditText) pop.getContentView().findViewById(R.id.et_text)).setText("请补充心电图");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        idleUntil(() -> thread.getAdapter().getItemCount() == 2);
        assertFalse(pop.isShowing());
        // A successful send closes the popup and clears its field, so the next discussion starts
        // empty.
        assertEquals("", ((EditText) pop.getContentView().findViewById(R.id.et_text)).getText().toString());
        assertEquals("陈静-县人民医院: 请补充心电图", row(thread, 0));
    }

    @Test
    public void aRecordWithoutItsFilesFieldShowsItsDetailsAndOpensForEditing() {
        newConsultation(tokenOf("13800000005"), 12);
        Store.Consultation c = server.store().consultations.get(0);
        server.store().patient(c.patientId).medicalRecordFiles = null;   // the answer carries no medicalRecordFiles
        openMain("13800000005");
        HuiZhenDetailsActivity screen = details("" + c.id);
        RecyclerView thread = screen.findViewById(R.id.rc_dynamic);
        idleUntil(() -> thread.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_unstart_launch).getVisibility());
        // With no files recorded, the edit screen still opens and its list holds only one tile.
        ModifyMedicalRecordFilesActivity modify = open(screen, R.id.bar_right_tv);
        assertEquals(1, ((RecyclerView) modify.findViewById(R.id.recyclerview)).getAdapter().getItemCount());   // the add tile
    }

    /** Sender and text of a row of the thread. */
    private static String row(RecyclerView thread, int position) {
        // RecyclerView binds only rows near the visible area, so the row is scrolled to first and
        // the view holder stays null until layout has run.
        thread.scrollToPosition(position);
        idleUntil(() -> thread.findViewHolderForAdapterPosition(position) != null);
        View row = thread.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + ": " + ((TextView) row.findViewById(R.id.tv_text)).getText();
    }

    /** The details screen as the lists and the feed open it. */
    private HuiZhenDetailsActivity details(String id) {
        HuiZhenDetailsActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class)
                .putExtra("id", id));
        // An empty name means the detail answer has not been bound yet.
        idleUntil(() -> text(screen, R.id.tv_name).length() > 0);
        return screen;
    }
}
