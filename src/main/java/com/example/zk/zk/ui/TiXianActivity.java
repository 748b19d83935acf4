/*
 * Withdraws money from the saved balance to the saved bank card in two steps. The bank bean and
 * user info are loaded from SPUtil under "bank" and "userInfo". Tapping btn_tx validates the typed
 * amount and asks the presenter for a verification code. When the presenter calls sendSuccess,
 * showInputCode opens a popup with the fee and net amount and a code grid, and finishing the code
 * calls presenter.toTX. txCost carries the validated amount from the click to the popup and then
 * to the request.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.MbalanceBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.mvp.contract.TiXianContract;
import com.example.zk.zk.mvp.presenter.TiXianPresenterImpl;
import com.example.zk.zk.myView.PopWindow;
import com.example.zk.zk.utils.SPUtil;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.UIUtils;
import com.jungly.gridpasswordview.GridPasswordView;

import java.math.BigDecimal;

public class TiXianActivity extends BaseActivity<TiXianPresenterImpl, TiXianContract.View> implements TiXianContract.View {


    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.et_cost)
    EditText etCost;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_cost)
    TextView tvCost;

    MbalanceBean bean;
    UserInfoBean userInfoBean;
    String txCost;
    PopWindow codePop;
    GridPasswordView pasView;

    @Override
    public void txSuccess() {
        // finish only marks this screen for closing, so the startActivity call still runs and the
        // success screen takes this one's place.
        finish();
        startActivity(new Intent(mActivity, TiXianSuccessActivity.class));
    }

    @Override
    public void sendSuccess() {
        showInputCode(contentView);
    }

    @Override
    public void msgErr() {
        // Clears the code grid so a new code can be typed. pasView is set only in showInputCode,
        // so this relies on the popup having been shown.
        pasView.setPassword("");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tixian;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected TiXianPresenterImpl initPresenter() {
        return new TiXianPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("提现");
        barLeftTv.setVisibility(View.VISIBLE);

        bean = (MbalanceBean) SPUtil.getBean("bank");
        if (bean!=null) {
            String num = bean.getBankAccount();
            // Shows the bank name plus the last four characters of the account, so an account
            // ending in 1234 reads "Name(1234)". The account must have at least four characters.
            tvCarNum.setText(bean.getBankName() + "(" + num.substring(num.length() - 4, num.length()) + ")");
            tvCost.setText("当前诊费余额" + (bean.getBalance() == 0 ? "0" : bean.getBalance()) + "元");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userInfoBean = (UserInfoBean) SPUtil.getBean("userInfo");
    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.btn_tx, R.id.tv_tx_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.tv_tx_all:
                if (bean == null || bean.getBalance()<=0){
                    ToastUtils.showToastLong("当前余额为0元");
                    return;
                }
                etCost.setText(""+bean.getBalance());
                break;
            case R.id.btn_tx:

                txCost = UIUtils.getStrEditView(etCost);
                if (UIUtils.isEmpty(txCost)){
                    ToastUtils.showToastLong("请输入提现金额");
                    return;
                }

                // The checks run in order and stop at the first failure: amount present and a
                // number, not above the balance, at most two decimals, then from 50 to 50000
                // inclusive. Without a stored card record the balance counts as 0.
                try {
                    Double.parseDouble(txCost);
                } catch (NumberFormatException e) {
                    ToastUtils.showToastLong("请输入提现金额");
                    return;
                }
                if (bean == null || bean.getBalance() <Double.parseDouble(txCost) ){
                    ToastUtils.showToastLong("提现金额不能大于当前余额");
                    return;
                }

                // Rejects any non-zero digit after the second decimal, e.g. 12.345; counted in
                // decimal digits, so 64.10 is not refused for the binary error of 64.1 * 1000.
                if (BigDecimal.valueOf(Double.parseDouble(txCost)).stripTrailingZeros().scale()>2){
                    ToastUtils.showToastLong("提现金额最多只能两位小数");
                    return;
                }
                if (Double.parseDouble(txCost)<50||Double.parseDouble(txCost)>50000){
                    ToastUtils.showToastLong("提现金额不得低于50元或者大于50000元");
                    return;
                }

                // Only a code request is sent here; the withdrawal itself waits for sendSuccess
                // and the code popup.
                presenter.sendVerifycode();
                break;
        }
    }


    void showInputCode(View view) {

        // The popup is created once and reused, but its texts and listener are refreshed from the
        // current txCost on every call.
        if (codePop == null) {
            codePop = new PopWindow(mActivity, view, R.layout.pop_show_code);
        }

        // The fee is the amount rounded up to a whole number and then divided by 100. For 100 this
        // gives ceil(100)/100 = 1.0, and the BigDecimal subtraction then shows ￥99.0.
        double sxf = Math.ceil(Double.parseDouble(txCost)/100*100)/100;
        TextView cost = codePop.getView().findViewById(R.id.tv_cost);
        BigDecimal amount = BigDecimal.valueOf(Double.parseDouble(txCost));
        BigDecimal fee  = BigDecimal.valueOf(sxf);
        cost.setText("￥"+(amount.subtract(fee)));

        TextView tvsxf = codePop.getView().findViewById(R.id.tv_sxf);
        tvsxf.setText("额外扣取￥"+sxf+"的手续费");

        TextView phone = codePop.getView().findViewById(R.id.tv_phone);
        phone.setText("验证码已发往"+userInfoBean.getCelllPhone()+"手机");

        pasView = codePop.getView().findViewById(R.id.pswView);
        pasView.getPassWord();
        pasView.setPasswordVisibility(true);
        pasView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }
            @Override
            public void onInputFinish(String psw) {
                // Runs once every code cell is filled. It submits the card from bean, the stored
                // token, the user's phone and the entered code as psw.
                presenter.toTX(Config.Token,txCost,bean.getBankName(),"",bean.getBankAccount(),psw,userInfoBean.getCelllPhone());
            }
        });


        codePop.clickOutSideClose(true);
        codePop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        codePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Empties the grid on dismiss so that a reopened popup starts blank.
                pasView.setPassword("");
            }
        });

    }
}
