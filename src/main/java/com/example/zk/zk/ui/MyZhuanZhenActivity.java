/*
 * Shows the user's referral records as a paged, filterable list. The data lives in the shared
 * fields inPage, dataLists and the five filter strings. Every request goes through
 * presenter.getData with those fields, and the results come back through the contract callbacks
 * loadData and loadIllnessAll. Three tab rows (type, status, illness) and a search button each
 * open a lazily built PopWindow. A choice in a popup rewrites one filter field, resets inPage to 1
 * so the next page replaces the list, and re-requests. Each tab's arrow rotates 0→180 when its
 * popup opens and back when it is dismissed.
 */
package com.example.zk.zk.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.DialogIllnessClassAdapter;
import com.example.zk.zk.adapter.MyZhuanzhenAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.mvp.contract.MyZhuanZhenContract;
import com.example.zk.zk.mvp.presenter.MyZhuanZhenPresenterImpl;
import com.example.zk.zk.myView.PopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds itself as the contract's View, so the presenter created by initPresenter reports results
 * back through the callback methods below.
 */
public class MyZhuanZhenActivity extends BaseActivity<MyZhuanZhenPresenterImpl, MyZhuanZhenContract.View> implements MyZhuanZhenContract.View {
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    MyZhuanzhenAdapter myZhuanzhenAdapter;
    /**
     * One-based page number sent with each request; any filter change, search or refresh puts it
     * back to 1, and load-more increments it.
     */
    int inPage = 1;
    /**
     * The single list the adapter shows; it is cleared for page 1 and appended to for later pages.
     */
    List<TransformListBean.RecordsBean> dataLists = new ArrayList<>();
    /**
     * Request filters, all sent as strings; empty strings are sent as they stand until a popup or
     * search sets them, and size stays "10" throughout.
     */
    String keywords = "";
    String illnessId = "";
    String size = "10";
    String type = "in";
    String status = "";

    /**
     * Chooses between replacing and appending by inPage. For example, after two load-more swipes
     * inPage is 3, so page 3's records are appended to the twenty already shown.
     */
    @Override
    public void loadData(TransformListBean lists) {
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            // Re-hands dataLists to the adapter for the first page, then redraws.
            myZhuanzhenAdapter.setData(dataLists);
            myZhuanzhenAdapter.notifyDataSetChanged();
        } else {
            // Appends later pages to the same dataLists that the adapter has held since its
            // construction, then redraws without re-handing the list.
            dataLists.addAll(lists.getRecords());
            myZhuanzhenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cache of illness categories; once filled, the illness tab opens its popup without another
     * request.
     */
    List<IllnessAllBean> illnessList = new ArrayList<>();

    /**
     * Runs after the illness tab's first request. It fills the cache, then rotates the arrow and
     * opens the popup, so both happen only once the categories have arrived.
     */
    @Override
    public void loadIllnessAll(List<IllnessAllBean> lists) {
        illnessList.clear();
        illnessList.addAll(lists);
        selectedAnimator(ivIlneess);
        showPopupWindow3();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_zhuanzhen;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected MyZhuanZhenPresenterImpl initPresenter() {
        return new MyZhuanZhenPresenterImpl();
    }

    /**
     * Sets up the bar, the list and the swipe listeners; the first request is sent later by
     * initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.VISIBLE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("我的转诊");
        barLeftTv.setVisibility(View.VISIBLE);
        myZhuanzhenAdapter = new MyZhuanzhenAdapter(mActivity, dataLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(myZhuanzhenAdapter);
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the refresh indicator at once instead of waiting for the reply.
                swipeToLoad.setRefreshing(false);
                // Resetting to page 1 makes loadData clear the list and replace it with fresh
                // results under the current filters.
                inPage = 1;
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                // Advances the page before requesting, so loadData sees inPage > 1 and appends;
                // the counter rises even if the page comes back empty.
                inPage++;
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
            }
        });
        myZhuanzhenAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the details screen for the tapped record, passing its transformId
                // converted to a String as the "id" extra.
                startActivity(new Intent(mActivity, ZhuanZhenDetailsActivity.class).
                        putExtra("id", dataLists.get(position).getTransformId() + ""));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load uses the initial field values: page "1", size "10", type "in" and empty
        // keywords, status and illness.
        presenter.getData(keywords, inPage + "", size, status, illnessId, type);
    }

    /**
     * The back row and the bar arrow both finish the activity, while the search icon opens the
     * search popup.
     */
    @OnClick({R.id.lin_time, R.id.lin_state, R.id.lin_illness, R.id.bar_arrow_img, R.id.lin_return, R.id.bar_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time://转诊类型
                changeView(1);
                showPopupWindow();
                selectedAnimator(ivTime);
                break;
            case R.id.lin_state://进行状态
                changeView(2);
                showPopupWindow2();
                selectedAnimator(ivState);
                break;
            case R.id.lin_illness://病种
                // With an empty cache the popup waits for loadIllnessAll; otherwise it opens
                // straight from the cached list.
                if (illnessList == null || illnessList.size() == 0) {
                    presenter.getIllnessAll();
                } else {
                    selectedAnimator(ivIlneess);
                    showPopupWindow3();
                }
                // The illness tab is highlighted in both branches, even while the categories are
                // still loading.
                changeView(3);
                break;
            // Falls through into the next case, so both ids share finish().
            case R.id.lin_return:
            case R.id.bar_arrow_img://关闭
            this.finish();
            break;
            case R.id.bar_right_img://搜索
                showSearchPop();
                break;
        }
    }

    PopWindow searchPop;
    PopWindow typePop;

    /**
     * Last type choice, where 1, 2, 3 and 5 match tv_text1, 2, 3 and 5; there is no 4.
     */
    int oneType = 0;

    /**
     * Opens the type popup. Choosing a type sets the type string, resets paging and re-requests
     * with the other filters kept.
     */
    private void showPopupWindow() {
        // Built once and reused. Listeners are attached again on every show, and each replaces the
        // one set on the same view the time before.
        if (typePop == null)
            typePop = new PopWindow(mActivity, linTime, R.layout.pop_my_zhuanzhen);
        TextView tv1 = typePop.getView().findViewById(R.id.tv_text1);
        TextView tv2 = typePop.getView().findViewById(R.id.tv_text2);
        TextView tv3 = typePop.getView().findViewById(R.id.tv_text3);
        TextView tv5 = typePop.getView().findViewById(R.id.tv_text5);
        // Restores the highlight for the last choice. With oneType 0 no case matches, so the
        // layout's default colours remain.
        switch (oneType) {
            case 1://我的接诊
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 2://我的转诊
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3://待审核的
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 5://全部
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                break;
        }
        // My-intake choice: sends type "in" and re-enables the status tab in case the pending
        // choice disabled it.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setTextColor(getResources().getColor(R.color.black));
                linState.setEnabled(true);
                tvTime.setText("我的接诊");
                inPage = 1;
                oneType = 1;
                type = "in";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        // My-referral choice: sends type "out" and re-enables the status tab as above.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setTextColor(getResources().getColor(R.color.black));
                linState.setEnabled(true);
                tvTime.setText("我的转诊");
                inPage = 1;
                oneType = 2;
                type = "out";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending choice pins the status filter to twoType 2 ("2") and greys and disables
                // the status tab, so its popup cannot be opened while this type is active.
                // Choosing another type re-enables the tab, but status stays "2".
                tvState.setText("待会诊的");
                tvState.setTextColor(getResources().getColor(R.color.gallery_text_gray));
                linState.setEnabled(false);
                twoType = 2;
                status = twoType + "";
                tvTime.setText("待审核的");
                inPage = 1;
                oneType = 3;
                type = "pending";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        // "All" choice sends type "all" and keeps whatever status was last set.
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setTextColor(getResources().getColor(R.color.black));
                linState.setEnabled(true);
                tvTime.setText("全部");
                inPage = 1;
                oneType = 5;
                type = "all";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                typePop.dismiss();
            }
        });
        // Turns the type arrow back whenever the popup closes, whether by a choice or by an
        // outside tap.
        typePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unselectAnimator(ivTime);
            }
        });
        typePop.clickOutSideClose(true);
        typePop.showAsDropDown(linTime, 0, 0);
    }

    PopWindow typePopTwo;
    int twoType = 0;

    /**
     * Opens the status popup. Its three choices send status "1", "2" or "3" with the current type.
     */
    private void showPopupWindow2() {
        // Like the other filter popups it drops from linTime; the search popup is built on linTime
        // too but drops from contentView.
        if (typePopTwo == null)
            typePopTwo = new PopWindow(mActivity, linTime, R.layout.pop_my_huizhen2);
        TextView tv1 = typePopTwo.getView().findViewById(R.id.tv_text1);
        TextView tv2 = typePopTwo.getView().findViewById(R.id.tv_text2);
        TextView tv3 = typePopTwo.getView().findViewById(R.id.tv_text3);


        // Restores the highlight of the last status choice; while twoType is 0 nothing is
        // recoloured.
        switch (twoType) {
            case 1://未开始
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 2://待会诊的
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3://已完成
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
        }
        // Each status choice updates the tab label, records twoType, converts it to the status
        // string and re-requests from page 1.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("未开始的");
                inPage = 1;
                twoType = 1;
                status = twoType + "";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePopTwo.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("待会诊的");
                inPage = 1;
                twoType = 2;
                status = twoType + "";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePopTwo.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("已完成的");
                inPage = 1;
                twoType = 3;
                status = twoType + "";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePopTwo.dismiss();
            }
        });
        typePopTwo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unselectAnimator(ivState);
            }
        });
        typePopTwo.clickOutSideClose(true);
        typePopTwo.showAsDropDown(linTime, 0, 0);

    }

    PopWindow typePopIllness;
    /**
     * Position of the last chosen illness in illnessList, or -1 before any choice. It is handed to
     * each new adapter.
     */
    int threeType = -1;

    /**
     * Opens the illness grid with three columns. A new adapter is built on every open so that it
     * receives the current threeType.
     */
    private void showPopupWindow3() {
        if (typePopIllness == null)
            typePopIllness = new PopWindow(mActivity, linTime, R.layout.pop_my_huizhen3);
        RecyclerView recyclerView = typePopIllness.getView().findViewById(R.id.recyclerview);
        final DialogIllnessClassAdapter adapter = new DialogIllnessClassAdapter(mActivity, illnessList, threeType);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes both the label and the id from illnessList at the tapped position. For
                // example, tapping position 4 sends that item's id as illnessId, and threeType
                // becomes 4 for the next open.
                tvIllness.setText(illnessList.get(position).getName());
                inPage = 1;
                illnessId = illnessList.get(position).getId() + "";
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                threeType = position;

                typePopIllness.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        typePopIllness.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unselectAnimator(ivIlneess);
            }
        });
        typePopIllness.clickOutSideClose(true);
        typePopIllness.showAsDropDown(linTime, 0, 0);
    }

    // 显示搜索界面
    private void showSearchPop() {
        // Built once and reused, like the filter popups.
        if (searchPop == null)
            searchPop = new PopWindow(mActivity, linTime, R.layout.pop_search);
        final EditText etSearch = searchPop.getView().findViewById(R.id.et_search);
        TextView tvSearch = searchPop.getView().findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPage = 1;
                // Keywords are trimmed before sending, so blank input sends an empty string. The
                // search keeps the other filters and restarts at page 1.
                keywords = etSearch.getText().toString().trim();
                presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                searchPop.dismiss();
            }
        });
        searchPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The keyboard's search action runs the same steps as the search button. Returning true
        // consumes that action, and any other action returns false so it is handled as usual.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    inPage = 1;
                    keywords = etSearch.getText().toString().trim();
                    presenter.getData(keywords, inPage + "", size, status, illnessId, type);
                    searchPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        searchPop.clickOutSideClose(true);
        // Drops from contentView instead of linTime, unlike the filter popups.
        searchPop.showAsDropDown(contentView, 0, 0);
    }

    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.lin_state)
    LinearLayout linState;
    @BindView(R.id.iv_ilneess)
    ImageView ivIlneess;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Highlights the tab for the given number, where 1 is type, 2 is status and 3 is illness, and
     * blacks out the other two.
     */
    void changeView(int type) {
        switch (type) {
            case 1:
                tvTime.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                // The status label is recoloured only while its tab is enabled, so the grey set by
                // the pending choice survives a tab switch.
                if (linState.isEnabled())
                    tvState.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvIllness.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 2:
                tvTime.setTextColor(mActivity.getResources().getColor(R.color.black));
                if (linState.isEnabled())
                    tvState.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tvIllness.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3:
                tvTime.setTextColor(mActivity.getResources().getColor(R.color.black));
                if (linState.isEnabled())
                    tvState.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvIllness.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                break;
        }
    }

    /**
     * Rotates a tab arrow from 0 to 180 degrees over 300 ms; it always starts at 0 rather than at
     * the current angle.
     */
    void selectedAnimator(View view) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        rotation.setDuration(300);
        rotation.start();
    }

    /**
     * Reverse of selectedAnimator, running from 180 back to 0 in 300 ms; it is called from the
     * popups' dismiss listeners.
     */
    void unselectAnimator(View view) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        rotation.setDuration(300);
        rotation.start();
    }
}
