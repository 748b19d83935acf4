/*
 * Shows one referral record with its attachments and message thread, and picks the bottom action
 * panel from the user's role and the record type. initData reads type, id and role from the
 * launching Intent and asks the presenter for details. LoadDetailed fills the header, patient and
 * attachment views, replaces role with the server's operation type, selects a panel through
 * initBottomLayout, and then requests a page of messages, which loadMsgConsultation replaces or
 * appends according to inpage. Pull-to-refresh, a sent message, loadData and a RESULT_OK from a
 * 9999 request all reset inpage to 1 and reload the details, which in turn reloads the messages.
 */
package com.example.zk.zk.ui;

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
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.bean.TransformDetailBean;
import com.example.zk.zk.mvp.contract.ZhuanZhenInfoContract;
import com.example.zk.zk.mvp.presenter.ZhuanZhenDetailsPersenterImpl;
import com.example.zk.zk.myView.PopWindow;
import com.example.zk.zk.utils.ImgLoaderUtils;
import com.example.zk.zk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊详情
 *
 */
public class ZhuanZhenDetailsActivity extends BaseActivity<ZhuanZhenDetailsPersenterImpl, ZhuanZhenInfoContract.View> implements ZhuanZhenInfoContract.View {


    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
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
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_from_orgname)
    TextView tvFromOrgname;
    @BindView(R.id.tv_illness_class)
    TextView tvIllnessClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.tv_huizhen_time)
    TextView tvHuizhenTime;
    @BindView(R.id.tv_huizhen_mudi)
    TextView tvHuizhenMudi;
    @BindView(R.id.rc_display_img)
    RecyclerView rcDisplayImg;
    @BindView(R.id.iv_canhui_img)
    ImageView ivCanhuiImg;
    @BindView(R.id.tv_canhui_name)
    TextView tvCanhuiName;
    @BindView(R.id.tv_canhui_num)
    TextView tvCanhuiNum;
    @BindView(R.id.tv_canhui_cost)
    TextView tvCanhuiCost;
    @BindView(R.id.tv_transform_orgname)
    TextView tvTransformOrgname;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @BindView(R.id.rc_dynamic)
    RecyclerView rcDynamic;
    @BindView(R.id.lin_text)
    LinearLayout linText;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.lin_djs_launch)
    LinearLayout linDjsLaunch;
    @BindView(R.id.lin_djs_invitation)
    LinearLayout linDjsInvitation;
    @BindView(R.id.lin_jujue_launch)
    LinearLayout linJujueLaunch;
    @BindView(R.id.lin_agree_launch)
    LinearLayout lin_agree_launch;
    @BindView(R.id.lin_agree_invitation)
    LinearLayout lin_agree_invitation;
    @BindView(R.id.lin_discuss)
    LinearLayout lin_discuss;
    @BindView(R.id.lin_overtime_invitation)
    LinearLayout lin_overtime_invitation;
    @BindView(R.id.lin_examine)
    LinearLayout lin_examine;

    DisplayImgAdapter displayImgAdapter;
    HuiZhenDetailsAdapter detailsAdapter;
    /**
     * Attachment names shown in the grid; LoadDetailed clears and refills this same list object
     * and then hands it to the adapter again through setData.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Message records for the thread: page 1 replaces the contents and later pages are appended.
     */
    List<MsgConsultationBean.RecordsBean> dynamicList = new ArrayList<>();
    /**
     * 1-based page number sent with getMsgConsultation; load-more increments it, and every details
     * reload first sets it back to 1 so the call at the end of LoadDetailed fetches the first
     * page.
     */
    int inpage = 1;
    String id;
    /**
     * Replaced in initData by the Intent extra, which is null when the extra is absent.
     */
    String type = "";
    /**
     * Seeded from the Intent but overwritten in LoadDetailed; only "1", "2" and "0" select a
     * branch there, and any other value leaves the bottom panels as they were.
     */
    private String role;
    /**
     * Null until the first LoadDetailed; the click handlers that read it rely on their buttons
     * staying hidden until then.
     */
    TransformDetailBean detailInfo;
    /**
     * Created on first use in showMsgPop and reused afterwards; sendMsgSuccess does nothing while
     * it is still null.
     */
    PopWindow msgPop;
    /**
     * Looked up again from the popup each time it is shown; cleared after a message is sent.
     */
    TextView tvPopText;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhuanzhen_details;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected ZhuanZhenDetailsPersenterImpl initPresenter() {
        return new ZhuanZhenDetailsPersenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("转诊详情");
        barLeftTv.setVisibility(View.VISIBLE);

        // Attachments use a three-column grid; both lists have nested scrolling turned off so they
        // move with the surrounding scroll container.
        rcDisplayImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        rcDisplayImg.setNestedScrollingEnabled(false);
        rcDynamic.setNestedScrollingEnabled(false);

        displayImgAdapter = new DisplayImgAdapter(mActivity, imgList);
        detailsAdapter = new HuiZhenDetailsAdapter(mActivity, dynamicList);

        rcDisplayImg.setAdapter(displayImgAdapter);
        rcDynamic.setAdapter(detailsAdapter);

        // Opens an attachment by its extension: images go to DisplayImgActivity under the
        // /image/patient/ path, and office or PDF files go to PlayFileActivity under the
        // /doc/medicalRecord/ path.
        displayImgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String url = imgList.get(position);

                // Names without any dot are ignored.
                if (url.indexOf(".") != -1) {
                    // The last dot-separated part is taken as the extension, so "a.b.pdf" is read
                    // as "pdf". Unlisted extensions fall through the switch and do nothing.
                    String[] strList = url.split("\\.");
                    // split drops trailing empty parts, so "scan." yields just ["scan"] and
                    // returns here, while ".png" yields ["", "png"] and is treated as a PNG.
                    if (strList == null || strList.length < 2 || strList[strList.length - 1] == null || "".equals(strList[strList.length - 1])) {
                        return;
                    }

                    switch (strList[strList.length - 1].toLowerCase()) {
                        case "jpeg":
                        case "png":
                        case "jpg":
                            // This local list hides the field, so only the tapped image is passed,
                            // as an ArrayList because the extra requires one.
                            List<String> imgList = new ArrayList<>();
                            imgList.add(Config.HOST + "/image/patient/" + url);
                            startActivity(new Intent(mActivity, DisplayImgActivity.class).putStringArrayListExtra("image", (ArrayList<String>) imgList));
                            break;
                        case "docx":
                        case "doc":
                        case "xlsx":
                        case "xls":
                        case "pdf":
                            startActivity(new Intent(mActivity, PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/" + url).putExtra("type", "notwork"));
                            break;
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Advances the page before requesting and stops the loading indicator at once instead of
        // waiting for the response.
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                inpage++;
                swipeToLoad.setLoadingMore(false);
                presenter.getMsgConsultation(id, "" + inpage);
            }
        });

        // Reloads the details rather than the messages directly; LoadDetailed requests page 1 of
        // the messages at its end.
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                inpage = 1;
                swipeToLoad.setRefreshing(false);
                presenter.getDetailed(type, id);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // getStringExtra returns null for a missing extra, and that null is passed straight to the
        // presenter.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        role = getIntent().getStringExtra("role");
        presenter.getDetailed(type, id);

    }

    @Override
    public void LoadDetailed(TransformDetailBean data) {
        this.detailInfo = data;
        // The role the panel logic uses comes from the response, so a role passed in the Intent
        // only lasts until the details arrive.
        role = data.getOperationType() + "";
        tvIllnessClass.setText(data.getIllNess());
        tvName.setText(data.getPatientName());
        tvGender.setText(data.getPatientSex());
        // Age is shown with a fixed suffix appended.
        tvAge.setText(data.getAge() + "岁");
        tvId.setText(data.getEids() + "");
        tvPhone.setText(data.getPatientCellPhone());
        tvInfo.setText(data.getTransformDesc());

        // The time row appears only when an end time exists; a null begin time would still be
        // printed as "null" by the string concatenation.
        if (data.getTransformEnd() == null) {
            linTime.setVisibility(View.GONE);
        } else {
            linTime.setVisibility(View.VISIBLE);
            tvHuizhenTime.setText(data.getTransformBegin() + "-" + data.getTransformEnd());
        }

        tvStartName.setText(data.getFromUserName());
        tvFromOrgname.setText(data.getFromOrgName());
        // Head images are addressed by appending the stored file name to the host's /image/head/
        // path.
        ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/" + data.getFromUserImg(), ivStartImg);

        ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/" + data.getTransformUserImg(), ivCanhuiImg);
        tvCanhuiName.setText(data.getTransformUserName());
        tvTransformOrgname.setText(data.getTransformOrgName());
        imgList.clear();
        // A null image array is treated as an empty list, so the grid is emptied instead of left
        // stale.
        imgList.addAll(data.getImgsArray() == null ? new ArrayList<String>() : data.getImgsArray());
        displayImgAdapter.setData(imgList);
        displayImgAdapter.notifyDataSetChanged();

        // Only this role shows the right-bar button. Each record type maps to one panel code; for
        // example, type 3 gives code 2, which shows the launcher's cancel panel, and types 5 and 9
        // give code 5, the reapply panel.
        if ("1".equals(role)) { //申请人
            barRightTv.setVisibility(View.VISIBLE);
            barRightTv.setText("修改病例");
            switch (data.getType()) {
                case 1: //待接受----->

                    initBottomLayout(1, data.getStatus());

                    break;
                case 2: //接受----->

                    initBottomLayout(1, data.getStatus());

                    break;
                case 3: //待邀请

                    initBottomLayout(2, data.getStatus());

                    break;
                case 4: // 不同意---》

                    initBottomLayout(6, data.getStatus());

                    break;
                case 5: // 拒绝---》

                    initBottomLayout(5, data.getStatus());

                    break;
                case 6: // 已转诊---》
                    initBottomLayout(0, data.getStatus());

                    break;
                case 7: //流失再讨论
                    initBottomLayout(0, data.getStatus());

                    break;
                case 8: //继续讨论
                    initBottomLayout(0, data.getStatus());

                    break;
                case 9: //过期
                    initBottomLayout(5, data.getStatus());

                    break;
                case 10: // 不同意
                    initBottomLayout(0, data.getStatus());

                    break;
                default:   //默认
                    initBottomLayout(1, data.getStatus());

                    break;
            }

        } else if ("2".equals(role)) { //邀请人
            // For this role, type 2 has no case of its own and falls to default, showing the plain
            // status text; type 7 shows the expired panel (code 8).
            switch (data.getType()) {
                case 1: //待接受----->

                    initBottomLayout(1, data.getStatus());

                    break;
                case 3: //待邀请---->

                    initBottomLayout(3, data.getStatus());

                    break;
                case 4: // 不同意---》

                    initBottomLayout(7, data.getStatus());

                    break;
                case 5: // 已拒绝---》
                    initBottomLayout(4, data.getStatus());
                    break;
                case 6: // 已转诊---》
                    initBottomLayout(0, data.getStatus());

                    break;
                case 7: //流失再讨论
                    initBottomLayout(8, data.getStatus());

                    break;
                case 8: //继续讨论
                    initBottomLayout(0, data.getStatus());

                    break;
                case 9: //过期
                    initBottomLayout(1, data.getStatus());

                    break;
                case 10: // 不同意
                    initBottomLayout(7, data.getStatus());

                    break;
                default://默认
                    initBottomLayout(1, data.getStatus());
                    break;
            }
        } else if ("0".equals(role)) { //管理员
            // For this role, type 1 shows the review panel (code 9); every other type shows the
            // status text.
            switch (data.getType()) {
                case 1: //待审核
                    initBottomLayout(9, data.getStatus());
                    break;
                case 2: //待接受
                case 3: //待邀请
                    initBottomLayout(1, data.getStatus());
                    break;
                default: //默认
                    initBottomLayout(1, data.getStatus());
                    break;
            }
        }
        // Messages are requested only after the details are in, using the current page (1 after
        // any reload).
        presenter.getMsgConsultation(id, "" + inpage);
    }

    /**
     * All bottom-bar buttons from every layout share this handler. The buttons that use detailInfo
     * only become visible after LoadDetailed has set it.
     */
    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.bar_right_tv,
            R.id.tv_discuss, R.id.tv_overtime_invitation_discuss, R.id.tv_overtime_invitation_int,
            R.id.tv_overtime_invitation_unint, R.id.tv_examine_refuse, R.id.tv_examine_agree,
            R.id.tv_agree_launch_discuss, R.id.tv_agree_launch_out, R.id.tv_agree_launch_cancel,
            R.id.tv_djs_launch_discuss, R.id.tv_djs_launch_cancel, R.id.tv_djs_invitation_discuss,
            R.id.tv_djs_invitation_jujue, R.id.tv_djs_invitation_tongyi, R.id.tv_jujue_launch_reapply,
            R.id.tv_agree_invitation_discuss, R.id.tv_agree_invitation_int})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return: //返回
            case R.id.bar_arrow_img:
                // Both back controls return RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.bar_right_tv: //修改病历
                // Request code 9999 makes a successful return reload this screen.
                startActivityForResult(new Intent(mActivity, ModifyMedicalRecordFilesActivity.class)
                        .putExtra("medicalRecordFiles", detailInfo.getImgs())
                        .putExtra("patientId", detailInfo.getPatientId() + ""), 9999);

                break;
            case R.id.tv_discuss: //探讨中
            case R.id.tv_overtime_invitation_discuss: //继续讨论
            case R.id.tv_agree_invitation_discuss: //继续讨论
            case R.id.tv_djs_launch_discuss: //发起方继续讨论
            case R.id.tv_djs_invitation_discuss: //邀请方继续讨论
            case R.id.tv_agree_launch_discuss: //同意后继续探讨
                // Six discussion buttons from different panels share a single message popup.
                showMsgPop(view);
                break;
            case R.id.tv_overtime_invitation_int: //过期--在邀请接受
            case R.id.tv_agree_invitation_int: //同意-- 在邀请接受
                // Accept and decline send the record id together with the patient id as a string.
                presenter.accept(id, detailInfo.getPatientId() + "");
                break;
            case R.id.tv_overtime_invitation_unint: //过期--在邀请不接受
                presenter.unaccept(id, detailInfo.getPatientId() + "");
                break;
            case R.id.tv_examine_refuse:   //审核 拒绝
                // The same reason-entry activity handles review refusal, cancellation and refusal,
                // told apart by the "type" extra.
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class).putExtra("consultationId", id).putExtra("type", "transformexamine"), 9999);

                break;
            case R.id.tv_examine_agree:    //审核 通过
                // Approves the review directly with the code "3", without opening another screen.
                presenter.treatmentTransformAuditingOut(id, "3");
                break;
            case R.id.tv_agree_launch_out: //同意 流失
                presenter.transformed(id); //已转诊
                break;
            case R.id.tv_agree_launch_cancel://不同意 取消申请
            case R.id.tv_djs_launch_cancel://待接受 取消申请
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class).putExtra("consultationId", id).putExtra("type", "transformcancel"), 9999);
                break;
            case R.id.tv_djs_invitation_tongyi: // 待接受 邀请方同意
                startActivityForResult(new Intent(mActivity, TreatmentTransformAgreeActivity.class).putExtra("consultationId", id), 9999);
                break;
            case R.id.tv_djs_invitation_jujue: // 待接受 邀请拒绝
                startActivityForResult(new Intent(mActivity, RefusingToInviteActivity.class).putExtra("consultationId", id).putExtra("type", "transformrefuse"), 9999);//消息参数
                break;
            case R.id.tv_jujue_launch_reapply: //重新申请
                // Request code 9998: a successful reapplication closes this screen with RESULT_OK
                // instead of reloading it.
                startActivityForResult(new Intent(mActivity, NewTaskActivity2.class).putExtra("data", detailInfo), 9998);
                break;
        }
    }

    /**
     * Hides all nine panels and then shows at most one, so switching records never leaves two
     * panels visible. Codes 1 and 4 both show the text panel, and any code not listed leaves every
     * panel hidden; the status text is set in all cases.
     */
    void initBottomLayout(int type, String status) {
        linText.setVisibility(View.GONE);
        linDjsLaunch.setVisibility(View.GONE);
        linDjsInvitation.setVisibility(View.GONE);
        linJujueLaunch.setVisibility(View.GONE);
        lin_agree_launch.setVisibility(View.GONE);
        lin_agree_invitation.setVisibility(View.GONE);
        lin_discuss.setVisibility(View.GONE);
        lin_overtime_invitation.setVisibility(View.GONE);
        lin_examine.setVisibility(View.GONE);
        tvText.setText(status);
        switch (type) {
            case 0: //继续讨论---》
                lin_discuss.setVisibility(View.VISIBLE);
                break;
            case 1: //文本
                linText.setVisibility(View.VISIBLE);
                break;
            case 2: //待接受---》发起方取消申请
                linDjsLaunch.setVisibility(View.VISIBLE);
                break;
            case 3: //待接受--邀请方继续接受或者拒绝
                linDjsInvitation.setVisibility(View.VISIBLE);
                break;
            case 4: //已拒绝--文本
                linText.setVisibility(View.VISIBLE);
                break;
            case 5: //拒绝---》重新申请
                linJujueLaunch.setVisibility(View.VISIBLE);
                break;
            case 6: //不同意---》取消申请,开始转诊
                lin_agree_launch.setVisibility(View.VISIBLE);
                break;
            case 7: //同意--》 已转诊
                lin_agree_invitation.setVisibility(View.VISIBLE);
                break;
            case 8: //已过期 --》继续讨论
                lin_overtime_invitation.setVisibility(View.VISIBLE);
                break;
            case 9: //审核

                lin_examine.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void loadMsgConsultation(MsgConsultationBean data) {
        // A first-page response rebinds the adapter to the refreshed list; later pages only append
        // to it and notify.
        if (inpage == 1) {
            dynamicList.clear();
            dynamicList.addAll(data.getRecords());
            detailsAdapter.setData(dynamicList);
            detailsAdapter.notifyDataSetChanged();
        } else {
            dynamicList.addAll(data.getRecords());
            detailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // Called back by the presenter to reload everything from the first page.
        inpage = 1;
        presenter.getDetailed(type, id);
    }

    @Override
    public void sendMsgSuccess() {
        // Clears the input and closes the popup before reloading, so the new message shows up
        // through the refreshed thread.
        if (msgPop != null) {
            tvPopText.setText("");
            msgPop.dismiss();
            inpage = 1;
            presenter.getDetailed(type, id);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9999) {
                inpage = 1;
                presenter.getDetailed(type, id);
            } else if (requestCode == 9998) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    void showMsgPop(View view) {
        if (msgPop == null) {
            msgPop = new PopWindow(mActivity, view, R.layout.pop_send_msg);
        }
        // The popup is reused, so these lookups and the send listener below are redone on every
        // show, and each listener replaces the previous one.
        tvPopText = msgPop.getContentView().findViewById(R.id.et_text);

        msgPop.getContentView().findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = tvPopText.getText().toString();
                // Only a completely empty text is rejected; text made only of spaces is sent.
                if ("".equals(content)) {
                    ToastUtils.showToastLong("请填写信息");
                } else {
                    // Sends the message with an empty first argument and this record's id.
                    presenter.sendMsg("", id, content);
                }
            }
        });
        // Tapping outside the popup closes it without sending anything.
        msgPop.clickOutSideClose(true);
        msgPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


}
