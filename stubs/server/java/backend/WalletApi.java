// Backend replacement written for this project: a doctor's balance (credited by paid consultations),
// the bound bank card, withdrawals confirmed by an SMS code (printed to the log instead of sent), the
// wallet history, and the bank-card check service that the app reaches on this same server.
package backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Server.obj;
import static backend.Server.refuse;
import static backend.Store.*;

class WalletApi {

    /** Card number prefixes (BIN) of a few banks, by the bank codes the app's BankInfo knows. */
    static final String[][] BINS = {
            {"622202", "ICBC"}, {"621226", "ICBC"}, {"622848", "ABC"}, {"622845", "ABC"},
            {"621661", "BOC"}, {"456351", "BOC"}, {"621700", "CCB"}, {"436742", "CCB"},
            {"622260", "COMM"}, {"622588", "CMB"}, {"621483", "CMB"}, {"621799", "PSBC"},
            {"622690", "CITIC"}, {"622660", "CEB"}, {"622622", "CMBC"}, {"622521", "SPDB"},
            {"622909", "CIB"}, {"622568", "GDB"}, {"622155", "SPABANK"}, {"622630", "HXBANK"}
    };

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Server s) {
        Store st = s.store;

        s.route("POST", "/withdrawCashHistory/mbalance", r ->
                obj("balance", r.user.balance, "bankAccount", r.user.bankAccount, "bankName", r.user.bankName));

        s.route("POST", "/withdrawCashHistory/binding/account", r -> {
            String name = r.get("name"), account = r.get("account"), bankName = r.get("bankName");
            if (name == null || name.trim().isEmpty()) throw refuse("请输入持卡人姓名");
            if (account == null || !valid(account.trim())) throw refuse("输入的银行账有误，请重新输入");
            if (bankName == null || bankName.trim().isEmpty()) throw refuse("请选择开户银行");
            r.user.bankHolder = name.trim();
            r.user.bankAccount = account.trim();
            r.user.bankName = bankName.trim();
            return null;
        });

        s.route("POST", "/withdrawCashHistory/send/verifycode", r -> {
            if (r.user.bankAccount == null) throw refuse("请先绑定银行卡");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.user.smsCode = code;
            st.lastSmsCode = code;
            System.out.println("[sms] to " + r.user.phone + ": 您的提现验证码是" + code);
            return null;
        });

        s.route("POST", "/withdrawCashHistory/mapply", r -> {
            User u = r.user;
            if (u.smsCode == null || !u.smsCode.equals(r.get("verifyCode"))) throw refuse("验证码错误");
            if (u.bankAccount == null) throw refuse("请先绑定银行卡");
            if (!u.bankAccount.equals(r.get("bankNumber"))) throw refuse("银行卡与绑定的不一致");
            double amount;
            try {
                amount = Double.parseDouble(r.get("extractCost").trim());
            } catch (RuntimeException e) {
                throw refuse("请输入提现金额");
            }
            if (amount > u.balance) throw refuse("提现金额不能大于当前余额");
            if (amount < 50 || amount > 50000) throw refuse("提现金额不得低于50元或者大于50000元");
            u.balance = Math.round((u.balance - amount) * 100) / 100.0;
            u.smsCode = null;
            Cash k = new Cash();
            k.id = st.newId();
            k.userId = u.id;
            k.type = 2;
            k.amount = amount;
            k.bankName = u.bankName;
            k.bankAccount = u.bankAccount;
            k.time = st.now();
            st.cashes.add(k);
            return null;
        });

        // income and withdrawals, newest first
        s.route("POST", "/mobile/withdrawCash/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Cash k : st.cashes) {
                if (k.userId != r.user.id) continue;
                rows.add(obj("type", k.type, "cashCount", k.amount, "orgName", k.orgName,
                        "createTime", Store.format(k.time, "yyyy-MM-dd HH:mm")));
            }
            Collections.reverse(rows);
            return Server.page(rows, r);
        });

        // the card check service: answered as it is, without the envelope
        s.routeOpen("POST", "/validateAndCacheCardInfo.json", r -> {
            String cardNo = r.get("cardNo") == null ? "" : r.get("cardNo").trim();
            String bank = bank(cardNo);
            boolean validated = valid(cardNo) && (bank != null || !"true".equals(r.get("cardBinCheck")));
            List<Object> messages = new ArrayList<>();
            if (!validated) messages.add(obj("errorCodes", bank == null ? "CARD_BIN_NOT_MATCH" : "CARD_NUMBER_INVALID", "name", "cardNo"));
            String json = new Gson().toJson(obj("cardType", "DC", "bank", bank, "key", cardNo, "messages", messages,
                    "validated", validated, "stat", "ok"));
            return new Server.Raw("application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** 16 to 19 digits whose last one is the Luhn check digit of the others. */
    static boolean valid(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) return false;
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            if (n % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The bank code of the card's prefix, null when no prefix of the table matches. */
    static String bank(String cardNo) {
        for (String[] b : BINS) if (cardNo.startsWith(b[0])) return b[1];
        return null;
    }
}
