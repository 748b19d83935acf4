/*
 * Contract for login actions: third-party sign-in and binding, phone-and-password login, and a
 * login-state check.
 */
package com.example.zk.zk.mvp.presenter;

public interface LoginPresenter {
    void loginFromThirdParty(String type,String union_json);
    void bindThirdParty(String user_id,String type,String union_json,String method);
    void login(String phone,String pwd);
    void isLogin();
}
