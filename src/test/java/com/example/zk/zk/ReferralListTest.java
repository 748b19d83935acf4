/*
 * Robolectric tests of the referral lists: the sent and received tabs of JieZhenActivity, the
 * filterable MyZhuanZhenActivity and the two-tab MyZhuanZhen3Activity. Referrals are created
 * through the API first. A list screen is then opened from the home screen and its RecyclerView is
 * polled until the expected count arrives. Row clicks are checked by the intent they start, whose
 * id and role extras go to ZhuanZhenDetailsActivity. The filters in the second test are applied
 * one after another and stay in effect, so each count depends on those before it.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.ui.JieZhenActivity;
import com.example.zk.zk.ui.MyZhuanZhen3Activity;
import com.example.zk.zk.ui.MyZhuanZhenActivity;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;
import com.example.zk.zk.ui.fragment.IntoApply2Fragment;
import com.example.zk.zk.ui.fragment.IntoApplyFragment;
import com.example.zk.zk.ui.fragment.MyInto2Fragment;
import com.example.zk.zk.ui.fragment.MyIntoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J27 referrals sent / received, J48 the filtered referral list, MyZhuanZhen3Activity's tabs. */
public class ReferralListTest extends AppTestBase {

    @Test
    public void sentAndReceivedReferralsPageOpenAndReload() {
        String chen = tokenOf("13800000005");
        // Twelve referrals overflow the first page of 10; the newest, index 11 in the store, is
        // listed first.
        for (int i = 0; i < 12; i++) {
            newReferral(chen, "吴患者" + i, 122, 12);   // no auditor in 陈静's hospital: straight to 李娜
        }
        JieZhenActivity out = open(openMain("13800000005"), R.id.lin_zhuanzhen);
        // Opened from the sent entry, the screen starts on tab 0; from the received entry, below,
        // on tab 1.
        assertEquals(0, ((TabLayout) out.findViewById(R.id.tltitle)).getSelectedTabPosition());
        RecyclerView sent = rows(out, MyIntoFragment.class);
        idleUntil(() -> size(sent) == 10);
        // A row shows illness, status, patient, gender and age, one per line.
        assertEquals("肺炎\n待接受\n吴患者11\n女\n70岁\n", screenTexts(sent.getChildAt(0)));
        ((SwipeToLoadLayout) page(out, MyIntoFragment.class).getView().findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        idleUntil(() -> size(sent) == 12);
        sent.getChildAt(0).performClick();
        Intent details = nextStarted(out);
        assertEquals(ZhuanZhenDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The top row opens the last stored referral, so the list runs newest first, and the
        // applicant opens it as role 1.
        assertEquals("" + server.store().transforms.get(11).id, details.getStringExtra("id"));
        assertEquals("1", details.getStringExtra("role"));

        JieZhenActivity in = open(openMain("13800000002"), R.id.lin_jiezhen);
        assertEquals(1, ((TabLayout) in.findViewById(R.id.tltitle)).getSelectedTabPosition());
        RecyclerView received = rows(in, IntoApplyFragment.class);
        idleUntil(() -> size(received) == 10);
        received.getChildAt(0).performClick();
        details = nextStarted(in);
        assertEquals("2", details.getStringExtra("role"));
        // Refused through the API; RESULT_OK from the details then makes the received list reload
        // and show the new status in its top row.
        api().treatmentTransformUnaccept(tokenOf("13800000002"), Long.parseLong(details.getStringExtra("id")), "床位已满").blockingFirst();
        shadowOf(in).receiveResult(details, Activity.RESULT_OK, null);
        idleUntil(() -> screenTexts(received.getChildAt(0)).contains("已拒绝"));
    }

    @Test
    public void filteredListByTypeStatusKeywordAndIllness() {
        String chen = tokenOf("13800000005"), li = tokenOf("13800000002");
        newReferral(chen, "吴患者", 122, 12);                 // 肺炎, to 李娜
        int refused = newReferral(chen, "郑患者", 131, 12);    // 腰椎间盘突出, to 李娜, refused
        api().treatmentTransformUnaccept(li, (long) refused, "床位已满").blockingFirst();
        newReferral(li, "冯患者", 111, 16);                   // 高血压, from 李娜 to 赵敏
        // The filter screen is reached from the sent-list screen's title image.
        MyZhuanZhenActivity list = open(open(openMain("13800000002"), R.id.lin_zhuanzhen), R.id.bar_right_img);
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // The default scope, 我的接诊, lists only the two referrals sent to this account, not the one
        // it sent.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("我的接诊", text(list, R.id.tv_time));

        list.findViewById(R.id.lin_state).performClick();
        popupView().findViewById(R.id.tv_text1).performClick();       // 未开始的
        // The 未开始 state filter drops the refused referral, leaving 1 row.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(screenTexts(rows).contains("吴患者"));

        list.findViewById(R.id.lin_time).performClick();
        popupView().findViewById(R.id.tv_text5).performClick();       // 全部
        // Widening the scope to 全部 adds the referral this account sent; with the state filter
        // still on, the count is 2: 吴患者 and 冯患者, not the refused 郑患者.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("全部", text(list, R.id.tv_time));

        list.findViewById(R.id.bar_right_img).performClick();
        View search = popupView();
        ((EditText) search.findViewById(R.id.et_search)).setText("冯");
        search.findViewById(R.id.tv_search).performClick();
        // The keyword narrows the list to 冯患者 alone, whose row opens the third stored referral.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(screenTexts(rows).contains("冯患者"));
        rows.getChildAt(0).performClick();
        assertEquals("" + server.store().transforms.get(2).id, nextStarted(list).getStringExtra("id"));

        list.findViewById(R.id.lin_illness).performClick();
        idleUntil(() -> popupView().findViewById(R.id.recyclerview) != null
                && ((RecyclerView) popupView().findViewById(R.id.recyclerview)).getChildCount() > 0);
        ((RecyclerView) popupView().findViewById(R.id.recyclerview)).getChildAt(1).performClick();   // 呼吸内科
        // With the keyword still 冯 and 冯患者's illness outside the picked department, no rows
        // remain.
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("呼吸内科", text(list, R.id.tv_illness));
    }

    @Test
    public void referralTabsScreenShowsItsTwoTabs() {
        MyZhuanZhen3Activity screen = Robolectric.buildActivity(MyZhuanZhen3Activity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tltitle);
        assertEquals(2, tabs.getTabCount());
        // page() is called for each tab's fragment, before and after selecting tab 1, which the
        // ViewPager follows.
        page(screen, MyInto2Fragment.class);
        tabs.getTabAt(1).select();
        page(screen, IntoApply2Fragment.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpage)).getCurrentItem());
    }

    // ---- helpers ----

    private static int size(RecyclerView rows) {
        // Counts adapter items, not laid-out children, so rows beyond the screen count as well.
        return rows.getAdapter().getItemCount();
    }
}
