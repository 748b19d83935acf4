/*
 * Pages through consultation records from MyHuiZhen3PresenterImpl with status "2", ten per page.
 * Refresh, load-more, initData and onResume set inPage and call presenter.getData. loadData
 * receives each page and either replaces or extends dataLists, which backs the adapter. Rows open
 * HuiZhenDetailsActivity. Coming back resumes the fragment, so this class reloads through onResume
 * rather than a result callback.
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

public class StartedFragment extends BaseFragment<MyHuiZhen3PresenterImpl, MyHuiZhen3Contract.View> implements MyHuiZhen3Contract.View {

    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyHuizhen3Adapter2 intoAdapter;
    List<ConsultationListBean3.RecordsBean> dataLists = new ArrayList<>();
    int inPage = 1;
    private String size = "10";
    private String status = "2";
    private String keywords = "";

    @Override
    public void loadData(ConsultationListBean3 lists) {
        // Page 1 clears the earlier rows first, so the reload on each resume does not duplicate
        // them.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            intoAdapter.setNewData(dataLists);
            intoAdapter.notifyDataSetChanged();
        } else {
            dataLists.addAll(lists.getRecords());
            // The appended rows are announced, then load-more is ended.
            intoAdapter.notifyDataSetChanged();
            intoAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_started_fragment;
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
                // The spinner closes before the data comes back. inPage returns to 1 so loadData
                // replaces the list.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(inPage + "", size, status, keywords);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // After a refresh inPage is 1, so the first load-more requests "2".
                inPage++;
                presenter.getData(inPage + "", size, status, keywords);
            }
        });

        intoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 9999 is not checked anywhere in this class; the list is refreshed
                // by onResume instead.
                startActivityForResult(new Intent(mActivity, HuiZhenDetailsActivity.class).putExtra("id", dataLists.get(position).getConsulationId() + ""), 9999);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getData("" + inPage, size, status, keywords);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload while presenter is not yet set. Each resume restarts
        // from page 1, which drops the pages loaded by scrolling.
        if ( presenter != null ){
            inPage = 1;
            presenter.getData("" + inPage, size, status, keywords);
        }
    }
}
