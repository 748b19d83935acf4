/*
 * Displays one consultation record, lets the user act on it, and keeps a paged list of its
 * messages. The presenter's detail load comes back in LoadDetailed, which fills the patient,
 * originator, invited doctor, attachment and time views. It then picks at most one bottom action
 * bar from the record's numeric type and status string, and always ends by requesting message page
 * 1. That page arrives in loadMsgConsultation, and pull-to-load-more asks for the next page.
 * Action buttons open other screens with request code 9999 or 9998, and onActivityResult reloads
 * the details or closes this screen when they return RESULT_OK.
 */
package com.example.zk.zk.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.DisplayImgAdapter;
import com.example.zk.zk.adapter.HuiZhenDetailsAdapter;
import com.example.zk.zk.adapter.HuiZhenDetailsAdapter2;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.HuiZhenDetailsBen;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.mvp.contract.HuiZhenInfoContract;
import com.example.zk.zk.mvp.presenter.HuiZhenDetailsPersenterImpl;
import com.example.zk.zk.myView.PopWindow;
import com.example.zk.zk.utils.ImgLoaderUtils;
import com.example.zk.zk.utils.SPUtil;
import com.example.zk.zk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the contract's view, so the presenter returns results through
 * LoadDetailed, loadMsgConsultation, sendMsgSuccess and loadData. Each of these runs again on the
 * same views and lists rather than building new ones.
 */
public class HuiZhenDetailsActivity extends BaseActivity<HuiZhenDetailsPersenterImpl,
        HuiZhenInfoContract.View> implements HuiZhenInfoContract.View {
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.iv_start_img)
    ImageView ivStartImg;
    @BindView(R.id.tv_start_name)
    TextView tvStartName;
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_illness_class)
    TextView tvIllnessClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rc_display_img)
    RecyclerView rcDisplayImg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_huizhen_time)
    TextView tvHuizhenTime;
    @BindView(R.id.iv_canhui_img)
    ImageView ivCanhuiImg;
    @BindView(R.id.tv_canhui_name)
    TextView tvCanhuiName;
    @BindView(R.id.tv_canhui_num)
    TextView tvCanhuiNum;
    @BindView(R.id.tv_canhui_cost)
    TextView tvCanhuiCost;
    @BindView(R.id.tv_huizhen_mudi)
    TextView tvHuizhenMudi;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rc_dynamic)
    RecyclerView rcDynamic;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @BindView(R.id.layout_unstart_launch)
    LinearLayout layoutUnstartLaunch;
    @BindView(R.id.layout_unstart_invited)
    LinearLayout layoutUnstartInvited;
    @BindView(R.id.layout_ing_lauch)
    LinearLayout layoutIngLauch;
    @BindView(R.id.layout_ing_invited)
    LinearLayout layoutIngInvited;
    @BindView(R.id.layout_setlement_lauch)
    LinearLayout layoutSetlementLauch;
    @BindView(R.id.layout_setlement_invited)
    LinearLayout layoutSetlementInvited;
    @BindView(R.id.layout_complete)
    LinearLayout layoutComplete;
    @BindView(R.id.layout_examine)
    LinearLayout layoutExamine;
    @BindView(R.id.layout_ivvitation_lauch)
    LinearLayout layoutIvvitationLauch;
    @BindView(R.id.layout_invitation_invitation)
    LinearLayout layoutInvitationInvitation;
    @BindView(R.id.layout_jujue_lauch)
    LinearLayout layoutJujueLauch;
    @BindView(R.id.layout_jujue_invitation)
    LinearLayout layoutJujueInvitation;
    @BindView(R.id.layout_unexamine)
    LinearLayout layoutUnexamine;
    @BindView(R.id.layout_examined)
    LinearLayout layoutExamined;
    @BindView(R.id.layout_text)
    LinearLayout layoutText;
    DisplayImgAdapter displayImgAdapter;
    /**
     * Holds bare attachment file names, not URLs. This same list object is handed to
     * displayImgAdapter, and the click handler turns a name into a full address only when it is
     * tapped.
     */
    List<String> imgList = new ArrayList<>();
    HuiZhenDetailsAdapter detailsAdapter;
    /**
     * Shared with detailsAdapter2, so it is filled in place by loadMsgConsultation instead of
     * being replaced.
     */
    List<MsgConsultationBean.RecordsBean> dynamicList = new ArrayList<>();
    HuiZhenDetailsAdapter2 detailsAdapter2;
    /**
     * Created on the first showMsgPop call and reused afterwards. sendMsgSuccess does nothing
     * until it exists.
     */
    PopWindow msgPop;
    TextView tvPopText;
    /**
     * Page number of the message list, counted from 1. The value 1 tells loadMsgConsultation to
     * replace the list, and any higher value tells it to append.
     */
    int inpage = 1;
    /**
     * Set only in LoadDetailed, and read by click handlers that need fields the views do not hold.
     */
    HuiZhenDetailsBen detailsBen;
    //会诊id
    String id;
    /**
     * Never reassigned in this class, so every getDetailed call sends the same value.
     */
    String type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_huizhen_details;
    }


    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected HuiZhenDetailsPersenterImpl initPresenter() {
        return new HuiZhenDetailsPersenterImpl();
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up the title bar and both lists before any data exists, and attaches the empty
        // shared lists to their adapters.
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("会诊详情");
        barLeftTv.setVisibility(View.VISIBLE);
        // Shows attachments three per row.
        rcDisplayImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off for both lists so that they move with the surrounding
        // layout instead of scrolling on their own.
        rcDisplayImg.setNestedScrollingEnabled(false);
        rcDynamic.setNestedScrollingEnabled(false);
        displayImgAdapter = new DisplayImgAdapter(mActivity, imgList);
        detailsAdapter2 = new HuiZhenDetailsAdapter2(R.layout.adapter_item_huizhen_details, dynamicList);
        rcDisplayImg.setAdapter(displayImgAdapter);
        rcDynamic.setAdapter(detailsAdapter2);

        displayImgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stays -1 for any name without a known extension, and then no screen opens.
                int state = -1;
                String url = imgList.get(position);
                // The text after the last dot is read as the file kind. For example, "scan.jpg"
                // and "a.b.jpg" both give "jpg".
                if (url.indexOf(".") != -1) {
                    // String.split drops trailing empty pieces, so "scan." gives only ["scan"].
                    // That has length 1, so the length check skips it. "Report.PDF" gives "pdf"
                    // after lowercasing, so state becomes 5.
                    String[] strList = url.split("\\.");
                    if (strList != null && strList.length >= 2 && strList[strList.length - 1] != null && !"".equals(strList[strList.length - 1])) {
                        switch (strList[strList.length - 1].toLowerCase()) {
                            case "png":
                                state = 0;
                                break;
                            case "jpg":
                                state = 1;
                                break;
                            case "jpeg":
                                state = 2;
                                break;
                            case "doc":
                                state = 3;
                                break;
                            case "docx":
                                state = 4;
                                break;
                            case "pdf":
                                state = 5;
                                break;
                            case "xls":
                                state = 6;
                                break;
                            case "xlsx":
                                state = 7;
                                break;
                            default:
                                break;
                        }
                        // States 0 to 2 are images and open the image viewer. States 3 to 7 are
                        // documents and open the file screen. Each kind uses its own path under
                        // Config.HOST.
                        switch (state) {
                            case 0:
                            case 1:
                            case 2: {
                                // This local list hides the field of the same name, and holds just
                                // the one full URL for the tapped image. For example, "scan.jpg"
                                // becomes Config.HOST + "/image/patient/scan.jpg".
                                List<String> imgList = new ArrayList<>();
                                imgList.add(Config.HOST + "/image/patient/" + url);
                                startActivity(new Intent(mActivity, DisplayImgActivity.class)
                                        .putStringArrayListExtra("image", (ArrayList<String>) imgList));
                                break;
                            }
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                // Documents are read from a different folder than images. For
                                // example, "case.docx" becomes Config.HOST +
                                // "/doc/medicalRecord/case.docx".
                                startActivity(new Intent(mActivity, PlayFileActivity.class)
                                        .putExtra("filePath", Config.HOST + "/doc/medicalRecord/" + url)
                                        .putExtra("type", "notwork"));
                                break;
                            }
                            default: {
                                break;
                            }
                        }

                    }

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so loadMsgConsultation sees a value above
                // 1 and appends. The load-more spinner is stopped right away and does not wait for
                // the response.
                inpage += 1;
                swipeToLoad.setLoadingMore(false);
                presenter.getMsgConsultation(id, inpage + "");
            }
        });
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the details rather than just the messages. LoadDetailed then
                // asks for page 1 again, so the message list is rebuilt as well.
                inpage = 1;
                swipeToLoad.setRefreshing(false);
                presenter.getDetailed(type, id);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The consultation id comes only from the launching intent, and every later request and
        // child screen uses it.
        id = getIntent().getStringExtra("id");
        presenter.getDetailed(type, id);
    }

    @Override
    public void LoadDetailed(HuiZhenDetailsBen data) {
        // Kept so that the buttons for editing the case, restarting and entering the conversation
        // can read fields that are not shown on screen.
        detailsBen = data;
        tvIllnessClass.setText(data.getPatientIllnessName());
        tvName.setText(data.getPatientName());
        tvGender.setText(data.getPatientSex());
        // The age is shown with the unit character added after it, for example 45 becomes "45岁".
        tvAge.setText(data.getPatientAge() + "岁");
        tvInfo.setText(data.getPatientillnessDesc());
        // The originator and the invited doctor are each shown as name, then "-", then
        // organisation name.
        tvStartName.setText(data.getOriginatorName() + "-" + data.getOriginatorOrgName());
        tvStartTime.setText(data.getCreateTime());
        // Head images are fetched as Config.HOST + "/image/head/" plus the stored file name.
        ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/" + data.getOriginatorHeadImg(), ivStartImg);
        ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/" + data.getInvitedDoctorheadImg(), ivCanhuiImg);
        tvCanhuiName.setText(data.getInvitedDoctorName() + "-" + data.getInvitedDoctorOrgName());
        tvCanhuiNum.setText(data.getActualConsultationCount());
        tvCanhuiCost.setText("￥" + data.getInvitedDoctorCost());
        // These views are made visible only when a conclusion exists. A later load without one
        // does not hide them again.
        if (data.getInvitedDoctorConclusion() != null) {
            tvHuizhenMudi.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvHuizhenMudi.setText(data.getInvitedDoctorConclusion());
        }
        String medicalRecordFiles = data.getMedicalRecordFiles();
        // A file string that is not empty is split on commas, and empty pieces are skipped. For
        // example, "a.jpg,,b.pdf" gives two entries. If the string is empty or missing, the old
        // list is kept and not cleared.
        if (medicalRecordFiles != null && !"".equals(medicalRecordFiles)) {
            imgList.clear();
            String[] strList = medicalRecordFiles.split(",");
            for (int i = 0; i < strList.length; i++) {
                if (!"".equals(strList[i])) {
                    imgList.add(strList[i]);
                }
            }
            displayImgAdapter.setData(imgList);
            displayImgAdapter.notifyDataSetChanged();
        }

        // The status string must not be null, because a switch on a null String throws
        // NullPointerException. Statuses that no case matches leave state at -1.
        String status = data.getStatus();
        int state = -1;
        switch (status) {
            case "待审核": {
                state = 0;
                break;
            }
            case "未通过": {
                state = 1;
                break;
            }
            case "已通知专家": {
                state = 2;
                break;
            }
            case "被拒绝": {
                state = 3;
                break;
            }
            case "待会诊": {
                state = 4;
                break;
            }
            case "进行中": {
                state = 5;
                break;
            }
        }
        // The first four statuses always show the time-and-purpose text and hide the time label.
        // Every other status, including unknown ones, shows the appointed time with its label once
        // that time is set.
        switch (state) {
            case 0: {
                tvHuizhenTime.setText(data.getTimeAndPurpose());
                tv_time_text.setVisibility(View.GONE);
                break;
            }
            case 1: {
                tvHuizhenTime.setText(data.getTimeAndPurpose());
                tv_time_text.setVisibility(View.GONE);
                break;
            }
            case 2: {
                tvHuizhenTime.setText(data.getTimeAndPurpose());
                tv_time_text.setVisibility(View.GONE);
                break;
            }
            case 3: {
                tvHuizhenTime.setText(data.getTimeAndPurpose());
                tv_time_text.setVisibility(View.GONE);
                break;
            }
            // For example, a status of "进行中" with an appointment time of null still falls back to
            // the time-and-purpose text, with the label hidden.
            case 4:
            case 5: {
                if (data.getAppointTime() == null) {
                    tv_time_text.setVisibility(View.GONE);
                    tvHuizhenTime.setText(data.getTimeAndPurpose());
                } else {
                    tv_time_text.setVisibility(View.VISIBLE);
                    tvHuizhenTime.setText(data.getAppointTime());
                }
                break;
            }
            default:
                if (data.getAppointTime() == null) {
                    tv_time_text.setVisibility(View.GONE);
                    tvHuizhenTime.setText(data.getTimeAndPurpose());
                } else {
                    tv_time_text.setVisibility(View.VISIBLE);
                    tvHuizhenTime.setText(data.getAppointTime());
                }
                break;
        }
        // The record's type picks one of three status tables, and each table leads to an
        // initBottomLayout code. Any other type value hides every bar. tvText shows the raw status
        // in every branch except the else.
        if (data.getType() == 0) {
            //type等于0 代表是主动方进来的
            barRightTv.setVisibility(View.VISIBLE);
            barRightTv.setText("修改病例");
            tvText.setText(data.getStatus());
            // This reuses state from the first switch. A status this switch does not list leaves
            // state at the -1 it already had, which then reaches initBottomLayout(-1).
            switch (status) {
                case "待审核": {
                    state = 0;
                    break;
                }
                case "未通过": {
                    state = 1;
                    break;
                }
                case "已通知专家": {
                    state = 2;
                    break;
                }
                case "被拒绝": {
                    state = 3;
                    break;
                }
                case "待会诊": {
                    state = 4;
                    break;
                }
                case "进行中": {
                    state = 5;
                    break;
                }
                case "待结算": {
                    state = 6;
                    break;
                }
                case "已完成": {
                    state = 7;
                    break;
                }
                case "已取消": {
                    state = 8;
                    break;
                }
                default: {
                    break;
                }
            }
            // For example, "进行中" gives state 5, which gives code 2, which shows layoutIngLauch.
            // Both "被拒绝" and "已取消" lead to code 10.
            switch (state) {
                case 0: {
                    //待审核
                    initBottomLayout(14);
                    break;
                }
                case 1: {
                    //未通过
                    initBottomLayout(14);
                    break;
                }
                case 2: {
                    //已通知专家
                    initBottomLayout(0);
                    break;
                }
                case 3: {
                    //被拒绝
                    initBottomLayout(10);
                    break;
                }
                case 4: {
                    //待会诊
                    initBottomLayout(0);
                    break;
                }
                case 5: {
                    //进行中
                    initBottomLayout(2);
                    break;
                }
                case 6: {
                    //待结算
                    initBottomLayout(4);
                    break;
                }
                case 7: {
                    //已完成
                    initBottomLayout(5);
                    break;
                }
                case 8: {
                    //已取消
                    initBottomLayout(10);
                    break;
                }
                default: {
                    initBottomLayout(-1);
                    break;
                }
            }
        } else if (data.getType() == 1) {//type等于1 代表是被动方进来的
            // The state2 numbers here differ from the codes they lead to. For example, "待会诊" gives
            // state2 2, which calls initBottomLayout(1), which shows layoutUnstartInvited.
            tvText.setText(data.getStatus());
            int state2 = -1;
            switch (status) {
                case "已通知专家":
                    state2 = 0;
                    break;
                case "待会诊": {
                    state2 = 2;
                    break;
                }
                case "被拒绝": {
                    //被拒绝的
                    state2 = 1;
                    break;
                }
                case "待结算":
                    state2 = 4;
                    break;
                case "进行中":
                    state2 = 3;
                    break;
                case "已完成": {
                    state2 = 6;
                    break;
                }
                case "已取消":
                    state2 = 5;
                    break;
                default: {
                    break;
                }
            }
            switch (state2) {
                case 0: {
                    //已通知专家
                    initBottomLayout(9);
                    break;
                }
                // Shows the plain text bar and replaces the status text that was set a few lines
                // above. The later call wins.
                case 1:
                    initBottomLayout(14);
                    tvText.setText("已拒绝");
                    break;
                case 2:
                    //待会诊
                    initBottomLayout(1);
                    break;
                case 3:
                    //进行中
                    initBottomLayout(3);
                    break;
                case 4:
                    //待结算
                    initBottomLayout(5);
                    break;
                case 5:
                    //已取消
                    initBottomLayout(14);
                    break;
                case 6:
                    initBottomLayout(5);
                    break;
                default:
                    initBottomLayout(-1);
            }
        } else if (data.getType() == 2) {
            // Only "待审核" gets a bar with actions, code 7 for layoutExamine. Every other status,
            // listed or not, gets the plain text bar, code 14.
            tvText.setText(data.getStatus());
            int state1 = -1;
            switch (status) {
                case "待审核": {
                    state1 = 0;
                    break;
                }
                case "未通过": {
                    state1 = 1;
                    break;
                }
                case "已取消":
                    state1 = 4;
                    break;
                case "被拒绝":
                    state1 = 3;
                    break;
                case "已通知专家": {
                    state1 = 2;
                    break;
                }
            }
            switch (state1) {
                case 0:
                    //待审核
                    initBottomLayout(7);
                    break;
                case 1:
                    initBottomLayout(14);
                    break;
                case 2:
                    initBottomLayout(14);
                    break;
                case 3:
                    initBottomLayout(14);
                    break;
                case 4:
                    initBottomLayout(14);
                    break;
                default:
                    initBottomLayout(14);
            }
        } else {
            // Any type other than 0, 1 or 2 hides every bottom bar.
            initBottomLayout(-1);
        }
        // Each detail load ends by restarting the message list at page 1, so a reload after any
        // action also resets paging.
        inpage = 1;
        presenter.getMsgConsultation(id, "" + inpage);
    }

    @Override
    public void loadMsgConsultation(MsgConsultationBean dataList) {
        // Page 1 replaces the list. Later pages are added to the end of the same list the adapter
        // already holds, and the adapter is told so.
        if (inpage == 1) {
            // Page 1 clears the shared list and fills it again before handing it to the adapter.
            // Any messages added by earlier load-more calls are dropped.
            dynamicList.clear();
            dynamicList.addAll(dataList.getRecords());
            detailsAdapter2.setNewData(dynamicList);
        } else {
            // A later page depends on inpage having already been raised by the load-more listener.
            // If the response returns no records, the list stays the same but the adapter is still
            // told to finish loading.
            dynamicList.addAll(dataList.getRecords());
            detailsAdapter2.notifyDataSetChanged();
            detailsAdapter2.loadMoreComplete();
        }
    }

    @Override
    public void sendMsgSuccess() {
        // Runs after the presenter saves a message. It clears and closes the popup, then reloads
        // the details, and through LoadDetailed that also reloads message page 1.
        if (msgPop != null) {
            tvPopText.setText("");
            msgPop.dismiss();
            inpage = 1;
            presenter.getDetailed(type, id);
        }
    }

    /**
     * Hides all fifteen bottom bars first, so that no bar from an earlier load stays on screen. It
     * then shows at most one of them. Codes 0 to 14 each show one bar, and -1 or any other value
     * leaves all of them hidden.
     */
    void initBottomLayout(int state) {
        layoutUnstartLaunch.setVisibility(View.GONE);
        layoutUnstartInvited.setVisibility(View.GONE);
        layoutIngLauch.setVisibility(View.GONE);
        layoutIngInvited.setVisibility(View.GONE);
        layoutSetlementLauch.setVisibility(View.GONE);
        layoutSetlementInvited.setVisibility(View.GONE);
        layoutComplete.setVisibility(View.GONE);
        layoutExamine.setVisibility(View.GONE);
        layoutIvvitationLauch.setVisibility(View.GONE);
        layoutInvitationInvitation.setVisibility(View.GONE);
        layoutJujueLauch.setVisibility(View.GONE);
        layoutJujueInvitation.setVisibility(View.GONE);
        layoutUnexamine.setVisibility(View.GONE);
        layoutExamined.setVisibility(View.GONE);
        layoutText.setVisibility(View.GONE);
        switch (state) {
            case 0: {
                layoutUnstartLaunch.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                layoutUnstartInvited.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                layoutIngLauch.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                layoutIngInvited.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                layoutSetlementLauch.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                layoutSetlementInvited.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                layoutComplete.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                layoutExamine.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                layoutIvvitationLauch.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                layoutInvitationInvitation.setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                layoutJujueLauch.setVisibility(View.VISIBLE);
                break;
            }
            case 11: {
                layoutJujueInvitation.setVisibility(View.VISIBLE);
                break;
            }
            case 12: {
                layoutUnexamine.setVisibility(View.VISIBLE);
                break;
            }
            case 13: {
                layoutExamined.setVisibility(View.VISIBLE);
                break;
            }
            // Code 14 shows the plain text bar. The missing break only leads into the empty
            // default.
            case 14: {
                layoutText.setVisibility(View.VISIBLE);
            }
            default:
                break;
        }
    }

    @OnClick({R.id.tv_complete_discuss, R.id.tv_ing_incited_discuss, R.id.tv_ing_launch_discuss, R.id.tv_invitation_invitation_discuss, R.id.tv_invitation_lauch_discuss, R.id.tv_setlement_invited_discuss, R.id.tv_setlement_launch_discuss, R.id.tv_unstart_invited_discuss, R.id.tv_unstart_launch_discuss, R.id.tv_unstart_invited_change_time, R.id.tv_ing_incited_zongjie, R.id.tv_setlement_launch_topay, R.id.tv_jujue_lauch_restart, R.id.tv_invitation_invitation_agress, R.id.tv_invitation_invitation_jujue, R.id.tv_invitation_lauch_quxiao, R.id.tv_unstart_launch_quxiao, R.id.tv_ing_launch_quxiao, R.id.tv_unexamine_quxiao, R.id.tv_ing_launch_into, R.id.tv_ing_incited_into, R.id.tv_ing_examine_unadopt, R.id.tv_ing_examine_adopt, R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_tv})
    public void onViewClicked(View view) {
        // The ids fall into a few groups. There are back buttons, buttons that open a message
        // popup, and buttons that open a child screen with request code 9999 or 9998. One button
        // calls the presenter directly.
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img: {
                // Back returns RESULT_OK so that the screen that opened this one can react to the
                // result.
                setResult(RESULT_OK);
                finish();
                break;
            }
            // This branch reads detailsBen, so it depends on LoadDetailed having run at least once
            // before the tap.
            case R.id.bar_right_tv: {
                //修改病例
                startActivityForResult(new Intent(mActivity, ModifyMedicalRecordFilesActivity.class)
                        .putExtra("medicalRecordFiles", detailsBen.getMedicalRecordFiles())
                        .putExtra("patientId", detailsBen.getPatientId()), 9999);
                break;
            }
            case R.id.tv_complete_discuss:
            case R.id.tv_ing_incited_discuss:
            case R.id.tv_ing_launch_discuss:
            case R.id.tv_invitation_invitation_discuss:
            case R.id.tv_invitation_lauch_discuss:
            case R.id.tv_setlement_invited_discuss:
            case R.id.tv_setlement_launch_discuss:
            case R.id.tv_unstart_invited_discuss:
            // All of these discussion buttons open the same message popup, whichever bottom bar
            // they belong to.
            case R.id.tv_unstart_launch_discuss: {
                showMsgPop(view);
                break;
            }
            // Opens the same screen as accepting an invitation, but passes the extra "changetime".
            // Code 9999 makes the details reload when it returns RESULT_OK.
            case R.id.tv_unstart_invited_change_time: {
                //改会诊时间
                startActivityForResult(new Intent(mActivity, ReceiveInvitationActivity.class)
                        .putExtra("consultationId", id)
                        .putExtra("type", "changetime"), 9999);
                break;
            }
            case R.id.tv_ing_incited_zongjie: {
                //会诊总结
                startActivityForResult(new Intent(mActivity, SummaryActivity.class)
                        .putExtra("consultationId", id), 9999);
                break;
            }
            case R.id.tv_setlement_launch_topay: {
                //支付
                startActivityForResult(new Intent(mActivity, PayActivity.class)
                        .putExtra("consultationId", id), 9999);
                break;
            }
            // Uses 9998 instead of 9999, so a successful restart closes this screen rather than
            // reloading it.
            case R.id.tv_jujue_lauch_restart: {
                //重新发起
                startActivityForResult(new Intent(mActivity, NewTaskActivity.class)
                        .putExtra("data", detailsBen), 9998);
                break;
            }
            case R.id.tv_invitation_invitation_agress: {
                //接收邀请改时间
                startActivityForResult(new Intent(mActivity, ReceiveInvitationActivity.class)
                        .putExtra("consultationId", id), 9999);
                break;
            }
            case R.id.tv_invitation_invitation_jujue: {
                //拒绝邀请
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class)
                        .putExtra("consultationId", id)
                        .putExtra("type", "refuse"), 9999);
                break;
            }
            // The three cancel buttons all open the same screen with type "cancel" for this
            // consultation.
            case R.id.tv_invitation_lauch_quxiao:
            case R.id.tv_unstart_launch_quxiao:
            case R.id.tv_ing_launch_quxiao: {
                //取消会诊
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class)
                        .putExtra("consultationId", id)
                        .putExtra("type", "cancel"), 9999);
                break;
            }
            case R.id.tv_unexamine_quxiao: {
                //发起方取消审核
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class)
                        .putExtra("consultationId", id)
                        .putExtra("type", "cancel"), 9999);
                break;
            }
            // Calls the presenter directly and opens no screen, so no result comes back to
            // onActivityResult.
            case R.id.tv_ing_examine_adopt: {
                //待审核接受邀请
                presenter.consultationPass(id);
                break;
            }
            case R.id.tv_ing_examine_unadopt: {
                //被邀请方审核不通过
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class)
                        .putExtra("consultationId", id)
                        .putExtra("type", "examine"), 9999);
                break;
            }
            // Reads the logged-in user from SPUtil under the key "userInfo", and then opens the
            // conversation named after the other party.
            case R.id.tv_ing_launch_into:
            case R.id.tv_ing_incited_into: {
                //进入会诊
                UserInfoBean bean = (UserInfoBean) SPUtil.getBean("userInfo");
                String mine = bean.getUsername();
                // Matching is done by name. If the stored username equals the originator's name,
                // the invited doctor's name is passed. Otherwise, the originator's name is passed.
                if (detailsBen.getOriginatorName().equals(mine)) {
                    startActivityForResult(new Intent(mActivity, ConversationActivity.class)
                            .putExtra("consultationId", id)
                            .putExtra("type", detailsBen.getType() + "")
                            .putExtra("name", detailsBen.getInvitedDoctorName()), 9999);
                } else {
                    startActivityForResult(new Intent(mActivity, ConversationActivity.class)
                            .putExtra("consultationId", id)
                            .putExtra("type", detailsBen.getType() + "")
                            .putExtra("name", detailsBen.getOriginatorName()), 9999);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK is acted on. Cancelled child screens leave the shown data unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Child screens opened with 9999 may have changed the record, so the details, and
            // after them the messages, are fetched again.
            if (requestCode == 9999) {
                presenter.getDetailed(type, id);

            } else if (requestCode == 9998) {
                //重新发起结束之后返回到会诊列表
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The popup is built once, anchored to the first button that opened it. On every show, the
     * text field is looked up again and the send handler is reset to use the current id.
     */
    void showMsgPop(View view) {
        if (msgPop == null) {
            msgPop = new PopWindow(mActivity, view, R.layout.pop_send_msg);
        }
        // Re-reading the field on each show keeps tvPopText pointing at the popup's current
        // content, which sendMsgSuccess clears.
        tvPopText = msgPop.getContentView().findViewById(R.id.et_text);
        msgPop.getContentView().findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = tvPopText.getText().toString();
                // Only a completely empty string is refused. Text made only of spaces is still
                // sent to the presenter, and success then arrives in sendMsgSuccess.
                if ("".equals(content)) {
                    ToastUtils.showToastLong("请填写信息");
                } else {
                    presenter.msgConsultationSave("", id, content);
                }
            }
        });
        msgPop.clickOutSideClose(true);
        msgPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Does the same as pull-to-refresh. It resets paging and reloads the details, which then
     * reload message page 1.
     */
    @Override
    public void loadData() {
        inpage = 1;
        presenter.getDetailed(type, id);
    }
}
