/*
 * Shows a pull-to-refresh, paged list of TransformListBean records fetched through
 * ExaminePresenterImpl, with type fixed to "authority" and an empty keyword. First load, refresh
 * and return from the details screen all reset inPage to 1 before requesting, while load-more
 * increments it first. The presenter answers through loadTransform, which reads inPage to choose
 * between replacing and appending, so inPage must be set before each request. dataLists is the one
 * list the adapter displays and item clicks index into.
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
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.mvp.contract.ExamineContract;
import com.example.zk.zk.mvp.presenter.ExaminePresenterImpl;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.myView.RecyclerViewForEmpty;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class TransformFragment extends BaseFragment<ExaminePresenterImpl, ExamineContract.View> implements ExamineContract.View {


    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerViewForEmpty swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * Built over dataLists, so adding to that list and calling notifyDataSetChanged updates the
     * rows without handing over a new list.
     */
    MyZhuanzhenAdapter2 intoAdapter;
    List<TransformListBean.RecordsBean> dataLists = new ArrayList<>();
    /**
     * Page number, sent as a string; 1 makes the next response replace the list, and anything
     * higher makes it append.
     */
    int inPage = 1;
    private String keywords;
    private String type;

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
        intoAdapter = new MyZhuanzhenAdapter2(R.layout.adapter_item_my_huizhen, dataLists);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeTarget.setAdapter(intoAdapter);
        intoAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) swipeTarget.getParent());
        // Requests sent before these two assignments would carry null type and keywords, so they
        // must be set before any listener fires or initData runs.
        type = "authority";
        keywords = "";
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once, not when data arrives, because the response path
                // never touches it.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getTransformList(type, keywords, inPage + "");
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // Incremented before the request so that loadTransform sees a page above 1 and
                // appends; for example, one load-more from page 1 asks for "2".
                inPage++;
                presenter.getTransformList(type, keywords, inPage + "");
            }
        });

        intoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 9999 is what onActivityResult matches. position indexes dataLists
                // directly, and the transform id is sent as a string, e.g. 42 becomes "42".
                startActivityForResult(new Intent(getActivity(), ZhuanZhenDetailsActivity.class).putExtra("id", dataLists.get(position).getTransformId() + "").putExtra("role", "3"), 9999);
            }
        });
    }

    @Override
    protected void initData() {

        presenter.getTransformList(type, keywords, inPage + "");

    }

    @Override
    public void loadTransform(TransformListBean transformListBean) {
        // Page 1 covers first load, refresh and return from details, so old rows are dropped;
        // passing dataLists back keeps adapter and fragment on the same list.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(transformListBean.getRecords());
            intoAdapter.setNewData(dataLists);
        } else {
            // Appends rows to the shared list, announces them, then ends load-more.
            dataLists.addAll(transformListBean.getRecords());
            intoAdapter.notifyDataSetChanged();
            intoAdapter.loadMoreComplete();
        }


    }

    /**
     * ExamineContract.View requires this, but this screen lists only transform records, so
     * consultation results are ignored.
     */
    @Override
    public void loadConsultation(ConsultationListBean3 consultationListBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999) {// back from the details screen: reload the first page
            inPage = 1;
            presenter.getTransformList(type, keywords, inPage + "");
        }
    }
}
