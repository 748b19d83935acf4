/*
 * Exercises the consultation list screens under Robolectric against the test server. Each test
 * seeds data through the API, moves the server clock or marks orders paid where needed, and opens
 * a list from the main screen as one user. It then waits with idleUntil for the paged answers and
 * checks rows, tabs and the id extra passed to the next screen. The filter test walks scope,
 * status, illness and keyword popups on one list and checks that a refresh keeps the keyword. The
 * last test covers the tab dialogs of a static list, including their restore after the activity is
 * recreated.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.ui.ExamineActivity;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.HuiZhenInvitationActivity;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.MyHuiZhenActivity;
import com.example.zk.zk.ui.MyHuiZhenActivity3;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;
import com.example.zk.zk.ui.fragment.CompleteFragment;
import com.example.zk.zk.ui.fragment.ConsultationFragment;
import com.example.zk.zk.ui.fragment.MyHuiZhenActivity2;
import com.example.zk.zk.ui.fragment.MyHuizhenFragment;
import com.example.zk.zk.ui.fragment.MyReceivedInvitationFragment;
import com.example.zk.zk.ui.fragment.MySendInvitationFragment;
import com.example.zk.zk.ui.fragment.StartedFragment;
import com.example.zk.zk.ui.fragment.TransformFragment;
import com.example.zk.zk.ui.fragment.UnStartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** J7 my consultations, J8 invitations, J9 audit queue, J47 the filtered list, MyHuiZhenActivity. */
public class ConsultationListTest extends AppTestBase {

    /**
     * One hour in milliseconds, used both for accepted times and for advancing the server clock.
     */
    private static final long HOUR = 3600_000L;

    @Test
    public void myConsultationsByStatusPageAndOpen() {
        String chen = tokenOf("13800000005"), li = tokenOf("13800000002");
        // 13 consultations are created and each is accepted for one hour ahead; after 2 of them
        // are concluded, 11 remain waiting, one more than the first page of 10.
        for (int i = 0; i < 13; i++) {
            newConsultation(chen, 12);
            api().consultationAccept(li, "" + server.store().consultations.get(i).id, "" + (server.now() + HOUR)).blockingFirst();
        }
        // The clock moves two hours, past every accepted time, before any conclusions are posted.
        server.moveClock(2 * HOUR);
        int concluded = server.store().consultations.get(0).id;
        int paid = server.store().consultations.get(1).id;
        for (int id : new int[]{concluded, paid}) {
            api().consultationConclusion(li, "" + id, "明确诊断为高血压").blockingFirst();
        }
        // Only the second concluded consultation is paid: an order is created, marked paid on the
        // server, then queried so the app's payment status updates.
        String order = api().alipayQrcode(chen, "" + paid).blockingFirst().getData().getOutTradeNo();
        markPaid(order);
        api().alipayQuery(chen, order).blockingFirst();

        MyHuiZhenActivity3 mine = open(openMain("13800000005"), R.id.lin_huizhen);
        RecyclerView waiting = rows(mine, UnStartFragment.class);
        // the first page is asked for on creation and again on resume: both answers are in before the pull
        idleUntil(() -> allAnswered() && waiting.getAdapter().getItemCount() == 10);
        assertTrue(screenTexts(waiting).contains("进行中"));
        swipe(mine, UnStartFragment.class).setLoadingMore(true);
        idleUntil(() -> waiting.getAdapter().getItemCount() == 11);

        ((TabLayout) mine.findViewById(R.id.tltitle)).getTabAt(1).select();
        RecyclerView unpaid = rows(mine, StartedFragment.class);
        idleUntil(() -> unpaid.getAdapter().getItemCount() == 1 && screenTexts(unpaid).contains("周患者"));
        // The row's texts are joined with newlines in view order; the unpaid tab holds only the
        // first consultation, concluded but not paid.
        assertEquals("高血压\n待结算\n周患者\n男\n56岁\n", screenTexts(unpaid.getChildAt(0)));
        clickRow(unpaid, "周患者");
        Intent details = nextStarted(mine);
        assertEquals(HuiZhenDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("" + concluded, details.getStringExtra("id"));

        ((TabLayout) mine.findViewById(R.id.tltitle)).getTabAt(2).select();
        RecyclerView done = rows(mine, CompleteFragment.class);
        // The paid consultation is the only one shown as done; the check counts child views rather
        // than adapter items.
        idleUntil(() -> done.getChildCount() == 1 && screenTexts(done).contains("已完成"));
    }

    @Test
    public void aRefusalWithoutAMessageIsStillShown() throws Exception {
        MainActivity main = openMain("13800000005");
        idleUntil(this::allAnswered);
        // The toast count before the refusal is the baseline, so any toast shown when the list
        // opens counts.
        int shown = ShadowToast.shownToastCount();
        refuseWithoutMessage();
        open(main, R.id.lin_huizhen);
        // The refusal carries no message, yet opening the list must still show a toast rather than
        // fail.
        idleUntil(this::allAnswered);
        assertTrue(ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void invitationsSentAndReceived() {
        newConsultation(tokenOf("13800000005"), 12);   // straight to 李娜
        newConsultation(tokenOf("13800000001"), 12);   // awaits 刘洋's audit: not yet 李娜's
        HuiZhenInvitationActivity sender = open(openMain("13800000005"), R.id.lin_invitation);
        RecyclerView sent = rows(sender, MySendInvitationFragment.class);
        // The sender's list holds only the consultation sent straight to the expert.
        idleUntil(() -> sent.getAdapter().getItemCount() == 1 && screenTexts(sent).contains("周患者"));
        assertTrue(screenTexts(sent).contains("已通知专家"));

        HuiZhenInvitationActivity expert = open(openMain("13800000002"), R.id.lin_invitation);
        ((TabLayout) expert.findViewById(R.id.tltitle)).getTabAt(1).select();
        RecyclerView received = rows(expert, MyReceivedInvitationFragment.class);
        idleUntil(() -> received.getAdapter().getItemCount() == 1 && screenTexts(received).contains("周患者"));
        clickRow(received, "周患者");
        // The received row opens the first consultation, because the second is still in audit.
        assertEquals("" + server.store().consultations.get(0).id, nextStarted(expert).getStringExtra("id"));
    }

    @Test
    public void auditQueueListsConsultationsAndReferrals() {
        String zhang = tokenOf("13800000001");
        newConsultation(zhang, 12);
        api().transformSave(zhang, "", "吴患者", "110101195001011234", "女", 70, "13900000000", 131,
                "需手术", 15).blockingFirst();
        MainActivity main = openMain("13800000004");
        // The audit entry appears only after the main screen learns the user's role, so the click
        // waits for it to become visible.
        idleUntil(() -> main.findViewById(R.id.tv_fl).getVisibility() == View.VISIBLE);
        ExamineActivity examine = open(main, R.id.tv_fl);
        RecyclerView consultations = rows(examine, ConsultationFragment.class);
        idleUntil(() -> consultations.getAdapter().getItemCount() == 1 && screenTexts(consultations).contains("周患者"));
        assertTrue(screenTexts(consultations).contains("待审核"));
        clickRow(consultations, "周患者");
        assertEquals("" + server.store().consultations.get(0).id, nextStarted(examine).getStringExtra("id"));

        ((TabLayout) examine.findViewById(R.id.tltitle)).getTabAt(1).select();
        RecyclerView referrals = rows(examine, TransformFragment.class);
        idleUntil(() -> referrals.getAdapter().getItemCount() == 1 && screenTexts(referrals).contains("吴患者"));
        assertTrue(screenTexts(referrals).contains("吴患者"));
        clickRow(referrals, "吴患者");
        Intent open = nextStarted(examine);
        // A referral row opens the referral details screen, not the consultation one, with the
        // referral's id.
        assertEquals(ZhuanZhenDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("" + server.store().transforms.get(0).id, open.getStringExtra("id"));
    }

    @Test
    public void filteredListByScopeStatusIllnessAndKeyword() {
        String chen = tokenOf("13800000005"), li = tokenOf("13800000002");
        newConsultation(chen, 12);
        newConsultation(chen, 12);
        api().consultationAccept(li, "" + server.store().consultations.get(1).id, "" + (server.now() + HOUR)).blockingFirst();
        // The filtered list opens from the right-hand button of the user's consultation list and
        // starts with both of her consultations in the default scope.
        MyHuiZhenActivity2 list = open(open(openMain("13800000005"), R.id.lin_huizhen), R.id.bar_right_img);
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("由我发起的", text(list, R.id.tv_time));

        list.findViewById(R.id.lin_state).performClick();
        // The status popup's second option narrows the list to the one consultation that was
        // accepted.
        popupView().findViewById(R.id.tv_text2).performClick();
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(screenTexts(rows).contains("待会诊"));

        chooseIllness(list, 1);                        // 呼吸内科: none of hers
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("呼吸内科", text(list, R.id.tv_illness));
        chooseIllness(list, 0);                        // 心血管内科, the parent of 高血压
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        search(list, "王");
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        ((SwipeToLoadLayout) list.findViewById(R.id.swipeToLoad)).setRefreshing(true);   // keeps the keyword
        idleUntil(this::allAnswered);
        // The refresh re-asks with the same keyword, so the list stays empty instead of returning
        // to one row.
        assertEquals(0, rows.getAdapter().getItemCount());
        search(list, "周");
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        list.findViewById(R.id.lin_time).performClick();
        popupView().findViewById(R.id.tv_text2).performClick();   // 邀我参加的: she invited, was not invited
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("邀我参加的", text(list, R.id.tv_time));
    }

    private static void chooseIllness(MyHuiZhenActivity2 list, int position) {
        list.findViewById(R.id.lin_illness).performClick();
        // The illness popup and its rows fill in asynchronously, so both are awaited before a row
        // is clicked by its child position.
        idleUntil(() -> popupView().findViewById(R.id.recyclerview) != null);
        RecyclerView illnesses = popupView().findViewById(R.id.recyclerview);
        idleUntil(() -> illnesses.getChildCount() > position);
        illnesses.getChildAt(position).performClick();
    }

    private static void search(MyHuiZhenActivity2 list, String keywords) {
        // The right-hand image opens the search popup; the keyword is typed and submitted from
        // that popup.
        list.findViewById(R.id.bar_right_img).performClick();
        View search = popupView();
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText(keywords);
        search.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void prototypeListOpensItsTabDialogs() {
        // setup() drives the activity through create, start and resume, so the tabs are laid out
        // before they are clicked.
        ActivityController<MyHuiZhenActivity> controller = Robolectric.buildActivity(MyHuiZhenActivity.class).setup();
        MyHuiZhenActivity screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.tl_title);
        assertEquals("由我发起的", tabs.getTabAt(0).getText().toString());
        for (int tab = 0; tab < 3; tab++) {
            ((View) tabs.getTabAt(tab).view).performClick();
            idle();
            MyHuizhenFragment dialog = (MyHuizhenFragment) screen.getSupportFragmentManager().findFragmentByTag("MyHuizhenFragment");
            RecyclerView items = dialog.getView().findViewById(R.id.recyclerview);
            // Each of the 3 tabs opens the same tagged dialog, which holds 7 items.
            assertEquals(7, items.getAdapter().getItemCount());
            // The dialog is dismissed before the next tab is clicked, so the tag lookup finds the
            // new dialog and not the old one.
            dialog.dismiss();
            idle();
        }
        ((View) tabs.getTabAt(2).view).performClick();
        idle();
        controller.recreate();                  // rotated while the dialog shows
        idle();
        // recreate() builds a new activity instance, so the restored dialog is looked up through
        // controller.get() and not through the old screen.
        MyHuizhenFragment restored = (MyHuizhenFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MyHuizhenFragment");
        RecyclerView items = restored.getView().findViewById(R.id.recyclerview);
        assertEquals(7, items.getAdapter().getItemCount());
        items.getChildAt(0).performClick();
        idle();
        // Choosing an item dismisses the dialog, so no fragment remains under its tag.
        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("MyHuizhenFragment"));
    }

    // ---- helpers ----

    private static void idle() {
        // A condition that is already true just runs pending main-looper work once.
        idleUntil(() -> true);
    }

    private static SwipeToLoadLayout swipe(FragmentActivity screen, Class<? extends Fragment> type) {
        // Each tab page has its own swipe layout, so it is looked up inside that fragment's view.
        return page(screen, type).getView().findViewById(R.id.swipeToLoad);
    }
}
