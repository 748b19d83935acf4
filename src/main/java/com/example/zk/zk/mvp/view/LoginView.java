package com.example.zk.zk.mvp.view;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.UserInfoBean;

/**
 * Login screen: told the signed-in user when the login succeeds.
 */
public interface LoginView extends BaseView {

    void login(UserInfoBean userInfoBean);
}
