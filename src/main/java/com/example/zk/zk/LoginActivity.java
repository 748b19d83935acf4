/*
 * Login screen: account and password go to LoginPresenterImpl. On success the token, the
 * logged-in flag and the user bean are stored (StartActivity and the other screens read them
 * back), Config.Token is set and the main screen opens in place of this one.
 */
package com.example.zk.zk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.mvp.presenter.LoginPresenterImpl;
import com.example.zk.zk.mvp.view.LoginView;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.utils.SPUtil;

public class LoginActivity extends BaseActivity<LoginPresenterImpl, LoginView> implements LoginView {

    EditText etAccount;
    EditText etPassword;
    Button btnLogin;

    @Override
    public void login(UserInfoBean userInfoBean) {
        SPUtil.put("token", userInfoBean.getToken());
        SPUtil.put("isLogin", true);
        SPUtil.putBean("userInfo", userInfoBean);
        Config.Token = userInfoBean.getToken();
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenterImpl initPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing to go back to from here, so the bar shows only the title.
        ((ImageView) $(R.id.bar_arrow_img)).setVisibility(View.GONE);
        ((ImageView) $(R.id.bar_right_img)).setVisibility(View.GONE);
        ((TextView) $(R.id.bar_title)).setText("登录");
        etAccount = $(R.id.et_account);
        etPassword = $(R.id.et_password);
        btnLogin = $(R.id.btn_login);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            presenter.login(etAccount.getText().toString().trim(), etPassword.getText().toString());
        }
    }
}
