/*
 * Shows a paged, pull-to-refresh list of consultation records fetched through
 * ExaminePresenterImpl.getConsultationList with a page size of "10". The refresh path, the
 * load-more path, the details return and loadConsultation all share the page counter inPage.
 * Refresh and onActivityResult reset it to 1, load-more advances it, and the callback replaces the
 * list on page 1 and appends on later pages. Tapping a row starts HuiZhenDetailsActivity for that
 * row's consultation id with request code 9999, and a result with that code reloads the first
 * page.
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
import com.example.zk.zk.adapter.MyHuizhen3Adapter2;
import com.example.zk.zk.base.BaseFragment;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.mvp.contract.ExamineContract;
import com.example.zk.zk.mvp.presenter.ExaminePresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.myView.RecyclerViewForEmpty;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsultationFragment extends BaseFragment<ExaminePresenterImpl, ExamineContract.View> implements ExamineContract.View {

    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerViewForEmpty swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyHuizhen3Adapter2 intoAdapter2;

    List<ConsultationListBean3.RecordsBean> dataLists = new ArrayList<>();

    /**
     * Page number counted from 1 and sent as a string; loadConsultation reads it to choose between
     * replacing and appending.
     */
    int inPage = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_transform_examine;
    }

    @Override
    protected boolean isinitData() {
        return false;
    }

    @Override
    protected ExaminePresenterImpl initPresenter() {
        return new ExaminePresenterImpl();
    }

    @Override
    protected void initView() {

        intoAdapter2 = new MyHuizhen3Adapter2(R.layout.adapter_item_my_huizhen, dataLists);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeTarget.setAdapter(intoAdapter2);
        // Inflated into the list's parent; it shows while the adapter holds no rows.
        intoAdapter2.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) swipeTarget.getParent());
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getConsultationList("" + inPage, "10");
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Closed at once; after appending, the loading state of the adapter is ended
                // separately by loadMoreComplete. Example: from page 1, the next request is ("2",
                // "10").
                swipeToLoad.setLoadingMore(false);
                inPage += 1;
                presenter.getConsultationList("" + inPage, "10");

            }
        });
        intoAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent in = new Intent(getActivity(), HuiZhenDetailsActivity.class);

                in.putExtra("id", "" + dataLists.get(position).getConsulationId());

                startActivityForResult(in, 9999);
            }
        });

    }


    @Override
    protected void initData() {
        presenter.getConsultationList("" + inPage, "10");
    }


    @Override
    public void loadTransform(TransformListBean bean) {

    }

    @Override
    public void loadConsultation(ConsultationListBean3 bean) {
        // On page 1 the earlier rows are dropped before the response is added, so a refresh does
        // not duplicate them; on later pages the rows are appended and the adapter is notified.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(bean.getRecords());
            intoAdapter2.setNewData(dataLists);
        } else {
            dataLists.addAll(bean.getRecords());
            intoAdapter2.notifyDataSetChanged();
            intoAdapter2.loadMoreComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever code 9999 returns, whatever the result code; inPage is reset first so
        // that the response replaces the list.
        if (requestCode == 9999) {
            inPage = 1;
            presenter.getConsultationList("" + inPage, "10");
        }
    }
}
