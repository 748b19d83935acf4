/*
 * Shows the consultation list screen: a title bar, a RecyclerView inside a SwipeToLoadLayout, and
 * three tabs whose clicks open a MyHuizhenFragment dialog instead of switching content. initView
 * wires everything once: the adapter over dataLists, swipe handlers that only stop their spinner
 * and adjust inPage, a one-shot layout listener that records linBaseView's height, and reflected
 * click listeners on each tab's view. The height, the last clicked tab type and the last chosen
 * item index are kept in fields and passed into each new dialog, and the dialog's selection
 * callback writes them back.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.MyHuizhenAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.ConsultationListBean;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.mvp.contract.MyHuiZhenContract;
import com.example.zk.zk.mvp.presenter.MyHuiZhenPresenterImpl;
import com.example.zk.zk.ui.fragment.MyHuizhenFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyHuiZhenActivity extends BaseActivity<MyHuiZhenPresenterImpl, MyHuiZhenContract.View> implements MyHuiZhenContract.View {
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
    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.lin_baseview)
    LinearLayout linBaseView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * Height of linBaseView in pixels, set by the first global layout pass and passed to every
     * dialog; it is still 0 if a tab is clicked before that pass.
     */
    int height;
    /**
     * Page counter for the list: 1 at start and after a refresh, raised by one on each load-more,
     * so the first pull moves it from 1 to 2.
     */
    int inPage = 1;
    /**
     * Item index last reported by the dialog; -1 means nothing chosen, and -1 is also what a
     * dialog for a different tab receives.
     */
    int selectPosition = -1;
    /**
     * Tab type that selectPosition belongs to; -1 until the first tab click, which adopts that
     * tab's index.
     */
    int position = -1;
    MyHuizhenAdapter myHuizhenAdapter;
    List<String> dataLists = new ArrayList<>();

    @Override
    public void loadData(ConsultationListBean lists) {

    }

    @Override
    public void loadIllnessAll(List<IllnessAllBean> lists) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_huizhen;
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
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("我的会诊");
        barLeftTv.setVisibility(View.VISIBLE);
        // The adapter is built over dataLists, the list this activity holds for its rows.
        myHuizhenAdapter = new MyHuizhenAdapter(mActivity, dataLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(myHuizhenAdapter);
        //刷新
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe handler ends its own animation at once, so the spinner never stays
                // visible; the only other effect is on inPage.
                swipeToLoad.setRefreshing(false);
                inPage=1;
            }
        });
        //加载更多
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoad.setLoadingMore(false);
                inPage++;

            }
        });
        myHuizhenAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens the same details screen with no extras, so the clicked position
                // is not used.
                startActivity(new Intent(mActivity, HuiZhenDetailsActivity.class));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // A view's height is 0 before layout, so it is read inside a global layout listener that
        // removes itself after the first call, reading the value once.
        ViewTreeObserver vto = linBaseView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = linBaseView.getHeight();
                linBaseView.getWidth();
                linBaseView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The three tabs are added before their texts are set, so getTabAt(0), (1) and (2) are
        // non-null here.
        tlTitle.addTab(tlTitle.newTab());
        tlTitle.addTab(tlTitle.newTab());
        tlTitle.addTab(tlTitle.newTab());

        tlTitle.getTabAt(0).setText("由我发起的");
        tlTitle.getTabAt(1).setText("未开始的");
        tlTitle.getTabAt(2).setText("全部病种");

        //通过反射机制拿到 tab 的 view（support 28 中字段名为 view）用来设置点击事件
        int count = tlTitle.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tlTitle.getTabAt(i);
            if (tab != null) {
                Class<?> tabClass = tab.getClass();
                Field tabView;
                try {
                    // getDeclaredField searches only fields declared on the tab's runtime class;
                    // if none has that name, the NoSuchFieldException is caught and printed, and
                    // that tab gets no click listener while the others still do.
                    tabView = tabClass.getDeclaredField("view");
                    if (tabView != null) {
                        // setAccessible lifts Java's access check so get() below does not throw
                        // IllegalAccessException when the field is not public.
                        tabView.setAccessible(true);
                        View view = (View) tabView.get(tab);
                        if (view != null) {
                            // The loop variable i changes each pass and cannot be captured by the
                            // anonymous listener, so the index rides on the view's tag and is
                            // unboxed from Integer in onClick.
                            view.setTag(i);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int tag = (int) v.getTag();
                                    // The first click adopts the clicked tab as the remembered
                                    // one, so its dialog gets selectPosition, which is still -1 at
                                    // that point.
                                    if (position == -1) {
                                        position = tag;
                                    }
                                    MyHuizhenFragment mFragment;
                                    // Only the tab the remembered selection belongs to gets it
                                    // back. Example: after the dialog reports type 1 and item 3,
                                    // clicking tab 1 builds the dialog with (height, 1, 3), while
                                    // clicking tab 0 builds it with (height, 0, -1).
                                    if (position == tag) {
                                        mFragment = new MyHuizhenFragment(height, tag, selectPosition);
                                    } else {
                                        mFragment = new MyHuizhenFragment(height, tag, -1);
                                    }
                                    mFragment.show(getSupportFragmentManager(), "MyHuizhenFragment");
                                    // The listener is attached after show(); a selection made in
                                    // any dialog replaces both remembered values.
                                    mFragment.setOnSelectedItem(new MyHuizhenFragment.onSelectedItem() {
                                        @Override
                                        public void selectItem(int type, int position) {
                                            // The callback's parameter named position shadows the
                                            // field, so the field is reached through
                                            // MyHuiZhenActivity.this.
                                            MyHuiZhenActivity.this.position = type;
                                            selectPosition = position;
                                        }
                                    });

                                }
                            });
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick({R.id.bar_arrow_img, R.id.lin_return})
    public void onViewClicked() {
        // Both the arrow and the lin_return view close the screen.
        finish();
    }
}
