package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.mvp.contract.ProblemContract;

public class ProblemPresenterImpl extends BasePresenterImpl<ProblemContract.View>implements ProblemContract.Presenter {
    @Override
    public void submit(String content) {
        // Reports success at once without sending content anywhere.
        getMvpView().submitSuccess();

    }
}
