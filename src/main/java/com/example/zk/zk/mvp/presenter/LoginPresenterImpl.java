/*
 * Presenter for the login screen. login rejects a missing phone or password with a toast before
 * anything else. It then creates the model, shows the view's dialog and sends the credentials. On
 * success it copies the entered phone and password onto the returned user bean and hands that bean
 * to the view.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.mvp.view.LoginView;
import com.example.zk.zk.utils.ToastUtils;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    Model model;

    @Override
    public void loginFromThirdParty(String  type,String union_json) {

    }

    @Override
    public void bindThirdParty(String user_id, String type, String union_json, String method) {

    }

    @Override
    public void login(final String phone, final String pwd) {
        // Null and the empty string are rejected, but a value made only of spaces passes. The
        // toasts say the account, or on the next check the password, cannot be empty, and no
        // request is made.
        if(phone == null || "".equals(phone) ){
            ToastUtils.showToastLong("账号不能为空");
            return;
        }
        if(pwd == null || "".equals(pwd) ){
            ToastUtils.showToastLong("密码不能为空");
            return;
        }
        // The model is created here on each valid attempt rather than at construction, so it stays
        // null until a login passes validation.
        model = new ModelImpl();
        getMvpView().showDialog(false);
        model.login(phone,pwd).subscribe(new MyObserver2<BaseResult<UserInfoBean>>("/mobile/login", getMvpView()){

            @Override
            protected void next(BaseResult<UserInfoBean> userInfoBeanBaseResult) {
                if(userInfoBeanBaseResult.getData() != null){
                    UserInfoBean userInfoBean = userInfoBeanBaseResult.getData();
                    // phone and pwd are final so the anonymous observer can capture them; the
                    // server's bean is completed with them before the view receives it.
                    userInfoBean.setCelllPhone(phone);
                    userInfoBean.setPassword(pwd);
                    getMvpView().login(userInfoBean);
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage());
            }
        });
    }

    @Override
    public void isLogin() {

    }
}
