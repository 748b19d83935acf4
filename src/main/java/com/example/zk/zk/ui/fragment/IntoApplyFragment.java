/*
 * Shows a paged, pull-to-refresh list of TransformListBean records fetched through
 * IntoApplyPresenterImplt.getData(type, keywords, page), with type set to "in" and an empty
 * keyword. inPage is the shared state: refresh and a return from the details screen reset it to 1,
 * load-more advances it, and loadData replaces the rows on page 1 and appends on later pages.
 * Tapping a row opens ZhuanZhenDetailsActivity with that row's transform id and a role extra,
 * using request code 9999 so that onActivityResult can reload.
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
import com.example.zk.zk.mvp.contract.IntoApplyContract;
import com.example.zk.zk.mvp.presenter.IntoApplyPresenterImplt;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.myView.RecyclerViewForEmpty;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class IntoApplyFragment extends BaseFragment<IntoApplyPresenterImplt, IntoApplyContract.View> implements IntoApplyContract.View {

    @BindView(R.id.swipe_refresh_header)
    CustomRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerViewForEmpty swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    CustomRefreshHeadView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyZhuanzhenAdapter2 intoApplyAdapter;

    /**
     * Row source for the adapter and for the click handler, which looks rows up by adapter
     * position.
     */
    List<TransformListBean.RecordsBean> dataLists = new ArrayList<>();

    @Override
    public void loadData(TransformListBean bean) {

        // Page 1 means a fresh list, so old rows are cleared first. Example: after a refresh the
        // answer for page "1" replaces everything, while page "3" is added below pages 1 and 2.
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(bean.getRecords());
            intoApplyAdapter.setNewData(dataLists);
        } else {
            dataLists.addAll(bean.getRecords());
            intoApplyAdapter.notifyDataSetChanged();
            intoApplyAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_into_apply;
    }

    @Override
    protected boolean isinitData() {
        return false;
    }

    @Override
    protected IntoApplyPresenterImplt initPresenter() {
        return new IntoApplyPresenterImplt();
    }

    @Override
    protected void initView() {
        intoApplyAdapter = new MyZhuanzhenAdapter2(R.layout.adapter_item_my_huizhen, dataLists);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeTarget.setAdapter(intoApplyAdapter);

        intoApplyAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) swipeTarget.getParent());
        // type and keywords are set only here, and every request reads them, initData included; a
        // request made before initView would send null for both.
        type = "in";
        keywords = "";
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(type, keywords, "" + inPage);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // Advanced before the call so that the next page is asked for: from 1 the call is
                // getData("in", "", "2").
                inPage += 1;
                presenter.getData(type, keywords, "" + inPage);

            }
        });
        intoApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(
                        new Intent(mActivity, ZhuanZhenDetailsActivity.class)
                                .putExtra("id", "" + dataLists.get(position).getTransformId())
                                .putExtra("role", "2")
                        , 9999
                );


            }
        });
    }

    int inPage = 1;
    private String type ;
    private String keywords ;

    @Override
    protected void initData() {
        presenter.getData(type, keywords, "" + inPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 9999 triggers a page-1 reload whatever the result code, so the list
        // is rebuilt from its first page.
        if (requestCode == 9999) {
            inPage = 1;
            presenter.getData(type, keywords, "" + inPage);
        }
    }
}
