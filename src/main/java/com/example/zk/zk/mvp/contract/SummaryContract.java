/*
 * conclusion posts the text for the given id, and conclusionSuccess reports that it was saved.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

public interface SummaryContract {
    interface View extends BaseView {

        void conclusionSuccess();
    }

    interface Presenter {

        void conclusion(String id, String text);

    }

}
