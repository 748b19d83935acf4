/*
 * Declares empty view and presenter roles; the view inherits only BaseView.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

public interface PermissionsContract {
    interface View extends BaseView {

    }

    interface Presenter {

    }
}
