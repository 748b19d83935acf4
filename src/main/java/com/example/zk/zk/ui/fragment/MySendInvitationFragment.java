/*
 * Lists consultation records from HuiZhenInvitationPresenterImpl for status "1", in pages of ten.
 * The refresh and load-more handlers, initData and the return from HuiZhenDetailsActivity each set
 * inPage and call presenter.getData. The presenter delivers each page to loadData, which either
 * replaces or extends dataLists. The adapter and the row-click handler both read that one list.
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

public class MySendInvitationFragment extends BaseFragment<HuiZhenInvitationPresenterImpl, HuiZhenInvitationContract.View> implements HuiZhenInvitationContract.View {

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
    /**
     * Sent unchanged with every request. It is the only request value that differs from
     * MyReceivedInvitationFragment.
     */
    private String status = "1";
    private String keywords = "";

    @Override
    public void loadData(ConsultationListBean3 lists) {
        // inPage decides the branch, so it must still hold the requested page when the response
        // arrives. Here the first page reaches the adapter through setNewData.
        if ( inPage == 1 ){
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            intoAdapter.setNewData(dataLists);
        }else {
            dataLists.addAll(lists.getRecords());
            // The appended rows are announced, then the adapter's load-more state is ended.
            intoAdapter.notifyDataSetChanged();
            intoAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_my_send_invitation_fragment;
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
                // Refresh goes back to page 1 and refetches. The refresh indicator closes right
                // away rather than when the data arrives.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(inPage + "", size, status, keywords);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // inPage is incremented before the request: from page 1, one load-more asks for
                // "2" and the next for "3".
                inPage++;
                presenter.getData(inPage + "", size, status, keywords);
            }
        });

        intoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataLists directly. The id is joined with "" to make a string
                // extra, and 9999 ties this launch to onActivityResult.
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
        // resultCode and data are ignored, so every return from the detail screen reloads page 1.
        if (requestCode == 9999) {
            //从详情返回列表需要重新获取数据
            inPage = 1;
            presenter.getData("" + inPage, size, status, keywords);
        }
    }


}
