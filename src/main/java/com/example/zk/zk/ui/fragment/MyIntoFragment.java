/*
 * Lists records from the presenter page by page, with pull-to-refresh and load-more, and opens
 * ZhuanZhenDetailsActivity for a tapped row. initView wires the adapter to dataLists and fixes the
 * query at type "out" with empty keywords. The first load, a refresh, a load-more and a return
 * from details each call presenter.getData with the current inPage, and the presenter answers
 * through loadData. inPage both selects the page to request and tells loadData whether to replace
 * the rows or append to them.
 */
package com.example.zk.zk.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.MyZhuanzhenAdapter2;
import com.example.zk.zk.base.BaseFragment;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.mvp.contract.MyInfoContract;
import com.example.zk.zk.mvp.presenter.MyInfoPresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.myView.RecyclerViewForEmpty;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyIntoFragment extends BaseFragment<MyInfoPresenterImpl, MyInfoContract.View>
        implements MyInfoContract.View {
    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerViewForEmpty swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyZhuanzhenAdapter2 intoAdapter2;
    List<TransformListBean.RecordsBean> dataLists = new ArrayList<>();
    /**
     * Pages start at 1. The page number is sent as a string and checked in loadData to choose
     * between replacing and appending.
     */
    int inPage = 1;
    private String keywords, type;

    @Override
    protected int getContentView() {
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
        intoAdapter2 = new MyZhuanzhenAdapter2(R.layout.adapter_item_my_huizhen, dataLists);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeTarget.setAdapter(intoAdapter2);
        // The empty view is attached to the RecyclerView's parent, which must therefore be a
        // ViewGroup; it shows while dataLists has no rows.
        intoAdapter2.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) swipeTarget.getParent());
        // initData reads type and keywords, so initView has to run first or the first request goes
        // out with null values.
        type = "out";
        keywords = "";
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner closes at once rather than when data arrives, and resetting inPage
                // to 1 makes loadData replace the list.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(type, keywords, inPage + "");
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // inPage advances before the response arrives; for example, if each page holds 10
                // rows, page 2 takes the list from 10 rows to 20.
                inPage++;
                presenter.getData(type, keywords, inPage + "");
            }
        });
        intoAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Sends the row's id as a string with role "1"; request code 9999 is what
            // onActivityResult matches to trigger a reload.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 去转诊详情
                startActivityForResult(new Intent(mActivity, ZhuanZhenDetailsActivity.class)
                        .putExtra("id", dataLists.get(position).getTransformId() + "")
                        .putExtra("role", "1"), 9999);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getData(type, keywords, inPage + "");
    }

    @Override
    public void loadData(TransformListBean data) {
        // Page 1 covers the first load, a refresh and a return from details; each clears the list
        // so that earlier rows are not kept.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(data.getRecords());
            intoAdapter2.setNewData(dataLists);
        } else {
            // Appended records are not passed to setNewData; the adapter, backed by this same
            // list, is told of them here.
            dataLists.addAll(data.getRecords());
            intoAdapter2.notifyDataSetChanged();
            // loadMoreComplete ends the adapter's load-more state so that it can fire again.
            intoAdapter2.loadMoreComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 9999, including a cancelled return, reloads the list from
        // page 1.
        if (requestCode == 9999) {
            inPage = 1;
            presenter.getData(type, keywords, inPage + "");
        }
    }
}
