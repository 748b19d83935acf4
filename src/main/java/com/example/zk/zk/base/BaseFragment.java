/*
 * Base of the list fragments, the twin of BaseActivity: onCreateView inflates the subclass layout,
 * binds views with ButterKnife, creates and attaches the presenter, then calls initView and
 * initData (right away, or when the page is first shown if isinitData() returns true). The
 * fragment is the BaseView its presenter talks to; onDestroyView detaches the presenter.
 */
package com.example.zk.zk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.example.zk.zk.http.ReadException;
import com.example.zk.zk.utils.ToastUtils;

public abstract class BaseFragment<P extends BasePresenter<V>, V extends BaseView> extends Fragment implements BaseView {

    protected Activity mActivity;
    /**
     * Null until onCreateView; subclasses check it in onResume.
     */
    protected P presenter;

    private Unbinder unbinder;
    private Dialog dialog;
    private boolean viewCreated;
    private boolean dataLoaded;

    protected abstract int getContentView();

    /**
     * true: initData waits until the page is first shown to the user; false: it runs with initView.
     */
    protected abstract boolean isinitData();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView();
        viewCreated = true;
        if (!isinitData() || getUserVisibleHint()) {
            loadData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            loadData();
        }
    }

    private void loadData() {
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        viewCreated = false;
        dataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void showDialog(Boolean cancelable) {
        if (dialog == null) {
            dialog = DialogUIUtils.showLoading(mActivity, "请稍等...", false, false, false, true).show();
        }
        dialog.setCanceledOnTouchOutside(false);
        if (cancelable != null) {
            dialog.setCancelable(cancelable);
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            DialogUIUtils.dismiss(dialog);
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public Context getBaseViewContext() {
        return mActivity;
    }

    @Override
    public void noAnywayData() {
        ToastUtils.showToastShort("没有数据");
    }

    @Override
    public void noLoadMoreData() {
        ToastUtils.showToastShort("没有更多数据了");
    }

    @Override
    public void error(int code, ReadException e) {
        ToastUtils.showToastShort("网络异常");
    }

    @Override
    public void setMessage(String message, ReadException e) {
        if (message != null) {
            ToastUtils.showToastShort(message);
        }
        if (e != null) {
            e.printStackTrace();
        }
    }
}
