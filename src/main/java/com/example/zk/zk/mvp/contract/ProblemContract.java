/*
 * submit sends the entered text as content, and submitSuccess reports that it went through.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

public interface ProblemContract {
    interface View extends BaseView {

        void submitSuccess();

    }

    interface Presenter {
        void submit(String content);
    }
}
