/*
 * getUser and getUserInfo take no arguments and deliver different beans: UserBean through load and
 * UserInfoBean through LoadUserInfo.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.UserBean;
import com.example.zk.zk.bean.UserInfoBean;

public interface UserInfoContract {
    interface View extends BaseView {

        void load(UserBean bean);

        void LoadUserInfo(UserInfoBean userInfoBean);

    }

    interface Presenter {
        void getUser();
        void getUserInfo();
    }
}
