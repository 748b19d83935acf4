/*
 * Shows a paged list of consultation records fetched through HuiZhenInvitationPresenterImpl with
 * status "2". Pull-to-refresh, load-more, the first load and any return from the detail screen all
 * set inPage and call presenter.getData. The presenter answers through loadData, where page 1
 * replaces dataLists and a later page extends it. Tapping a row opens HuiZhenDetailsActivity for
 * that record.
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
import com.example.zk.zk.mvp.contract.HuiZhenInvitationContract;
import com.example.zk.zk.mvp.presenter.HuiZhenInvitationPresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyReceivedInvitationFragment extends BaseFragment<HuiZhenInvitationPresenterImpl, HuiZhenInvitationContract.View> implements HuiZhenInvitationContract.View {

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
     * Backs the adapter and the row clicks. A click's position is read straight from this list, so
     * it must keep the same order as the adapter's rows.
     */
    List<ConsultationListBean3.RecordsBean> dataLists = new ArrayList<>();
    /**
     * Holds the page to request next as an int, turned into a string on each call, so 3 is sent as
     * "3".
     */
    int inPage = 1;
    private String size = "10";
    private String status = "2";
    private String keywords = "";

    @Override
    public void loadData(ConsultationListBean3 lists) {
        // loadData has no page parameter, so it goes by inPage as the request left it. A page-1
        // answer replaces everything already shown.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            intoAdapter.setNewData(dataLists);
            intoAdapter.notifyDataSetChanged();
        } else {
            dataLists.addAll(lists.getRecords());
            // The appended rows are announced, then the adapter's load-more state is ended.
            intoAdapter.notifyDataSetChanged();
            intoAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_my_received_invitation_fragment;
    }

    @Override
    protected boolean isinitData() {
        return false;
    }

    @Override
    protected HuiZhenInvitationPresenterImpl initPresenter() {
        return new HuiZhenInvitationPresenterImpl();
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
                // The spinner stops at once, before the request returns. Resetting inPage makes
                // loadData treat the answer as a fresh first page.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(inPage + "", size, status, keywords);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // inPage moves ahead before the request, so two load-mores from page 1 ask for "3"
                // with size "10".
                inPage++;
                presenter.getData(inPage + "", size, status, keywords);
            }
        });

        intoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The consultation id is sent as a string extra. Request code 9999 must match the
                // check in onActivityResult.
                startActivityForResult(new Intent(mActivity, HuiZhenDetailsActivity.class).putExtra("id", dataLists.get(position).getConsulationId() + ""), 9999);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getData("" + inPage, size, status, keywords);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read, so even a cancelled detail screen triggers the page-1 reload.
        if (requestCode == 9999) {
            //从详情返回列表需要重新获取数据
            inPage = 1;
            presenter.getData("" + inPage, size, status, keywords);
        }
    }
}
