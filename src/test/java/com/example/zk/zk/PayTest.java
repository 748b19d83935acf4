/*
 * Exercises paying a concluded consultation. The unpaid helper creates, accepts and concludes a
 * consultation through the API. openBill then logs in, opens its details and follows the pay
 * action into PayActivity. It keeps the details screen and the intent that opened the pay screen
 * in fields, so a test can hand the pay result back to details and watch the status change to
 * completed. Payment is tried through QR codes the screen polls, in-app choices, a simulated
 * WeChat answer sent through its SDK, and the hospital score.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.PayActivity;
import com.example.zk.zk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J24 paying a consultation bill from the details screen. */
public class PayTest extends AppTestBase {

    /**
     * The details screen and the intent that opened the bill, both set by openBill, used to
     * deliver the pay result back.
     */
    private HuiZhenDetailsActivity details;
    private Intent toPay;

    @Test
    public void qrCodePaidOnTheServerCompletesTheConsultation() {
        PayActivity pay = openBill("13800000005", unpaid("13800000005"));
        assertEquals("李娜-市第一人民医院", text(pay, R.id.tv_name));
        // The bill is the invited doctor's fee of 300.
        assertEquals("￥300.0", text(pay, R.id.tv_cost));
        // This originator gets no option to pay with the hospital score.
        assertEquals(View.GONE, pay.findViewById(R.id.lin_jifen).getVisibility());

        click(pay, R.id.lin_code_wechat);
        ImageView code = pay.findViewById(R.id.iv_wechat_code);
        // The test waits until the code image is shown, and by then the server holds an order for
        // the chosen channel.
        idleUntil(() -> code.getVisibility() == View.VISIBLE && code.getDrawable() != null);
        Store.Order order = server.store().orders.get(0);
        assertEquals("wxpay", order.channel);
        idle(2500);   // the screen polls; the order stays unpaid
        assertFalse(pay.isFinishing());

        // Marking the order paid on the server is what the screen's polling picks up, so the pay
        // screen finishes with RESULT_OK.
        markPaid(order.outTradeNo);
        idleUntil(pay::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The details screen receives the pay result as on a normal return and reloads to the
        // completed status.
        shadowOf(details).receiveResult(toPay, Activity.RESULT_OK, null);
        idleUntil(() -> "已完成".equals(status(details)));
        assertFalse(details.findViewById(R.id.tv_setlement_launch_topay).isShown());
        // After the payment, user 12, the doctor, has a balance of 1500.
        assertEquals(1500, server.store().user(12).balance, 0);
    }

    @Test
    public void unpaidAlipayCodeAndInAppPaymentsLeaveTheBillOpen() {
        int id = unpaid("13800000005");
        PayActivity pay = openBill("13800000005", id);
        click(pay, R.id.lin_code_aipay);
        ImageView code = pay.findViewById(R.id.iv_aipay_code);
        idleUntil(() -> code.getVisibility() == View.VISIBLE && code.getDrawable() != null);
        idle(2500);
        assertFalse(pay.isFinishing());
        assertEquals("alipay", server.store().orders.get(0).channel);

        click(pay, R.id.lin_select_app_pay);
        click(pay, R.id.lin_wechat);
        click(pay, R.id.tv_pay);
        assertEquals("您未安装微信，请选择其他支付方式", lastToast());

        click(pay, R.id.lin_aipay);
        click(pay, R.id.tv_pay);
        // The in-app Alipay attempt ends in a failure toast, and the consultation stays awaiting
        // settlement.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("待结算", server.store().status(server.store().consultation(id)));
    }

    @Test
    public void weChatsAnswerReachesTheBillThroughItsResultScreen() {
        PayActivity pay = openBill("13800000005", unpaid("13800000005"));
        // A cancelled WeChat payment leaves the bill open.
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(pay.isFinishing());
        answerFromWeChat(BaseResp.ErrCode.ERR_OK);
        idleUntil(pay::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void scorePaysWhenItCoversTheBill() {
        int id = unpaid("13800000004");
        Store.Org org = server.store().org(4);
        // A score of 299 is one short of the 300 bill, so the score payment is refused.
        org.hospitalScore = 299;
        PayActivity pay = openBill("13800000004", id);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lin_jifen).getVisibility());
        click(pay, R.id.lin_select_app_pay);
        click(pay, R.id.lin_jifen);
        click(pay, R.id.tv_pay);
        assertEquals("医院积分不足，请选择其他支付方式", lastToast());
        assertFalse(pay.isFinishing());

        // With 8000 the payment goes through and 300 is deducted, leaving 7700.
        org.hospitalScore = 8000;
        click(pay, R.id.tv_pay);
        idleUntil(pay::isFinishing);
        assertEquals(7700, org.hospitalScore);
        shadowOf(details).receiveResult(toPay, Activity.RESULT_OK, null);
        idleUntil(() -> "已完成".equals(status(details)));
    }

    /** WeChat opens the app's result screen with its answer to a payment, through its own SDK. */
    private static void answerFromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        // The payment answer is serialised into a Bundle the way WeChat's SDK carries it to the
        // app.
        resp.toBundle(answer);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = answer;
        // The sending context reports WeChat's package name, so the message is sent as if from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The result screen is built from the started intent and must finish at once.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        // Running the main looper completes the work the result screen queued before the caller
        // checks the pay screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A consultation of the originator (no auditor in its hospital) to 李娜, held and concluded. */
    private int unpaid(String originator) {
        newConsultation(tokenOf(originator), 12);
        // The newest consultation in the store is the one just created.
        int id = server.store().consultations.get(server.store().consultations.size() - 1).id;
        String li = tokenOf("13800000002");
        // User 12 accepts at the server's current time and then records a conclusion, which leaves
        // the bill awaiting settlement.
        api().consultationAccept(li, "" + id, "" + server.now()).blockingFirst();
        api().consultationConclusion(li, "" + id, "诊断明确").blockingFirst();
        return id;
    }

    /** Logs in, opens the consultation as a list row does and takes "去支付". */
    private PayActivity openBill(String phone, int id) {
        openMain(phone);
        details = launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class)
                .putExtra("id", "" + id));
        // The test waits for the details to load in the awaiting-settlement state before pressing
        // pay.
        idleUntil(() -> "待结算".equals(status(details)));
        click(details, R.id.tv_setlement_launch_topay);
        toPay = nextStarted(details);
        PayActivity pay = launch(toPay);
        // A filled name line shows the bill has loaded.
        idleUntil(() -> text(pay, R.id.tv_name).length() > 0);
        return pay;
    }

    /** The status line of the details screen (message rows use the same id). */
    private static String status(Activity details) {
        return ((TextView) details.findViewById(R.id.layout_text).findViewById(R.id.tv_text)).getText().toString();
    }
}
