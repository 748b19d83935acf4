/*
 * Drives the fee-withdrawal screen. On each onResume the presenter's getUserCost is called, and
 * the LoadUserCost callback shows the balance. It also writes "isBindingBankCard" to SPUtil
 * according to whether a bank account came back. The withdraw button reads that stored flag, not
 * the bean, to choose between the bank-card binding screen and the withdrawal screen. Until the
 * callback has run, a value saved earlier, or false when the key is missing, decides where the
 * button goes.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.MbalanceBean;
import com.example.zk.zk.mvp.contract.WithDrawalsContract;
import com.example.zk.zk.mvp.presenter.WithDrawalsPresenterImpl;
import com.example.zk.zk.utils.SPUtil;

/**
 * 诊费提现
 */
public class WithDrawalsActivity extends BaseActivity<WithDrawalsPresenterImpl,WithDrawalsContract.View> implements WithDrawalsContract.View {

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
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.btn_withdrawals)
    Button btnWithdrawals;


    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected WithDrawalsPresenterImpl initPresenter() {
        return new WithDrawalsPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("诊费提现");
        barLeftTv.setVisibility(View.VISIBLE);
        // The right bar text is made visible because onViewClicked routes taps on it to the detail
        // screen.
        barRightTv.setVisibility(View.VISIBLE);
        barRightTv.setText("明细");
    }

    /**
     * Nothing is loaded here; the balance request sits in onResume so it repeats each time the
     * screen returns.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {



    }

    @Override
    public void LoadUserCost(MbalanceBean mbalanceBean) {
        // The balance is shown unconditionally after "￥", with no zero special case as in
        // UserInfoActivity.
        tvCost.setText("￥"+mbalanceBean.getBalance());
        // The stored flag follows the server's answer, so a card bound earlier or by another
        // user on this device does not send the button to the withdrawal screen.
        if (mbalanceBean.getBankAccount()==null){
            btnWithdrawals.setText("绑定银行卡");
            SPUtil.put("isBindingBankCard",false);
        }else {
            btnWithdrawals.setText("提现");
            SPUtil.put("isBindingBankCard",true);
            // The whole MbalanceBean is saved under "bank" only when an account exists. The false
            // branch leaves any earlier "bank" entry untouched.
            SPUtil.putBean("bank",mbalanceBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载卡余額
        if (presenter!=null){
            presenter.getUserCost();
        }
    }

    @OnClick({R.id.bar_arrow_img,R.id.lin_return,R.id.bar_right_tv,R.id.btn_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                finish();
                break;
            case R.id.bar_right_tv:
                startActivity(new Intent(mActivity,CostDetailedActivity.class));
                break;
            case R.id.btn_withdrawals://提现
                // Reading with a default of false means a missing key sends the user to
                // BinDingBankCardActivity.
                Boolean isBinding = (Boolean) SPUtil.get("isBindingBankCard", false);
                if (!isBinding){

                    startActivity(new Intent(mActivity,BinDingBankCardActivity.class));
                }else {
                    startActivity(new Intent(mActivity,TiXianActivity.class));
                }
                break;
        }
    }


}
