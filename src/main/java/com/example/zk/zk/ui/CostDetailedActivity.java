/*
 * Shows a paged list of WithdrawCashBean records in a RecyclerView inside a SwipeToLoadLayout. It
 * asks CostDetailedPresenterImpl for a page by number and receives each reply in LoadCostDetailed.
 * The field inPage is the shared cursor: initData requests it, a pull-down resets it to 1, a
 * pull-up raises it, and LoadCostDetailed reads it to decide between replacing and extending the
 * rows. Each reply updates both costDetailedBeanArrayList and the adapter, so the two stay in
 * step.
 */
package com.example.zk.zk.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.CostDetailedAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.WithdrawCashBean;
import com.example.zk.zk.mvp.contract.CostDetailedContract;
import com.example.zk.zk.mvp.presenter.CostDetailedPresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.myView.MyDividerItemDecoration;

import java.util.ArrayList;

public class CostDetailedActivity extends BaseActivity<CostDetailedPresenterImpl, CostDetailedContract.View> implements CostDetailedContract.View {

    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;

    /**
     * The choice between replace and append rests on inPage when the reply arrives, not on
     * anything inside the reply. For example, after a refresh and two pulls up, inPage is 3 and
     * the records are appended.
     */
    @Override
    public void LoadCostDetailed(WithdrawCashBean bean) {
        if (inPage == 1){
            costDetailedBeanArrayList.clear();
            costDetailedBeanArrayList.addAll(bean.getRecords());
            madapter.setData(bean.getRecords());
        }else {
            costDetailedBeanArrayList.addAll(bean.getRecords());
            madapter.addData(bean.getRecords());
        }

        // A single full redraw follows either branch, so every row is rebound whether rows were
        // replaced or added.
        madapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cost_detaile;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected CostDetailedPresenterImpl initPresenter() {
        return new CostDetailedPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("明细");
        barLeftTv.setVisibility(View.VISIBLE);


        // The list and adapter are created before the listeners below are set, because those
        // listeners trigger requests whose replies touch both.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        costDetailedBeanArrayList = new ArrayList<>();
        madapter = new CostDetailedAdapter(mActivity, costDetailedBeanArrayList);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(madapter);

        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page advances before the request goes out, and the footer closes at once
                // rather than when data arrives. For example, with page 1 showing, a pull-up asks
                // for "2".
                inPage++;
                swipeToLoad.setLoadingMore(false);
                presenter.getCostDetailed(inPage + "");
            }
        });
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Going back to 1 makes the next reply take the clearing branch of
                // LoadCostDetailed.
                inPage = 1;
                swipeToLoad.setRefreshing(false);
                presenter.getCostDetailed(inPage + "");
            }
        });

        madapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The page number is sent as text, so the first call passes "1".
        presenter.getCostDetailed(inPage + "");
    }

    @OnClick(R.id.bar_arrow_img)
    public void onViewClicked() {
        finish();
    }


    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    CostDetailedAdapter madapter;
    ArrayList<WithdrawCashBean.RecordsBean> costDetailedBeanArrayList;
    /**
     * Starts at 1, so the first request and its reply take the replace branch.
     */
    int inPage = 1;
}
