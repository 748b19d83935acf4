/*
 * Binds the swipe-to-load views of the shared fragment_my_into layout and gives BaseFragment a new
 * MyInfoPresenterImpl. Its view setup, data and loadData hooks have empty bodies, and nothing in
 * the class assigns the adapter, list or page fields.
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
import com.example.zk.zk.mvp.contract.MyInfoContract;
import com.example.zk.zk.mvp.presenter.MyInfoPresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;

import java.util.ArrayList;
import java.util.List;

public class MyInto2Fragment extends BaseFragment<MyInfoPresenterImpl, MyInfoContract.View> implements MyInfoContract.View {
    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    /**
     * Declared as a plain RecyclerView, although MyIntoFragment binds the same id as
     * RecyclerViewForEmpty; the binding's cast must match this declared type.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyHuizhenAdapter intoAdapter;
    List<ConsultationListBean.RecordsBean> dataLists = new ArrayList<>();
    int inPage = 1;

    @Override
    protected int getContentView() {
        // MyIntoFragment uses the same layout, so both fragments rely on the same four view ids.
        return R.layout.fragment_my_into;
    }

    @Override
    protected boolean isinitData() {
        return false;
    }
    @Override
    protected MyInfoPresenterImpl initPresenter() {
        return new MyInfoPresenterImpl();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(TransformListBean data) {

    }
}
