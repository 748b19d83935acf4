/*
 * Shows a paged, pull-to-refresh list of consultation records fetched through
 * MyHuiZhen3PresenterImpl. Each request sends the page counter inPage with size, status and
 * keywords. The presenter answers through loadData, which replaces the list when inPage is 1 and
 * appends otherwise. Refresh and resume reset inPage to 1 and load-more advances it, so inPage is
 * the state that tells loadData how to merge each response. Tapping a row opens the details screen
 * for that row's consultation id.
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

public class CompleteFragment extends BaseFragment<MyHuiZhen3PresenterImpl, MyHuiZhen3Contract.View> implements MyHuiZhen3Contract.View {

    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyHuizhen3Adapter2 intoAdapter;

    /**
     * Rows behind the list; the click handler looks rows up here by adapter position, so this list
     * must stay in the order the adapter shows.
     */
    List<ConsultationListBean3.RecordsBean> dataLists=new ArrayList<>();

    @Override
    public void loadData(ConsultationListBean3 lists) {

        // inPage chooses the merge: 1 means a fresh first page, so earlier rows are dropped; any
        // higher page is appended below them. Example: after two load-mores inPage is 3, and the
        // records of page 3 follow those of pages 1 and 2.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            intoAdapter.setNewData(dataLists);
            intoAdapter.notifyDataSetChanged();
        } else {
            // The adapter was built on dataLists; the appended rows are announced to it here, as
            // loadMoreComplete only ends the loading state.
            dataLists.addAll(lists.getRecords());
            intoAdapter.notifyDataSetChanged();
            intoAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_complete_fragment;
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
        intoAdapter =new MyHuizhen3Adapter2(R.layout.adapter_item_my_huizhen,dataLists);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeTarget.setAdapter(intoAdapter);
        // The empty layout is inflated into the RecyclerView's parent and shows while the adapter
        // has no rows.
        intoAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) swipeTarget.getParent());
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner is closed at once; inPage is reset before the request so that
                // loadData takes the replacing branch for the answer.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(""+inPage,size,status,keywords);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // Incremented before the request so the next page is asked for: from 1 it becomes
                // 2, and the presenter receives "2", "10", status and keywords.
                inPage += 1;
                presenter.getData(""+inPage,size,status,keywords);

            }
        });
        intoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(
                        new Intent(mActivity, HuiZhenDetailsActivity.class)
                                .putExtra("id", "" + dataLists.get(position).getConsulationId())
                        , 9999
                );

            }
        });
    }

    /**
     * Current page, counted from 1; each request sends it as a string, and loadData reads it.
     */
    int inPage=1;

    private String size = "10";
    /**
     * Sent unchanged with every request from this fragment, along with the page size "10" and the
     * empty keyword.
     */
    private String status = "3";
    private String keywords="";

    @Override
    protected void initData() {
        presenter.getData(""+inPage,size,status,keywords);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload when no presenter exists; resetting to page 1 makes the
        // reload replace the list rather than append to it.
        if (presenter != null) {
            inPage = 1;
            presenter.getData(""+inPage,size,status,keywords);
        }
    }
}
