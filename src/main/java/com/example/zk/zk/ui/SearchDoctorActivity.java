/*
 * Lets the user pick a doctor in two steps or by search, and returns the choice to the caller
 * through setResult. The list first shows organisations (item type 2) from loadHospitalClass.
 * Tapping one requests that organisation's doctors, which loadDoctorClass shows as item type 1.
 * Tapping a doctor, or a type-3 search hit, finishes with doctorId, doctorImg, doctorName and
 * orgName extras. Typing filters localList into search results, and selectAdapter tracks which
 * list is on screen so back and the title-bar return step back to the organisations before
 * leaving.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.SearchDoctorAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.bean.SearchDoctorEntity;
import com.example.zk.zk.mvp.contract.SearchDoctorContract;
import com.example.zk.zk.mvp.presenter.SearchDoctorPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorActivity extends BaseActivity<SearchDoctorPresenter, SearchDoctorContract.View> implements SearchDoctorContract.View {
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
    @BindView(R.id.rc_doctor_class)
    RecyclerView rcDoctorClass;
    @BindView(R.id.iv_search_close)
    ImageView iv_search_close;
    /**
     * Single list instance backing the adapter; every loader clears and refills it in place before
     * setNewData, so the adapter and the click handler index the same entries.
     */
    List<SearchDoctorEntity> doctorList = new ArrayList<>();
    SearchDoctorAdapter mAdapter;
    /**
     * Which list is showing: 1 organisations, 2 doctors of one organisation, 3 search results; the
     * back handlers branch on it.
     */
    int selectAdapter = 1;
    /**
     * Source of search results; stays null until getLocalDoctorSuccess, and while null searchList
     * returns an empty list.
     */
    List<SearchDoctorEntity> localList;
    List<SearchDoctorEntity> parentList = new ArrayList<>();
    /**
     * Read from the intent in initView; "consultation" selects the presenter argument "0",
     * anything else, including a missing extra, selects "1".
     */
    private String type;
    /**
     * Organisation name remembered when an organisation is tapped, then returned with a type-1
     * doctor, whose entity is built without an org name of its own.
     */
    private String orgName;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_doctor;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected SearchDoctorPresenter initPresenter() {
        return new SearchDoctorPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barLeftTv.setVisibility(View.VISIBLE);
        // Read once here; initData and both back handlers branch on it.
        type = getIntent().getStringExtra("type");
        barTitle.setText("选择机构");
        mAdapter = new SearchDoctorAdapter(doctorList);
        rcDoctorClass.setLayoutManager(new LinearLayoutManager(mActivity));
        rcDoctorClass.setAdapter(mAdapter);
        // Shown while the list is empty; search swaps in a different empty view and the back
        // handlers restore this one.
        mAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) rcDoctorClass.getParent());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes doctorList, which is also the adapter's data.
                switch (doctorList.get(position).getItemType()) {
                    case 1:
                        // For type-1 items the doctor's id sits in orgId, because loadDoctorClass
                        // stores DoctorBean.getId() there.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("doctorId", doctorList.get(position).getOrgId() + "")
                                .putExtra("doctorImg", doctorList.get(position).getDoctorHeadImg())
                                .putExtra("doctorName", doctorList.get(position).getDoctorName())
                                .putExtra("orgName", orgName)
                        );
                        finish();
                        break;
                    case 2:
                        // Stored before the request so the later type-1 result can report the
                        // organisation.
                        orgName = doctorList.get(position).getOrgName();
                        // The reply arrives through loadDoctorClass, which replaces the list with
                        // type-1 doctor entries.
                        presenter.getDoctorClass(doctorList.get(position).getOrgId() + "");
                        selectAdapter = 2;
                        barTitle.setText("选择医生");
                        break;
                    case 3:
                        // Search hits carry their own doctorId and orgName, so the remembered
                        // orgName is not used here.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("doctorId", doctorList.get(position).getDoctorId() + "")
                                .putExtra("doctorImg", doctorList.get(position).getDoctorHeadImg())
                                .putExtra("doctorName", doctorList.get(position).getDoctorName())
                                .putExtra("orgName", doctorList.get(position).getOrgName())
                        );
                        finish();
                        break;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while there is text.
                if ("".equals(s.toString())) {
                    iv_search_close.setVisibility(View.GONE);
                } else {
                    iv_search_close.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, including the clear icon's setText(""); since any string
                // contains "", an empty query turns every localList entry into a type-3 result
                // rather than restoring the organisation list.
                doctorList.clear();
                doctorList.addAll(searchList(s.toString(), localList, parentList));
                mAdapter.setNewData(doctorList);
                selectAdapter = 3;
                mAdapter.setEmptyView(R.layout.layout_recyclerview_search_empty_view, (ViewGroup) rcDoctorClass.getParent());
            }
        });
        // Same search as afterTextChanged, triggered by the keyboard's search key; returning true
        // consumes that action, and other actions return false to get default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    doctorList.clear();
                    doctorList.addAll(searchList(etSearch.getText().toString(), localList, parentList));
                    mAdapter.setNewData(doctorList);
                    selectAdapter = 3;
                    mAdapter.setEmptyView(R.layout.layout_recyclerview_search_empty_view, (ViewGroup) rcDoctorClass.getParent());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the keyboard on every touch in the activity, before the normal dispatch; with no
     * focused view there is no keyboard to hide.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both requests take "0" when type is "consultation" and "1" otherwise, including when no
        // type extra was passed.
        if ("consultation".equals(type)) {
            presenter.getHospitalClass("0");
            presenter.getAllDoctor("0");
        } else {
            presenter.getHospitalClass("1");
            presenter.getAllDoctor("1");
        }
    }

    /**
     * Rebuilds the visible list as type-2 organisation entries, copying id as text and name, so an
     * OrgBean with id 7 becomes orgId "7"; the same entries are also appended to parentList on
     * every call. selectAdapter is left for the callers to set.
     */
    @Override
    public void loadHospitalClass(List<OrgBean> hospitalClassList) {
        doctorList.clear();
        for (int i = 0; i < hospitalClassList.size(); i++) {
            SearchDoctorEntity hospitalEntity = new SearchDoctorEntity(2);
            hospitalEntity.setOrgId(hospitalClassList.get(i).getId() + "");
            hospitalEntity.setOrgName(hospitalClassList.get(i).getOrgName());
            doctorList.add(hospitalEntity);
        }
        parentList.addAll(doctorList);
        mAdapter.setNewData(doctorList);
    }

    /**
     * Replaces the visible list with type-1 doctor entries; numeric fields become strings through
     * + "", so a cost of 50 is stored as "50". The adapter receives type before the new data.
     */
    @Override
    public void loadDoctorClass(List<DoctorBean> doctorClassList) {
        doctorList.clear();
        for (int i = 0; i < doctorClassList.size(); i++) {
            SearchDoctorEntity doctorEntity = new SearchDoctorEntity(1);
            doctorEntity.setOrgId(doctorClassList.get(i).getId() + "");
            doctorEntity.setPositionalName(doctorClassList.get(i).getPositionalName());
            doctorEntity.setDoctorName(doctorClassList.get(i).getDocotorName());
            doctorEntity.setConsultedCount(doctorClassList.get(i).getConsultedCount() + "");
            doctorEntity.setActualConsultationCount(doctorClassList.get(i).getActualConsultationCount() + "");
            doctorEntity.setCost(doctorClassList.get(i).getCost() + "");
            doctorEntity.setDoctorHeadImg(doctorClassList.get(i).getHeadImg());
            doctorList.add(doctorEntity);
        }
        mAdapter.setType(type);
        mAdapter.setNewData(doctorList);
    }
    /**
     * Keeps the received list itself as the search source; the parameter shadows the field
     * doctorList, so the visible list is untouched.
     */
    @Override
    public void getLocalDoctorSuccess(List<SearchDoctorEntity> doctorList) {
        localList = doctorList;
    }
    /**
     * Close clears the search text, which reruns the search through afterTextChanged. The two
     * return views repeat onBackPressed's logic: leave from the organisation list, otherwise
     * reload the organisations and go back to state 1.
     */
    @OnClick({R.id.bar_arrow_img, R.id.lin_return, R.id.iv_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_close:
                etSearch.setText("");
                break;
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                if (selectAdapter == 1) {
                    finish();
                } else if (selectAdapter == 2) {
                    if ("consultation".equals(type)) {
                        presenter.getHospitalClass("0");
                    } else {
                        presenter.getHospitalClass("1");
                    }
                    selectAdapter = 1;
                } else {
                    if ("consultation".equals(type)) {
                        presenter.getHospitalClass("0");
                    } else {
                        presenter.getHospitalClass("1");
                    }
                    selectAdapter = 1;
                }
                // Title and empty view are reset on every path, including right before finish.
                barTitle.setText("选择机构");
                mAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) rcDoctorClass.getParent());
                break;
        }
    }

    /**
     * super is not called, so back closes the activity only when selectAdapter is 1; from the
     * doctors or search results it reloads the organisation list instead.
     */
    @Override
    public void onBackPressed() {
        if (selectAdapter == 1) {
            finish();
        } else if (selectAdapter == 2) {
            if ("consultation".equals(type)) {
                presenter.getHospitalClass("0");
            } else {
                presenter.getHospitalClass("1");
            }
            selectAdapter = 1;
        } else {
            if ("consultation".equals(type)) {
                presenter.getHospitalClass("0");
            } else {
                presenter.getHospitalClass("1");
            }
            selectAdapter = 1;
        }
        barTitle.setText("选择机构");
        mAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view, (ViewGroup) rcDoctorClass.getParent());
    }
    /**
     * Returns the entries of childList whose doctor or organisation name contains name,
     * case-sensitively, so "Li" matches "Li Ming" but not "li ming". Hits are the same objects
     * held in localList, so setItemType(3) changes them there too and they keep type 3 afterwards.
     */
    List<SearchDoctorEntity> searchList(String name, List<SearchDoctorEntity> childList, List<SearchDoctorEntity> parentList) {
        List<SearchDoctorEntity> searchlists = new ArrayList<>();
        // Checks the field localList, which is what both callers pass as childList.
        if (localList!=null) {
            for (int i = 0; i < childList.size(); i++) {
                    if (childList.get(i).getDoctorName().contains(name) || childList.get(i).getOrgName().contains(name)) {
                        SearchDoctorEntity doctorEntity = childList.get(i);
                        doctorEntity.setItemType(3);
                        searchlists.add(doctorEntity);
                    }
            }
        }
        return searchlists;
    }
}
