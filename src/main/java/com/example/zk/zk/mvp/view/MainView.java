package com.example.zk.zk.mvp.view;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.AppVersionBean;
import com.example.zk.zk.bean.HomeData;
import com.example.zk.zk.bean.MainBean;

/**
 * Home screen: the message feed page, the counters and the latest app version.
 */
public interface MainView extends BaseView {

    void loadMainPostSuccess(MainBean mainBean);

    void loadMainDataSuccess(HomeData homeData);

    void versionCodeSuccess(AppVersionBean appVersionBean);
}
