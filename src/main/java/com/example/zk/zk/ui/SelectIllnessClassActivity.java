/*
 * Lets the user pick an illness in two levels, first a parent class and then one of its child
 * classes, or by typing a search over a locally loaded full list. It returns the choice to the
 * caller with RESULT_OK as the "illnessName" and "illnessId" extras. A single RecyclerView is
 * reused: the presenter's callbacks swap in the big-class or the small-class adapter, and
 * selectAdapter records which view is showing. initData requests both the parent classes and the
 * local list, and tapping a parent requests its children. The back key and the title-bar return
 * buttons step back from children or search results to the parent list, and only close the screen
 * from there.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.IllnessBigClassAdapter;
import com.example.zk.zk.adapter.IllnessSmallClassAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.IllnessListAllBean;
import com.example.zk.zk.bean.ParentIllnessBean;
import com.example.zk.zk.mvp.contract.SelectIllnessClassContract;
import com.example.zk.zk.mvp.presenter.SelectIllnessClassImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectIllnessClassActivity extends BaseActivity<SelectIllnessClassImpl, SelectIllnessClassContract.View> implements SelectIllnessClassContract.View {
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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rc_illness_class)
    RecyclerView rcIllnessClass;

    /**
     * Both adapters are built once in initView and swapped on rcIllnessClass rather than
     * recreated.
     */
    IllnessBigClassAdapter bigClassAdapter;
    IllnessSmallClassAdapter smallClassAdapter;

    /**
     * These lists are cleared and refilled in place rather than replaced. bigClassList holds the
     * parent classes, and smallClassList holds the children of the parent last tapped.
     */
    ArrayList<ParentIllnessBean> bigClassList = new ArrayList<>();
    ArrayList<ParentIllnessBean> smallClassList = new ArrayList<>();
    /**
     * localClassList holds id and name copies of every item from getLocalIllnessSuccess and is
     * what searchList scans. displayClassList holds the current search hits, which the small-class
     * adapter shows in mode 3.
     */
    ArrayList<ParentIllnessBean> localClassList = new ArrayList<>();
    ArrayList<ParentIllnessBean> displayClassList = new ArrayList<>();

    /**
     * Full local list, kept so a search hit's parent name can be found by id; it stays null until
     * getLocalIllnessSuccess runs.
     */
    List<IllnessListAllBean> illnessList;
    /**
     * Name of the parent last tapped, used as the prefix of the returned name in mode 2.
     */
    private String bigClassName;
    /**
     * 1 means parent list, 2 means children of a parent, 3 means search results; the small-class
     * click handler and both back handlers branch on it.
     */
    int selectAdapter = 1;

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_selectillness_class;
    }

    @Override
    protected SelectIllnessClassImpl initPresenter() {
        return new SelectIllnessClassImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("选择病种");
        barLeftTv.setVisibility(View.VISIBLE);
        bigClassAdapter = new IllnessBigClassAdapter(this, bigClassList);
        smallClassAdapter = new IllnessSmallClassAdapter(this, smallClassList);
        rcIllnessClass.setLayoutManager(new LinearLayoutManager(mActivity));
        // Tapping a parent stores its name, then asks the presenter for its children by name and
        // by the id turned into a string; loadSmallIllnessClass then shows them.
        bigClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bigClassName = bigClassList.get(position).getName();
                presenter.getSmallIllnessClass(bigClassList.get(position).getName(), bigClassList.get(position).getId() + "");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        smallClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In search mode, positions index displayClassList, not smallClassList, and the
                // bean has no parent name, so it is looked up by matching id in illnessList, with
                // the last match winning. For example, a hit with id 12 whose entry has parent
                // name "A" and name "B" returns "A-B" and "12".
                if (selectAdapter == 3) {
                    String smallName = displayClassList.get(position).getName();
                    String id = displayClassList.get(position).getId() + "";
                    String bigName = "";
                    for (int i = 0; i < illnessList.size(); i++) {
                        if (illnessList.get(i).getId() == displayClassList.get(position).getId()) {
                            bigName = illnessList.get(i).getParentName();
                        }
                    }
                    // bigName stays empty when no id matches; an error toast is shown and the
                    // screen stays open.
                    if ("".equals(bigName)) {
                        ToastUtils.showToastLong("查询出错");
                    } else {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("illnessName", bigName + "-" + smallName).putExtra("illnessId", id));
                        finish();
                    }
                } else {
                    // In mode 2 the result joins bigClassName and the child's name with "-".
                    smallClassAdapter.setSelectedPosition(position);
                    smallClassAdapter.notifyDataSetChanged();
                    setResult(Activity.RESULT_OK, new Intent().putExtra("illnessName", bigClassName + "-" + smallClassList.get(position).getName()).putExtra("illnessId", smallClassList.get(position).getId() + ""));
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The keyboard's search action only hides the soft keyboard; filtering happens on every
        // text change below.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the field, refilters and switches to mode 3; an empty
            // string is contained in every name, so a cleared field lists all local items. The
            // small-class adapter is given displayClassList here and only gets smallClassList back
            // in loadSmallIllnessClass.
            public void afterTextChanged(Editable s) {
                displayClassList.clear();
                displayClassList.addAll(searchList(s.toString()));
                smallClassAdapter.setData(displayClassList);
                rcIllnessClass.setAdapter(smallClassAdapter);
                selectAdapter = 3;
            }
        });
    }

    /**
     * The parent list fills the screen, while the local list only feeds the search.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getBigIllnessClass();
        presenter.getLocalIllness();
    }


    /**
     * From children or search results, this clears the small adapter's selection with -1, reloads
     * the parents through the presenter and sets mode 1, showing the parents already held until
     * the reload returns, so no child or search row stays tappable in mode 1. It finishes only
     * when already in mode 1; the search text is left as it is.
     */
    @OnClick({R.id.lin_return, R.id.bar_arrow_img})
    public void onViewClicked() {
        if (selectAdapter == 1) {
            finish();
        } else {
            smallClassAdapter.setSelectedPosition(-1);
            presenter.getBigIllnessClass();
            rcIllnessClass.setAdapter(bigClassAdapter);
            selectAdapter = 1;
        }
    }

    /**
     * Replaces bigClassList's contents and reattaches the big-class adapter; this runs on start
     * and on every step back.
     */
    @Override
    public void loadBigIllnessClass(List<ParentIllnessBean> bigIllnessClassList) {
        bigClassList.clear();
        bigClassList.addAll(bigIllnessClassList);
        bigClassAdapter.setData(bigClassList);
        rcIllnessClass.setAdapter(bigClassAdapter);
        selectAdapter = 1;
    }

    /**
     * Setting mode 2 here is what makes a small-class tap read from smallClassList.
     */
    @Override
    public void loadSmallIllnessClass(List<ParentIllnessBean> smallIllnessClassList) {
        smallClassList.clear();
        smallClassList.addAll(smallIllnessClassList);
        smallClassAdapter.setData(smallClassList);
        rcIllnessClass.setAdapter(smallClassAdapter);
        selectAdapter = 2;
    }

    /**
     * Copies only id and name into localClassList; repeated calls append again, because the list
     * is never cleared.
     */
    @Override
    public void getLocalIllnessSuccess(List<IllnessListAllBean> illnessList) {
        this.illnessList = illnessList;
        for (int i = 0; i < illnessList.size(); i++) {
            ParentIllnessBean illnessBean = new ParentIllnessBean();
            illnessBean.setId(illnessList.get(i).getId());
            illnessBean.setName(illnessList.get(i).getName());
            localClassList.add(illnessBean);
        }
    }
/**
 * Mirrors onViewClicked, so the system back key steps out of child and search views before
 * leaving.
 */
@Override
    public void onBackPressed() {
        if (selectAdapter == 1) {
            finish();
        } else {
            smallClassAdapter.setSelectedPosition(-1);
            presenter.getBigIllnessClass();
            rcIllnessClass.setAdapter(bigClassAdapter);
            selectAdapter = 1;
        }
    }
    /**
     * Uses a case-sensitive String.contains over localClassList in order and returns a new list.
     * For example, "ab" matches "xaby" but not "XAB", and an empty string matches every item.
     */
    List<ParentIllnessBean> searchList(String name){
        List<ParentIllnessBean> searchlists = new ArrayList<>();
        for (int i = 0; i < localClassList.size(); i++) {
            if (localClassList.get(i).getName().contains(name)) {
                searchlists.add(localClassList.get(i));
            }
        }
        return searchlists;
    }
}
