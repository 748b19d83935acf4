/*
 * Binds a bank card as the withdrawal account in two server round trips. The typed number is first
 * checked through the presenter, and its answer gives the bank name; only once that name is known
 * is the bind request sent. bankName holds the check's answer, and a text watcher clears it on
 * every edit of the number. bindAfterCheck chains the two calls so that a single press of the
 * button can do both.
 */
package com.example.zk.zk.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.contract.BinDingBankCardContract;
import com.example.zk.zk.mvp.presenter.BinDingBankCardPresenterImpl;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.UIUtils;

/**
 * 绑定银行卡: the card number is checked first, which gives the bank's name, then the holder's
 * name, the number and that bank are bound as the withdrawal account.
 */
public class BinDingBankCardActivity extends BaseActivity<BinDingBankCardPresenterImpl, BinDingBankCardContract.View> implements BinDingBankCardContract.View {
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    /**
     * Bank of the number now in the field; null until the check answers.
     */
    String bankName;
    /**
     * Set when the bind button is pressed before the number was checked, so the bind follows the
     * check's answer.
     */
    boolean bindAfterCheck = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_binding_bank_card;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected BinDingBankCardPresenterImpl initPresenter() {
        return new BinDingBankCardPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barLeftTv.setVisibility(View.VISIBLE);
        barRightImg.setVisibility(View.GONE);
        barRightTv.setVisibility(View.GONE);
        barTitle.setText("绑定银行卡");
        // A changed number needs a new check.
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing bankName makes the next press check the number again. Clearing
                // bindAfterCheck cancels a bind that was waiting for a check, so when that check
                // answers it only fills the bank name.
                bankName = null;
                bindAfterCheck = false;
                tvBankName.setText("");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.bar_arrow_img, R.id.lin_return, R.id.btn_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                // The back arrow and the return area both just close the screen.
                finish();
                break;
            case R.id.btn_binding:
                binding();
                break;
        }
    }

    /**
     * Checks the input, then picks the step. With no bank known yet, it sets bindAfterCheck and
     * asks for the check; once bankName is set, it binds. For example, the first press with both
     * fields filled only starts the check, and the check's answer calls binding() again, which
     * then binds.
     */
    void binding() {
        String name = UIUtils.getStrEditView(etCardName);
        // Spaces are removed, so a number typed in groups such as "1234 5678" is sent as
        // "12345678".
        String cardNumber = UIUtils.getStrEditView(etCardNumber).replace(" ", "");
        // The name is checked before the number, so with both fields empty only the name prompt
        // shows.
        if (UIUtils.isEmpty(name)) {
            ToastUtils.showToastLong("请输入持卡人姓名");
            return;
        }
        if (UIUtils.isEmpty(cardNumber)) {
            ToastUtils.showToastLong("请输入银行卡号");
            return;
        }
        if (bankName == null) {
            bindAfterCheck = true;
            presenter.validateAndCacheCardInfo(cardNumber);
        } else {
            presenter.binDingBankCard(name, cardNumber, bankName);
        }
    }

    @Override
    public void validateAndCacheCardInfoSuccess(String resultStr) {
        // A null or empty answer means no bank was found. The waiting bind is dropped and bankName
        // stays null, so the next press checks the card again.
        if (resultStr == null || "".equals(resultStr)) {
            bindAfterCheck = false;
            ToastUtils.showToastLong("无法识别该卡的开户银行");
            return;
        }
        // Keeps the answer, so later presses bind straight away while the number is unchanged.
        bankName = resultStr;
        tvBankName.setText(resultStr);
        if (bindAfterCheck) {
            // Posted, so the bind starts after the check's loading dialog has been closed.
            tvBankName.post(new Runnable() {
                @Override
                public void run() {
                    // Runs from the start again and reads both fields anew. With bankName now set,
                    // it goes on to binDingBankCard.
                    binding();
                }
            });
        }
    }

    @Override
    public void binDingSuccess() {
        ToastUtils.showToastLong("绑定成功");
        // Closing after success returns the user to the previous screen.
        finish();
    }
}
