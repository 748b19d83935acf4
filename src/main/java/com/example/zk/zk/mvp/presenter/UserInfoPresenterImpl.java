/*
 * Supplies user data to a profile view in two ways. getUserInfo hands over a newly constructed
 * UserInfoBean without making any request. getUser fetches the current user from the server with
 * the global Config.Token and passes its data to the view.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.UserBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.UserInfoContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class UserInfoPresenterImpl extends BasePresenterImpl<UserInfoContract.View> implements UserInfoContract.Presenter {

    Model model = new ModelImpl();

    @Override
    public void getUserInfo() {
        getMvpView().LoadUserInfo(new UserInfoBean());
    }

    @Override
    public void getUser() {
        model.userinfo(Config.Token).subscribe(new MyObserver2<BaseResult<UserBean>>("/mobile/userinfo", getMvpView()){
            @Override
            protected void next(BaseResult<UserBean> t) {
                    // Whatever getData returns goes straight to the view's load, with no null
                    // check on it.
                    getMvpView().load(t.getData());
            }
            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
