/*
 * Lets the user pick a hospital and then a doctor in it, and returns the doctor's id, image and
 * name with the hospital name through setResult. The Intent extra "type" sets the title and the
 * argument to getHospitalClass: "0" for "consultation", "1" otherwise. Hospitals arrive in
 * loadHospitalClass and doctors in loadDoctorClass. Each copies the data into its own list, swaps
 * the RecyclerView's adapter and sets selectAdapter. Tapping a hospital records orgName and
 * requests its doctors; back from doctors clears the selection and reloads hospitals.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.DoctorClassAdapter;
import com.example.zk.zk.adapter.HospitalClassAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.mvp.contract.SelectDoctorContract;
import com.example.zk.zk.mvp.presenter.SelectDoctorPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class SelectDoctorActivity extends BaseActivity<SelectDoctorPresenterImpl, SelectDoctorContract.View> implements SelectDoctorContract.View {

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

    @BindView(R.id.rc_doctor_class)
    RecyclerView rcDoctorClass;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Both adapters are built on these lists, which the load callbacks clear and refill in place.
     */
    ArrayList<OrgBean> bigClassList = new ArrayList<>();
    ArrayList<DoctorBean> smallClassList = new ArrayList<>();
    HospitalClassAdapter bigClassAdapter;
    DoctorClassAdapter smallClassAdapter;
    // 1 hospital list shown, 2 doctor list shown
    int selectAdapter = 1;
    /**
     * Set when a hospital is tapped and returned with the chosen doctor, because the doctor result
     * is built from the doctor row plus this field.
     */
    private String orgName;
    private String type;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_doctor;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected SelectDoctorPresenterImpl initPresenter() {
        return new SelectDoctorPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barLeftTv.setVisibility(View.VISIBLE);
        // A missing extra leaves null, which takes the non-consultation branch here, in initData
        // and in both back paths, since "consultation".equals(null) is false.
        type = getIntent().getStringExtra("type");
        if ("consultation".equals(type)) {
            barTitle.setText("参会医生");
        } else {
            barTitle.setText("接诊单位");
        }

        bigClassAdapter = new HospitalClassAdapter(this, bigClassList);
        smallClassAdapter = new DoctorClassAdapter(this, smallClassList,type);
        // No adapter is attached yet; loadHospitalClass attaches the first one.
        rcDoctorClass.setLayoutManager(new LinearLayoutManager(mActivity));
        bigClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                orgName = bigClassList.get(position).getOrgName();
                presenter.getDoctorClass(bigClassList.get(position).getId() + "");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        smallClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped row before the result is set and the screen closes.
                smallClassAdapter.setSelectedPosition(position);
                smallClassAdapter.notifyDataSetChanged();
                setResult(RESULT_OK, new Intent()
                        .putExtra("doctorId", smallClassList.get(position).getId() + "")
                        .putExtra("doctorImg", smallClassList.get(position).getHeadImg())
                        .putExtra("doctorName", smallClassList.get(position).getDocotorName())
                        .putExtra("orgName", orgName));
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if ("consultation".equals(type)) {
            presenter.getHospitalClass("0");
        } else {
            presenter.getHospitalClass("1");
        }
    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img})
    public void onViewClicked() {
        if (selectAdapter == 1) {
            finish();
        } else {
            // Clearing the selection to -1 keeps a later doctor list from showing the old choice.
            smallClassAdapter.setSelectedPosition(-1);
            if ("consultation".equals(type)) {
                presenter.getHospitalClass("0");
            } else {
                presenter.getHospitalClass("1");
            }
            selectAdapter = 1;
        }
    }

    @Override
    public void loadHospitalClass(List<OrgBean> hospitalClassList) {
        bigClassList.clear();
        bigClassList.addAll(hospitalClassList);
        bigClassAdapter.setData(bigClassList);
        // selectAdapter is set here rather than in the click handlers, so the state follows
        // whichever list is actually attached.
        rcDoctorClass.setAdapter(bigClassAdapter);
        selectAdapter = 1;
    }

    @Override
    public void loadDoctorClass(List<DoctorBean> doctorClassList) {
        smallClassList.clear();
        smallClassList.addAll(doctorClassList);
        smallClassAdapter.setData(smallClassList);
        // Swapping in the doctor adapter replaces the hospital list on the same RecyclerView.
        rcDoctorClass.setAdapter(smallClassAdapter);
        selectAdapter = 2;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back closes the screen only while hospitals are shown.
        if (selectAdapter == 1) {
            finish();
        } else {
            smallClassAdapter.setSelectedPosition(-1);
            if ("consultation".equals(type)) {
                presenter.getHospitalClass("0");
            } else {
                presenter.getHospitalClass("1");
            }
            selectAdapter = 1;
        }
    }
}
