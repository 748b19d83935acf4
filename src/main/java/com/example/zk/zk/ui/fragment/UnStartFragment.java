/*
 * Lists consultation records for one status in a paged, pull-to-refresh list backed by
 * MyHuiZhen3PresenterImpl, with page size, status and keyword held as fixed strings. First load,
 * refresh and onResume reset inPage to 1 before calling getData, while load-more increments it
 * first. The presenter replies through loadData, which replaces or appends depending on inPage.
 * dataLists is the single list the adapter shows and item clicks index into.
 */
package com.example.zk.zk.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.MyHuizhen3Adapter2;
import com.example.zk.zk.base.BaseFragment;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.mvp.contract.MyHuiZhen3Contract;
import com.example.zk.zk.mvp.presenter.MyHuiZhen3PresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待开始
 * Paged list of consultations with status "1", shown 10 per page.
 */

public class UnStartFragment extends BaseFragment<MyHuiZhen3PresenterImpl, MyHuiZhen3Contract.View> implements MyHuiZhen3Contract.View {


    MyHuizhen3Adapter2 intoAdapter;

    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * Given to the adapter at construction and passed again to setNewData, so the adapter rows and
     * click positions refer to the same list.
     */
    List<ConsultationListBean3.RecordsBean> dataLists = new ArrayList<>();
    /**
     * Sent as a string, e.g. 3 becomes "3"; a value of 1 marks the next response as a replacement
     * rather than an append.
     */
    int inPage = 1;

    private String size = "10";
    private String status = "1";
    private String keywords = "";

    @Override
    protected int getContentView() {
        return R.layout.layout_unstart_fragment;
    }

    @Override
    public void loadData(ConsultationListBean3 lists) {
        // Only page 1 clears, so a refresh or resume discards earlier pages while later pages are
        // appended.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            intoAdapter.setNewData(dataLists);
            intoAdapter.notifyDataSetChanged();
        } else {
            dataLists.addAll(lists.getRecords());
            intoAdapter.notifyDataSetChanged();
            // Ends the adapter's own load-more state; the layout's footer spinner was already
            // stopped in onLoadMore.
            intoAdapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean isinitData() {
        return false;
    }

    @Override
    protected MyHuiZhen3PresenterImpl initPresenter() {
        return new MyHuiZhen3PresenterImpl();
    }

    @Override
    protected void initView() {

        intoAdapter = new MyHuizhen3Adapter2(R.layout.adapter_item_my_huizhen, dataLists);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeTarget.setAdapter(intoAdapter);
        intoAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) swipeTarget.getParent());

        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(inPage+"", size, status, keywords);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops the footer spinner right away rather than after loadData. After two
                // load-mores from page 1, the request asks for "3".
                swipeToLoad.setLoadingMore(false);
                inPage++;
                presenter.getData(inPage+"", size, status, keywords);
            }
        });

        intoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closing the details screen resumes this fragment, and onResume then reloads page
                // 1. The consultation id is sent as a string extra.
                startActivityForResult(new Intent(mActivity, HuiZhenDetailsActivity.class).putExtra("id", dataLists.get(position).getConsulationId() + ""), 9999);
            }
        });
    }


    @Override
    protected void initData() {
        presenter.getData(inPage+"", size, status, keywords);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload while presenter is unset. Otherwise every resume,
        // including return from details, replaces the list with page 1.
        if (presenter !=null ){
            inPage = 1;
            presenter.getData(inPage+"", size, status, keywords);
        }

    }
}
