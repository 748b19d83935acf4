// Backend replacement written for this project: the bill of a consultation waiting for settlement
// and its payment. The WeChat / Alipay orders are the server's own bookkeeping: nothing here marks
// one paid (only a test does, on the store); the hospital's score pays at once when it covers
// the bill. A paid bill completes the consultation and credits the invited expert.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static backend.Server.obj;
import static backend.Server.refuse;
import static backend.Store.*;

/**
 * Answers the bill and payment calls of a consultation; all routes but the two queries start with
 * bill, which refuses unless the caller originated the consultation and its status is UNPAID. The
 * QR-code and SDK routes only record an Order for the fee rounded to a whole number. The queries
 * complete the consultation once that order is marked paid, and score payment deducts that total
 * from the organisation's hospitalScore and completes at once. complete returns early unless the
 * state is UNPAID, so a repeated query credits the invited user only once.
 */
class PayApi {

    static final String WX_APP_ID = "zk-alliance-wx", WX_PARTNER_ID = "zk-alliance", ALI_APP_ID = "zk-alliance-ali";

    static void register(Server s) {
        Store st = s.store;

        s.route("POST", "/bill/settle/{consultationId}", r -> {
            Consultation c = bill(st, r);
            User d = st.user(c.invitedUserId);
            List<Object> lines = new ArrayList<>();
            lines.add(obj("consultationDetailId", c.id, "doctorId", d.id, "invitedUserId", d.id,
                    "doctorName", d.name, "hospitalName", st.orgName(d), "headImg", d.headImg,
                    "fee", c.fee, "proportion", 1.0, "invitedDoctorFee", c.fee, "invitedHospitalFee", 0.0,
                    "invitedTotalFee", c.fee));
            return obj("hospitalScore", st.org(r.user.orgId).hospitalScore, "billTotalScore", total(c), "billVOs", lines);
        });

        s.route("POST", "/thirdPartyPay/wxpay/qrcode", r -> {
            Order o = order(st, bill(st, r), r.user, "wxpay");
            return obj("outTradeNo", o.outTradeNo, "qrCodeUrl", "http://" + r.host + "/pay/wxpay/" + o.outTradeNo);
        });

        s.route("POST", "/thirdPartyPay/alipay/qrcode", r -> {
            Order o = order(st, bill(st, r), r.user, "alipay");
            return obj("outTradeNo", o.outTradeNo, "qrCodeUrl", "http://" + r.host + "/pay/alipay/" + o.outTradeNo);
        });

        s.route("POST", "/thirdPartyPay/alipay/sdk", r -> {
            Order o = order(st, bill(st, r), r.user, "alipay");
            String content = "app_id=" + ALI_APP_ID + "&out_trade_no=" + o.outTradeNo
                    + "&subject=会诊费&total_amount=" + String.format("%.2f", o.amount);
            return obj("outTradeNo", o.outTradeNo, "signString", content + "&sign=" + sign(content));
        });

        s.route("POST", "/thirdPartyPay/wxpay/sdk", r -> {
            Order o = order(st, bill(st, r), r.user, "wxpay");
            String nonce = UUID.randomUUID().toString().replace("-", ""), time = "" + st.now() / 1000;
            String content = "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID
                    + "&prepayid=" + o.outTradeNo + "&timestamp=" + time;
            return obj("appId", WX_APP_ID, "partnerid", WX_PARTNER_ID, "prepayid", o.outTradeNo, "noncestr", nonce,
                    "timestamp", time, "appSign", sign(content));
        });

        s.route("POST", "/thirdPartyPay/wxpay/query", r -> query(st, r));
        s.route("POST", "/thirdPartyPay/alipay/query", r -> query(st, r));

        s.route("POST", "/thirdPartyPay/score/pay", r -> {
            Consultation c = bill(st, r);
            if (!r.user.isPayByScore) throw refuse("您没有积分支付权限");
            Org org = st.org(r.user.orgId);
            if (org.hospitalScore < total(c)) throw refuse("医院积分不足，请选择其他支付方式");
            org.hospitalScore -= total(c);
            complete(st, c);
            return null;
        });
    }

    /** The consultation of the request, which its originator may pay while it waits for settlement. */
    private static Consultation bill(Store st, Server.Request r) {
        Consultation c = st.consultation(Server.parse(r.get("consultationId"), 0));
        if (c == null) throw refuse("会诊不存在");
        if (c.originatorId != r.user.id) throw refuse("无权支付该会诊");
        if (!UNPAID.equals(st.status(c))) throw refuse("会诊" + st.status(c) + "，不能支付");
        return c;
    }

    private static int total(Consultation c) {
        return (int) Math.round(c.fee);
    }

    private static Order order(Store st, Consultation c, User u, String channel) {
        Order o = new Order();
        o.outTradeNo = "ZK" + Store.format(st.now(), "yyyyMMddHHmmss") + st.newId();
        o.consultationId = c.id;
        o.userId = u.id;
        o.channel = channel;
        o.amount = total(c);
        o.createTime = st.now();
        st.orders.add(o);
        return o;
    }

    /** Paid orders complete their consultation; unpaid ones are refused, which the app keeps polling. */
    private static Object query(Store st, Server.Request r) {
        Order o = r.get("outTradeNo") == null ? null : st.order(r.get("outTradeNo"));
        if (o == null || o.userId != r.user.id) throw refuse("订单不存在");
        if (!o.paid) throw refuse("订单未支付");
        complete(st, st.consultation(o.consultationId));
        return "支付成功";
    }

    /** Completes a consultation waiting for settlement and credits the invited expert's balance. */
    static void complete(Store st, Consultation c) {
        if (!UNPAID.equals(c.state)) return;
        c.state = DONE;
        User d = st.user(c.invitedUserId), payer = st.user(c.originatorId);
        d.balance = Math.round((d.balance + c.fee) * 100) / 100.0;
        Cash k = new Cash();
        k.id = st.newId();
        k.userId = d.id;
        k.type = 1;
        k.amount = c.fee;
        k.orgName = st.orgName(payer);
        k.time = st.now();
        st.cashes.add(k);
        st.msg(c.id, 0, 0, payer.name + "已支付会诊费用，会诊已完成", Arrays.asList(c.originatorId, c.invitedUserId));
    }

    private static String sign(String content) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
