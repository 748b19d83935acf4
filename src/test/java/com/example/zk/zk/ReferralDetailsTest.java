/*
 * Robolectric tests of the referral details screen: what it shows the receiver and the applicant,
 * which bottom bar each role gets, how the message thread pages and reloads, and posting from the
 * discuss popup. The first test builds a referral and its messages through the API, reaches the
 * details from the receiver's home feed and later opens them as the applicant. The second opens
 * the details directly by id and role. The bars helper reads which bottom bars are visible, the
 * basis of each role check.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.ui.DisplayImgActivity;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J26 a referral's details, bottom bar and thread; J36 posting a message on it. */
public class ReferralDetailsTest extends AppTestBase {

    @Test
    public void detailsBarsByRoleAndThePagedThread() {
        String chen = tokenOf("13800000005");
        // Three attachment names go in one comma-separated string; the third has an inner dot that
        // its image URL below keeps.
        api().transformSave(chen, "ct.png,report.pdf,ct.0401.png", "吴患者", "110101195001011234", "女", 70, "13912345678", 122,
                "反复发热一周", 12).blockingFirst();
        int id = server.store().transforms.get(0).id;
        // Twelve messages plus the one notice a new thread starts with, as the second test shows,
        // give 13 items, more than the first page of 10.
        for (int i = 1; i <= 12; i++) {
            api().msgTransformSave(chen, "" + id, "补充" + i).blockingFirst();
        }
        MainActivity main = openMain("13800000002");
        RecyclerView feed = main.findViewById(R.id.recyclerview);
        idleUntil(() -> feed.getChildCount() > 0);
        feed.getChildAt(0).performClick();
        ZhuanZhenDetailsActivity receiver = launch(nextStarted(main));
        idleUntil(() -> "吴患者".equals(text(receiver, R.id.tv_name)));
        assertEquals(Arrays.asList("肺炎", "女", "70岁", "110101195001011234", "13912345678", "反复发热一周",
                        "陈静", "县人民医院", "李娜", "市第一人民医院"),
                Arrays.asList(text(receiver, R.id.tv_illness_class), text(receiver, R.id.tv_gender), text(receiver, R.id.tv_age),
                        text(receiver, R.id.tv_id), text(receiver, R.id.tv_phone), text(receiver, R.id.tv_info),
                        text(receiver, R.id.tv_start_name), text(receiver, R.id.tv_from_orgname),
                        text(receiver, R.id.tv_canhui_name), text(receiver, R.id.tv_transform_orgname)));
        // No validity window exists before agreement, so the time row is gone.
        assertEquals(View.GONE, receiver.findViewById(R.id.lin_time).getVisibility());
        assertEquals(Arrays.asList(R.id.lin_djs_invitation), bars(receiver));
        assertTrue(receiver.findViewById(R.id.bar_right_tv).getVisibility() != View.VISIBLE);

        RecyclerView thread = receiver.findViewById(R.id.rc_dynamic);
        idleUntil(() -> thread.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) receiver.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        // Loading more appends the remaining 3 items; the first visible row is then the newest
        // message.
        idleUntil(() -> thread.getAdapter().getItemCount() == 13);
        idleUntil(() -> thread.getChildCount() > 0);
        assertTrue(screenTexts(thread.getChildAt(0)).contains("陈静-县人民医院"));
        assertTrue(screenTexts(thread.getChildAt(0)).contains("补充12"));

        RecyclerView files = receiver.findViewById(R.id.rc_display_img);
        assertEquals(3, files.getAdapter().getItemCount());
        // Items 0 and 2 are images and open DisplayImgActivity with HOST + /image/patient/ + name;
        // item 1, the PDF, is not clicked.
        files.getChildAt(0).performClick();
        Intent image = nextStarted(receiver);
        assertEquals(DisplayImgActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(Config.HOST + "/image/patient/ct.png", image.getStringArrayListExtra("image").get(0));
        files.getChildAt(2).performClick();
        assertEquals(Config.HOST + "/image/patient/ct.0401.png", nextStarted(receiver).getStringArrayListExtra("image").get(0));

        ZhuanZhenDetailsActivity applicant = openReferral("13800000005", id, "1");
        idleUntil(() -> bars(applicant).equals(Arrays.asList(R.id.lin_djs_launch)));
        // Only the applicant gets the right-hand title action.
        assertEquals("修改病例", text(applicant, R.id.bar_right_tv));

        // a sub-screen's OK reloads the thread from its first page
        loginAs("13800000002");
        // loginAs has switched back to the receiver's account, since the applicant's screen was
        // opened after this one.
        receiver.findViewById(R.id.tv_djs_invitation_jujue).performClick();
        Intent toReason = nextStarted(receiver);
        Activity reason = launch(toReason);
        ((EditText) reason.findViewById(R.id.et_text)).setText("床位已满");
        reason.findViewById(R.id.btn_tj).performClick();
        idleUntil(reason::isFinishing);
        returnResult(receiver, toReason, reason);
        idleUntil(this::allAnswered);
        // After the reload the thread holds one page again: 10 items instead of the 13 loaded
        // before.
        assertEquals(10, thread.getAdapter().getItemCount());
    }

    @Test
    public void discussPostsOnTheReferralAndTheThreadReloads() {
        int id = newReferral(tokenOf("13800000005"), "吴患者", 122, 12);
        ZhuanZhenDetailsActivity details = openReferral("13800000002", id, "2");
        RecyclerView thread = details.findViewById(R.id.rc_dynamic);
        idleUntil(() -> thread.getAdapter().getItemCount() == 1);      // the system notice
        details.findViewById(R.id.tv_djs_invitation_discuss).performClick();
        idleUntil(() -> true);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText text = pop.findViewById(R.id.et_text);

        // An empty send is turned down at once; a whitespace-only one gets a different message,
        // polled for because it is not shown synchronously.
        pop.findViewById(R.id.tv_send).performClick();
        assertEquals("请填写信息", lastToast());
        text.setText("  ");
        pop.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> "请输入内容".equals(lastToast()));

        text.setText("请补充近期胸片");
        pop.findViewById(R.id.tv_send).performClick();
        // A good send adds one item with the new message on top, clears the input, and leaves two
        // messages in the store: the notice and this post.
        idleUntil(() -> thread.getAdapter().getItemCount() == 2);
        idleUntil(() -> screenTexts(thread.getChildAt(0)).contains("李娜-市第一人民医院"));
        assertTrue(screenTexts(thread.getChildAt(0)).contains("请补充近期胸片"));
        assertEquals("", text.getText().toString());
        assertEquals(2, server.store().msgs.size());
    }

    /** The bottom bars the screen shows. */
    private static java.util.List<Integer> bars(ZhuanZhenDetailsActivity details) {
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        // Nine bars are checked in this fixed order, which is also the order of the result; a bar
        // counts only when VISIBLE, not INVISIBLE or GONE.
        for (int bar : new int[]{R.id.lin_text, R.id.lin_discuss, R.id.lin_djs_launch, R.id.lin_djs_invitation,
                R.id.lin_jujue_launch, R.id.lin_agree_launch, R.id.lin_agree_invitation, R.id.lin_overtime_invitation,
                R.id.lin_examine}) {
            if (details.findViewById(bar).getVisibility() == View.VISIBLE) {
                shown.add(bar);
            }
        }
        return shown;
    }
}
