/*
 * Sends a piece of feedback text with Config.Token and tells the view when the request succeeds,
 * or shows a toast when it fails.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.ProblemContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class ProblemPresenterImpl extends BasePresenterImpl<ProblemContract.View>implements ProblemContract.Presenter {
    Model model = new ModelImpl();
    @Override
    public void submit(String content) {
        // No showDialog call comes before this request, and the body of the EmptyBean result is
        // not read.
        model.feedback(Config.Token,content).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/mobile/feedback", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().submitSuccess();
            }

            @Override
            protected void onError(Exception e) {
                // The message goes to the toast without the +"" used in the other presenters, so a
                // null message is passed as null.
                ToastUtils.showToastLong(e.getMessage());
            }
        });

    }
}
