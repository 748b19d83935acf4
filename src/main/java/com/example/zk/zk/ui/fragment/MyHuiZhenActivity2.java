/*
 * Shows the user's consultation list in a paged RecyclerView and narrows it with three dropdown
 * filters (scope, state, illness) plus a keyword search popup. Each filter change, refresh and
 * page step writes into the shared filter fields, sets inPage, and calls presenter.getData with
 * the full set, so a request carries all current filters. Results come in through loadData, which
 * replaces the list when inPage is 1 and appends otherwise. Illness choices come in through
 * loadIllnessAll, which fills the illness list and opens its popup. Each popup is built on first
 * use and then reused, and a tab arrow rotates open with it and back when it closes.
 */
package com.example.zk.zk.ui.fragment;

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
import com.example.zk.zk.adapter.MyHuizhenAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.ConsultationListBean;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.mvp.contract.MyHuiZhenContract;
import com.example.zk.zk.mvp.presenter.MyHuiZhenPresenterImpl;
import com.example.zk.zk.myView.PopWindow;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MyHuiZhenContract. BaseActivity is parameterized with the presenter
 * type and this view, and initPresenter supplies the instance reached through presenter.
 */
public class MyHuiZhenActivity2 extends BaseActivity<MyHuiZhenPresenterImpl, MyHuiZhenContract.View> implements MyHuiZhenContract.View {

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
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.iv_ilneess)
    ImageView ivIlneess;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * One popup per menu, each null until its show method first runs and then kept for reuse, so
     * the same content views are looked up again on later openings.
     */
    PopWindow typePop, searchPop, typePopTwo, typePopIllness;

    MyHuizhenAdapter myHuizhenAdapter;

    /**
     * Page number of the request last sent. loadData reads it when a reply arrives: 1 means
     * replace the list, anything higher means append. Filter changes and refresh reset it to 1,
     * and load-more increments it.
     */
    int inPage = 1;
    /**
     * Backing list shared with myHuizhenAdapter. loadData changes it in place, and the item click
     * listener indexes into it by adapter position.
     */
    List<ConsultationListBean.RecordsBean> dataLists = new ArrayList<>();
    /**
     * These are the filters sent with every getData call. Empty strings mean no keyword and no
     * illness filter. The search popup stores its text here, so later pages, refreshes and filter
     * changes keep the search.
     */
    String keywords = "", illnessId = "";
    /**
     * size is the page size sent with each request. type holds the scope key from the scope popup
     * ("start" by default, also "invite", "pending", "unpaid", "all") and is also passed to the
     * details screen. status stays empty until a state is picked, then becomes "1" to "3" from
     * twoType.
     */
    String size = "10", type = "start", status = "";
    /**
     * Illness choices for the third popup. It stays empty until loadIllnessAll fills it, and
     * onViewClicked checks that emptiness to decide whether to fetch first.
     */
    List<IllnessAllBean> illnessList = new ArrayList<>();
    /**
     * These record which entry is highlighted in each popup. oneType covers the scope list (1 to
     * 5) and twoType the state list (1 to 3); 0 means none is chosen yet. threeType is the illness
     * position, with -1 meaning none.
     */
    int oneType = 0, twoType = 0, threeType = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_huizhen2;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected MyHuiZhenPresenterImpl initPresenter() {
        return new MyHuiZhenPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.VISIBLE);
        barRightImg.setImageResource(R.mipmap.__96);
        barTitle.setText("我的会诊");
        barLeftTv.setVisibility(View.VISIBLE);
        // The adapter is given dataLists itself, so later in-place changes followed by
        // notifyDataSetChanged are enough to redraw the rows.
        myHuizhenAdapter = new MyHuizhenAdapter(mActivity, dataLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(myHuizhenAdapter);
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped before the request is sent, not when the reply arrives.
                // Every reload resets inPage to 1 first, so loadData knows whether to replace or
                // append.
                swipeToLoad.setRefreshing(false);
                inPage = 1;
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // As with refresh, the footer is stopped at once. inPage is bumped before the
                // call, e.g. from 1 to 2, so loadData sees 2 when the reply arrives and appends
                // those records to the existing rows.
                swipeToLoad.setLoadingMore(false);
                inPage++;
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
            }
        });
        myHuizhenAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The consultation id is turned into a String by concatenation and sent as "id".
                // The current scope key goes as "type", so the details screen gets the scope of
                // the list the item came from.
                startActivity(new Intent(mActivity, HuiZhenDetailsActivity.class).putExtra("id", "" + dataLists.get(position).getConsulationId()).putExtra("type", type));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load uses the defaults: page 1, type "start", and empty keywords, status and
        // illness.
        presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
    }

    /**
     * Each tab recolors its title through changeView, opens its popup and rotates its arrow. The
     * illness tab loads the list first when it is empty; loadIllnessAll then opens the
     * popup.
     */
    @OnClick({R.id.lin_illness, R.id.lin_time, R.id.lin_state, R.id.bar_arrow_img, R.id.bar_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_illness:
                // When the list is empty, the arrow rotation and popup are left to loadIllnessAll,
                // which runs once the list arrives.
                if (illnessList == null || illnessList.size() == 0) {
                    presenter.getIllnessAll();
                } else {
                    selectedAnimator(ivIlneess);
                    showPopupWindow3();
                }
                // The tab is accented right away, even while the illness list is still being
                // fetched.
                changeView(3);
                break;
            case R.id.lin_time:
                changeView(1);
                showPopupWindow();
                selectedAnimator(ivTime);
                break;
            case R.id.lin_state:
                changeView(2);
                showPopupWindow2();
                selectedAnimator(ivState);
                break;
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.bar_right_img:
                showSearchPop();
                break;
        }
    }

    /**
     * Builds and shows the scope dropdown under linTime. Picking an entry sets oneType and type,
     * resets inPage and reloads with the other filters kept. Entries 3 and 4 also force a state
     * ("2" and "3") and lock the state tab by disabling linState and greying its title. Entries 1,
     * 2 and 5 unlock it but leave status as it was, so a state forced earlier stays in later
     * requests.
     */
    private void showPopupWindow() {
        if (typePop == null) {
            typePop = new PopWindow(mActivity, linTime, R.layout.pop_my_huizhen);
        }
        // The views are looked up on every opening, and each listener set below replaces the one
        // bound at the previous opening.
        TextView tv1 = typePop.getView().findViewById(R.id.tv_text1);
        TextView tv2 = typePop.getView().findViewById(R.id.tv_text2);
        TextView tv3 = typePop.getView().findViewById(R.id.tv_text3);
        TextView tv4 = typePop.getView().findViewById(R.id.tv_text4);
        TextView tv5 = typePop.getView().findViewById(R.id.tv_text5);
        // Only the chosen entry is tinted. With oneType 0 the switch matches no case, so the
        // layout's default colors remain.
        switch (oneType) {
            case 1:
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv4.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 2:
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv4.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3:
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv4.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 4:
                tv4.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            // Same outcome as the other cases: only the fifth entry gets the accent color. The
            // calls are in a different order, but the result is the same.
            case 5:
                tv4.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv5.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                break;
        }
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting black and enabling linState undoes the lock set by entries 3 and 4. This
                // matters because changeView recolors tvState only while linState is enabled.
                tvState.setTextColor(getResources().getColor(R.color.black));
                linState.setEnabled(true);
                tvTime.setText("由我发起的");
                inPage = 1;
                oneType = 1;
                type = "start";
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                // Only the clicked entry is tinted here. The popup closes right after, and the
                // switch above recolors all five entries at the next opening.
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setTextColor(getResources().getColor(R.color.black));
                linState.setEnabled(true);
                tvTime.setText("邀我参加的");
                inPage = 1;
                oneType = 2;
                type = "invite";
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scope 3 pins the state to 2 by changing both twoType and status. Requests then
                // carry status "2", and if the state popup is opened after an unlock, its entry 2
                // is highlighted.
                tvState.setText("待会诊的");
                tvState.setTextColor(getResources().getColor(R.color.gallery_text_gray));
                linState.setEnabled(false);
                twoType = 2;
                status = "" + twoType;
                tvTime.setText("待我审核的");
                inPage = 1;
                oneType = 3;
                type = "pending";
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("已完成的");
                tvState.setTextColor(getResources().getColor(R.color.gallery_text_gray));
                linState.setEnabled(false);
                // Scope 4 does the same with state 3.
                twoType = 3;
                status = "" + twoType;
                tvTime.setText("待我结算的");
                inPage = 1;
                oneType = 4;
                type = "unpaid";
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                tv4.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setTextColor(getResources().getColor(R.color.black));
                linState.setEnabled(true);
                tvTime.setText("全部");
                inPage = 1;
                oneType = 5;
                type = "all";
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                tv5.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                typePop.dismiss();
            }
        });
        // Closing by a selection or by an outside tap both end here, turning the arrow back from
        // 180 to 0 degrees.
        typePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unselectAnimator(ivTime);
            }
        });
        typePop.clickOutSideClose(true);
        typePop.showAsDropDown(linTime, 0, 0);
    }

    /**
     * Builds the state dropdown, also anchored below linTime. Each entry sets twoType, derives
     * status from it (e.g. twoType 3 gives status "3"), labels the state tab, resets inPage and
     * reloads with the other filters unchanged.
     */
    private void showPopupWindow2() {
        if (typePopTwo == null) {
            typePopTwo = new PopWindow(mActivity, linTime, R.layout.pop_my_huizhen2);
        }
        TextView tv1 = typePopTwo.getView().findViewById(R.id.tv_text1);
        TextView tv2 = typePopTwo.getView().findViewById(R.id.tv_text2);
        TextView tv3 = typePopTwo.getView().findViewById(R.id.tv_text3);
        // With twoType 0 no case matches, and the layout's own colors stay.
        switch (twoType) {
            case 1:
                tv1.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 2:
                tv2.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv3.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3:
                tv3.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.black));
                tv1.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
        }
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("未开始的");
                inPage = 1;
                twoType = 1;
                status = "" + twoType;
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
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
                status = "" + twoType;
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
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
                status = "" + twoType;
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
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

    /**
     * Builds the illness dropdown as a three-column grid. A new adapter is made at each opening
     * and given threeType, so it receives the last chosen position, or -1 before any choice.
     */
    private void showPopupWindow3() {
        if (typePopIllness == null) {
            typePopIllness = new PopWindow(mActivity, linTime, R.layout.pop_my_huizhen3);
        }
        RecyclerView recyclerView = typePopIllness.getView().findViewById(R.id.recyclerview);
        DialogIllnessClassAdapter adapter = new DialogIllnessClassAdapter(mActivity, illnessList, threeType);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tab shows the chosen name, and illnessId takes the item's id as a string.
                // threeType records the position for the adapter at the next opening.
                tvIllness.setText(illnessList.get(position).getName());
                inPage = 1;
                illnessId = "" + illnessList.get(position).getId();
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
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

    /**
     * Shows a search box. The button and the keyboard's search action run the same steps: they
     * take the trimmed text as keywords, reset inPage and reload with the other filters.
     * Submitting blank text sets keywords to "" and so drops the search.
     */
    private void showSearchPop() {
        if (searchPop == null) {
            searchPop = new PopWindow(mActivity, linTime, R.layout.pop_search);
        }
        EditText etSearch = searchPop.getView().findViewById(R.id.et_search);
        TextView tvSearch = searchPop.getView().findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPage = 1;
                keywords = etSearch.getText().toString().trim();
                presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                searchPop.dismiss();
            }
        });
        searchPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed by returning true. Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    inPage = 1;
                    keywords = etSearch.getText().toString().trim();
                    presenter.getData(keywords, "" + inPage, size, status, illnessId, type);
                    searchPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        searchPop.clickOutSideClose(true);
        // Unlike the filter popups, this one drops below contentView rather than linTime.
        searchPop.showAsDropDown(contentView, 0, 0);
    }

    /**
     * Accents the title of the tab just opened (1 scope, 2 state, 3 illness) and sets the others
     * to black. tvState is recolored only while linState is enabled, so the grey it gets when
     * scope 3 or 4 locks it is kept. For example, after scope 3, opening the illness tab leaves
     * tvState grey.
     */
    void changeView(int type) {
        switch (type) {
            case 1:
                tvTime.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                if (linState.isEnabled()) {
                    tvState.setTextColor(mActivity.getResources().getColor(R.color.black));
                }
                tvIllness.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 2:
                tvTime.setTextColor(mActivity.getResources().getColor(R.color.black));
                if (linState.isEnabled()) {
                    tvState.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                }
                tvIllness.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3:
                tvTime.setTextColor(mActivity.getResources().getColor(R.color.black));
                if (linState.isEnabled()) {
                    tvState.setTextColor(mActivity.getResources().getColor(R.color.black));
                }
                tvIllness.setTextColor(mActivity.getResources().getColor(R.color.c_35bbc7));
                break;
        }
    }

    /**
     * Turns the tab arrow from 0 to 180 degrees over 300 ms, and unselectAnimator reverses it when
     * the popup closes. Both start from a fixed angle, not from the current one.
     */
    void selectedAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        animator.setDuration(300);
        animator.start();
    }

    void unselectAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Chooses between replace and append by the value inPage has when the reply arrives. Page 1
     * clears dataLists, refills it and hands the same list to the adapter, while later pages
     * append their records. For example, with size 10, after a first load and two load-mores the
     * list holds up to 30 rows.
     */
    @Override
    public void loadData(ConsultationListBean lists) {
        if (inPage == 1) {
            dataLists.clear();
            dataLists.addAll(lists.getRecords());
            myHuizhenAdapter.setData(dataLists);
            myHuizhenAdapter.notifyDataSetChanged();
        } else {
            dataLists.addAll(lists.getRecords());
            myHuizhenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the illness list with the fetched one, then does what onViewClicked does for a
     * loaded list: it rotates the arrow and opens the popup. onViewClicked fetches only when the
     * list is empty, so later taps reuse this copy.
     */
    @Override
    public void loadIllnessAll(List<IllnessAllBean> lists) {
        illnessList.clear();
        illnessList.addAll(lists);
        selectedAnimator(ivIlneess);
        showPopupWindow3();
    }
}
