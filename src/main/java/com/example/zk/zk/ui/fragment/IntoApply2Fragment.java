/*
 * Declares a fragment on the fragment_into_apply layout with IntoApplyPresenterImplt as its
 * presenter, and binds the same four swipe-list views as its siblings. initView, initData and the
 * loadData callback have empty bodies, so it sends no requests and shows nothing from responses.
 */
package com.example.zk.zk.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.MyHuizhenAdapter;
import com.example.zk.zk.base.BaseFragment;
import com.example.zk.zk.bean.ConsultationListBean;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.mvp.contract.IntoApplyContract;
import com.example.zk.zk.mvp.presenter.IntoApplyPresenterImplt;
import com.example.zk.zk.myView.CustomRefreshHeadView;

import java.util.ArrayList;
import java.util.List;

public class IntoApply2Fragment extends BaseFragment<IntoApplyPresenterImplt, IntoApplyContract.View> implements IntoApplyContract.View {

    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyHuizhenAdapter intoApplyAdapter;

    List<ConsultationListBean.RecordsBean> dataLists=new ArrayList<>();

    @Override
    public void loadData(TransformListBean bean) {

    }

    @Override
    protected int getContentView() {
        // Same layout as IntoApplyFragment, so the bound ids come from that layout.
        return R.layout.fragment_into_apply;
    }

    @Override
    protected boolean isinitData() {
        return false;
    }

    @Override
    protected IntoApplyPresenterImplt initPresenter() {
        return new IntoApplyPresenterImplt();
    }

    @Override
    protected void initView() {

    }

    int inPage=1;

    @Override
    protected void initData() {

    }

}
