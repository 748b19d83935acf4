/*
 * Declares an empty presenter for the permissions contract; it adds nothing to BasePresenterImpl.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.mvp.contract.PermissionsContract;

public class PermissionsPresenterImpl extends BasePresenterImpl<PermissionsContract.View>
 implements PermissionsContract.Presenter{
}
