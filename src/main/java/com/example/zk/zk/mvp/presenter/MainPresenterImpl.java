/*
 * Presenter for the main screen that loads a page of posts, the home data and the app version
 * through the model. Each of these three shows the view's dialog and subscribes a MyObserver2
 * tagged with the endpoint path. It forwards non-null data to the matching view callback and shows
 * a long toast on error. Posts and home data use the shared Config.Token, while the version
 * request sends no token.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.AppVersionBean;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.HomeData;
import com.example.zk.zk.bean.MainBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.mvp.view.MainView;
import com.example.zk.zk.utils.ToastUtils;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {
    Model model ;

    {
        model = new ModelImpl();
    }

    @Override
    public void loadMainPost(String current) {
        getMvpView().showDialog(false);
        // Posts are fetched ten at a time; current chooses the page and is passed through as a
        // string.
        model.msgALL(Config.Token,current,"10").subscribe(new MyObserver2<BaseResult<MainBean>>("/mobile/msg/all", getMvpView()) {


            @Override
            protected void next(BaseResult<MainBean> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().loadMainPostSuccess(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getMainData() {
        getMvpView().showDialog(false);
        // Home data takes no argument beyond the token, so repeated calls ask for the same
        // resource.
        model.homeData(Config.Token).subscribe(new MyObserver2<BaseResult<HomeData>>("/mobile/home", getMvpView()) {
            @Override
            protected void next(BaseResult<HomeData> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().loadMainDataSuccess(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }


    @Override
    public void getAllIllness() {

    }

    @Override
    public void getAllDoctor(String type) {

    }



    @Override
    public void getVersionCode() {
        getMvpView().showDialog(false);
        // The version lookup takes no token, so this can run before Config.Token is set.
        model.getAppVersion().subscribe(new MyObserver2<BaseResult<AppVersionBean>>("/mobile/app/version", getMvpView()) {


            @Override
            protected void next(BaseResult<AppVersionBean> baseResult) {
                if(baseResult.getData() != null){
                    getMvpView().versionCodeSuccess(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
