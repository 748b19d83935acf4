/*
 * Covers the wallet path from the profile: balance display, binding a bank card, withdrawing with
 * an SMS code, the amount checks, and the income and withdrawal history. Tests act as seeded
 * accounts through profile(phone) and read the server store to confirm each step landed there.
 * withdrawScreen binds the card through the API and waits for the server's balance before opening
 * the withdrawal screen. The popup and text helpers wait for and read the popup that shows the fee
 * and takes the code.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.ui.BinDingBankCardActivity;
import com.example.zk.zk.ui.CostDetailedActivity;
import com.example.zk.zk.ui.TiXianActivity;
import com.example.zk.zk.ui.TiXianSuccessActivity;
import com.example.zk.zk.ui.UserInfoActivity;
import com.example.zk.zk.ui.WithDrawalsActivity;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** J37 profile, J38 balance, J39 bind a card, J40 withdraw, J41 history. */
public class WalletTest extends AppTestBase {

    private static final String CARD = "6222021000001235";   // 工商银行, valid check digit

    @Test
    public void profileShowsTheStoredUserAndTheServersBalance() {
        UserInfoActivity info = profile("13800000002");
        assertEquals("李娜", text(info, R.id.tv_user_name));
        assertEquals("主任医师", text(info, R.id.tv_user_position));
        assertEquals("市第一人民医院", text(info, R.id.tv_user_info));
        idleUntil(() -> "￥1200.0".equals(text(info, R.id.tv_cost)));
    }

    @Test
    public void bindingACardThatPassesTheCheckOffersWithdrawal() {
        UserInfoActivity info = profile("13800000002");
        click(info, R.id.lin_cost);
        ActivityController<WithDrawalsActivity> back = Robolectric.buildActivity(WithDrawalsActivity.class, nextStarted(info)).setup();
        WithDrawalsActivity wallet = back.get();
        idleUntil(() -> "绑定银行卡".equals(text(wallet, R.id.btn_withdrawals)));
        assertEquals("￥1200.0", text(wallet, R.id.tv_cost));
        BinDingBankCardActivity bind = open(wallet, R.id.btn_withdrawals);

        click(bind, R.id.btn_binding);
        assertEquals("请输入持卡人姓名", lastToast());
        ((EditText) bind.findViewById(R.id.et_card_name)).setText("李娜");
        ((EditText) bind.findViewById(R.id.et_card_number)).setText("6222021000001234");
        // The toast count is taken before the bad number is submitted, so exactly one new toast is
        // expected from the refusal.
        int toasts = ShadowToast.shownToastCount();
        click(bind, R.id.btn_binding);
        idleUntil(() -> "输入的银行账有误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The refused number must not reach the store: the account still has no bank account.
        assertEquals(null, server.store().user(12).bankAccount);

        ((EditText) bind.findViewById(R.id.et_card_number)).setText(CARD);
        click(bind, R.id.btn_binding);
        idleUntil(bind::isFinishing);
        // The valid card gets its bank name filled in before the screen finishes.
        assertEquals("中国工商银行", text(bind, R.id.tv_bank_name));
        assertEquals(CARD, server.store().user(12).bankAccount);
        // Pausing and resuming makes the wallet reload, and its button switches from binding to
        // withdrawal.
        back.pause().resume();
        idleUntil(() -> "提现".equals(text(wallet, R.id.btn_withdrawals)));
    }

    @Test
    public void withdrawalConfirmedByTheSmsCodeLowersTheBalance() {
        TiXianActivity tx = withdrawScreen();
        assertEquals("中国工商银行(1235)", text(tx, R.id.tv_car_num));
        ((EditText) tx.findViewById(R.id.et_cost)).setText("100");
        click(tx, R.id.btn_tx);
        PopupWindow pop = popup();
        // For 100 the popup shows 99.0 paid out and a 1.0 fee, while the balance later drops by
        // the whole 100.
        assertEquals("￥99.0", text(pop, R.id.tv_cost));
        assertEquals("额外扣取￥1.0的手续费", text(pop, R.id.tv_sxf));
        assertEquals("验证码已发往13800000002手机", text(pop, R.id.tv_phone));

        GridPasswordView grid = pop.getContentView().findViewById(R.id.pswView);
        String code = server.lastSmsCode();
        // The wrong code is any six digits other than the server's: 111111 when the real one is
        // 000000, otherwise 000000.
        grid.setPassword(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", lastToast());
        // A wrong code clears the grid and leaves the balance at 1200.
        assertEquals("", grid.getPassWord());
        assertEquals(1200, server.store().user(12).balance, 0);

        // Entering the real code applies the withdrawal at once: success screen, withdrawal screen
        // finishing, balance 1100.
        grid.setPassword(code);
        Intent success = nextStarted(tx);
        assertEquals(TiXianSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(tx.isFinishing());
        assertEquals(1100, server.store().user(12).balance, 0);
    }

    @Test
    public void amountsOutsideTheRulesAreRefused() {
        TiXianActivity tx = withdrawScreen();
        // Each case is typed and submitted in turn and must raise its own toast; none may send an
        // SMS code, checked by lastSmsCode staying null.
        String[][] cases = {{"", "请输入提现金额"}, {".", "请输入提现金额"}, {"1200.01", "提现金额不能大于当前余额"},
                {"60.125", "提现金额最多只能两位小数"}, {"49.99", "提现金额不得低于50元或者大于50000元"}};
        for (String[] c : cases) {
            ((EditText) tx.findViewById(R.id.et_cost)).setText(c[0]);
            click(tx, R.id.btn_tx);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, server.lastSmsCode());
        ((EditText) tx.findViewById(R.id.et_cost)).setText("64.10");   // 64.1 * 1000 is not a whole double
        // The 0.65 fee for 64.10 is consistent with one percent, 0.641, rounded up to the cent.
        click(tx, R.id.btn_tx);
        assertEquals("额外扣取￥0.65的手续费", text(popup(), R.id.tv_sxf));
    }

    @Test
    public void aUserWithoutACardIsSentToBindOne() {
        withdrawScreen();                                              // 李娜's card is stored on this device
        WithDrawalsActivity wallet = open(profile("13800000005"), R.id.lin_cost);   // 陈静 has none
        // Even with another account's card stored on the device, this account's wallet still
        // offers binding.
        idleUntil(() -> "绑定银行卡".equals(text(wallet, R.id.btn_withdrawals)));
        click(wallet, R.id.btn_withdrawals);
        assertEquals(BinDingBankCardActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void historyListsIncomeAndWithdrawalsPageByPage() {
        String liu = tokenOf("13800000004"), li = tokenOf("13800000002");
        // Eleven paid consultations give eleven income entries; with the one withdrawal that makes
        // twelve, ten on the first page and two after loading more.
        for (int i = 0; i < 11; i++) {
            newConsultation(liu, 12);
            int id = server.store().consultations.get(server.store().consultations.size() - 1).id;
            api().consultationAccept(li, "" + id, "" + server.now()).blockingFirst();
            api().consultationConclusion(li, "" + id, "诊断明确").blockingFirst();
            api().thirdPartyPayscore(liu, "" + id).blockingFirst();
        }
        api().bindingAccount(li, "李娜", CARD, "中国工商银行").blockingFirst();
        api().sendVerifyCode(li).blockingFirst();
        // mapply takes the SMS code just sent, so it must come after sendVerifyCode.
        api().mapply(li, "100", "中国工商银行", "", CARD, server.lastSmsCode(), "13800000002").blockingFirst();

        WithDrawalsActivity wallet = open(profile("13800000002"), R.id.lin_cost);
        CostDetailedActivity history = open(wallet, R.id.bar_right_tv);
        RecyclerView list = history.findViewById(R.id.swipe_target);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Newest first: the withdrawal heads the list as -100.0, followed by an income entry of
        // +300.0.
        assertEquals("提现", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("-100.0", text(list.getChildAt(0), R.id.tv_cost));
        assertEquals("青山镇卫生院", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("+300.0", text(list.getChildAt(1), R.id.tv_cost));
        ((SwipeToLoadLayout) history.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    /** 李娜 with a card bound on the server: the wallet's "提现" opens the withdrawal screen. */
    private TiXianActivity withdrawScreen() {
        api().bindingAccount(tokenOf("13800000002"), "李娜", CARD, "中国工商银行").blockingFirst();
        WithDrawalsActivity wallet = open(profile("13800000002"), R.id.lin_cost);
        // the layout already reads "提现": the balance tells that the server's answer is in
        idleUntil(() -> "￥1200.0".equals(text(wallet, R.id.tv_cost)) && "提现".equals(text(wallet, R.id.btn_withdrawals)));
        return open(wallet, R.id.btn_withdrawals);
    }


    private static PopupWindow popup() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The popup appears after posted work, so this waits until the latest one exists and is
        // showing.
        idleUntil(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return app.getLatestPopupWindow();
    }

    private static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(PopupWindow pop, int id) {
        return text(pop.getContentView(), id);
    }
}
