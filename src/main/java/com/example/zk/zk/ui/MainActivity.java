/*
 * Home workbench screen: it shows a paged list of records and four count badges fetched through
 * the presenter, opens detail or list screens on taps, and runs an in-app update flow. List data
 * arrives in loadMainPostSuccess, which replaces or appends rows depending on the shared inPage
 * counter; refresh, load-more and onResume all set that counter before asking the presenter. The
 * update flow starts on the first window focus: versionCodeSuccess compares versions, stores url
 * and remark, requests storage permission and shows the non-cancelable updateDialog. Its button
 * builds a progress dialog that either offers to install an already present file or starts
 * UpdateService, whose progress broadcasts MsgReceiver feeds back into that dialog.
 */
package com.example.zk.zk.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.MainAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BaseApplication;
import com.example.zk.zk.bean.AppVersionBean;
import com.example.zk.zk.bean.HomeData;
import com.example.zk.zk.bean.MainBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.mvp.presenter.MainPresenterImpl;
import com.example.zk.zk.mvp.view.MainView;
import com.example.zk.zk.myView.PopWindow;
import com.example.zk.zk.updata.AppUtils;
import com.example.zk.zk.updata.SdcardUtils;
import com.example.zk.zk.updata.UpdateService;
import com.example.zk.zk.utils.SPUtil;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.permission.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainPresenterImpl, MainView> implements MainView {


    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;

    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;

    @BindView(R.id.tv_huizhen)
    TextView tvHuizhen;

    @BindView(R.id.tv_zhuanzhen)
    TextView tvZhuanzhen;

    @BindView(R.id.tv_jiezhen)
    TextView tvJiezhen;

    @BindView(R.id.tv_invitation)
    TextView tvInvitation;


    @BindView(R.id.tv_fl)
    LinearLayout tvFl;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    MainAdapter mAdapter;

    /**
     * Backing list shared with mAdapter; click positions index straight into it, so it must stay
     * in the same order the adapter shows.
     */
    ArrayList<MainBean.RecordsBean> beanArrayList = new ArrayList<>();

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * One-based page number of the last list request; the value 1 tells loadMainPostSuccess to
     * replace the list, anything higher makes it append.
     */
    int inPage = 1;


    /**
     * Read from SPUtil in initView; its audit and pay-by-score flags decide whether the audit
     * entry and the pending badge are shown.
     */
    UserInfoBean infoBean;


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected MainPresenterImpl initPresenter() {
        return new MainPresenterImpl();
    }

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_pendingcount)
    TextView tv_pendingcount;


    HomeData homeData;

    @Override
    protected void initView(Bundle savedInstanceState) {

        getSwipeBackLayout().setEnableGesture(false);
        barArrowImg.setVisibility(View.GONE);

        barLeftTv.setVisibility(View.GONE);
        barTitle.setText("工作台");

        // createDialog must run before any version response arrives, because checkPermission shows
        // updateDialog without a null check.
        getAllPermission();

        createDialog();

        // Registers the progress receiver; onDestroy unregisters it, so the two must stay paired.
        initBroadcast();

        infoBean = (UserInfoBean) SPUtil.getBean("userInfo");


        // The audit entry is shown only to users allowed to audit consultations or transfers.
        if (infoBean.isIsAuditConsultation() || infoBean.isIsAuditTransfer()) {
            tvFl.setVisibility(View.VISIBLE);
        } else {
            tvFl.setVisibility(View.GONE);
        }

        mAdapter = new MainAdapter(MainActivity.this, beanArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the response sees inPage > 1 and appends; from
                // page 1 the next call asks for "2".
                inPage++;
                // The load-more indicator is cleared at once; rows appear later, when
                // loadMainPostSuccess runs.
                swipeToLoad.setLoadingMore(false);
                presenter.loadMainPost("" + inPage);

            }
        });
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response replaces the list; counts are reloaded too,
                // through getMainData.
                inPage = 1;
                swipeToLoad.setRefreshing(false);

                presenter.getMainData();
                presenter.loadMainPost("" + inPage);
            }
        });

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MainBean.RecordsBean record = beanArrayList.get(position);

                // A nonzero consultation id marks a consultation record; otherwise the record is
                // treated as a transfer and its transformId is passed. Both ids travel as strings
                // under "id".
                if (record.getConsultationId() != 0) {
                    //会诊
                    startActivity(new Intent(mActivity, HuiZhenDetailsActivity.class).putExtra("id", record.getConsultationId() + ""));
                } else {
                    //转诊
                    startActivity(new Intent(mActivity, ZhuanZhenDetailsActivity.class).putExtra("id", record.getTransformId() + ""));
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // Only the first list page is requested here; the badge counts come from getMainData in
        // onResume or on refresh.
        presenter.loadMainPost("" + inPage);
    }

    @Override
    public void loadMainPostSuccess(MainBean mainBean) {


        if (beanArrayList != null) {
            // Page 1 clears and refills the list; later pages append, e.g. 10 rows plus a second
            // page of 10 gives 20.
            if (inPage == 1) {
                beanArrayList.clear();

                beanArrayList.addAll(mainBean.getRecords());

                mAdapter.setData(beanArrayList);
                mAdapter.notifyDataSetChanged();
            } else {
                beanArrayList.addAll(mainBean.getRecords());
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void loadMainDataSuccess(HomeData homeData) {
        this.homeData = homeData;

        // Counts above 99 are capped for display: 150 shows "99", 7 shows "7". The same rule
        // applies to the other badges.
        tvHuizhen.setText(homeData.getWaitingConsultationCount() > 99 ? "99" : "" + homeData.getWaitingConsultationCount());

        tvInvitation.setText(homeData.getInvitingConsultationCount() > 99 ? "99" : "" + homeData.getInvitingConsultationCount());

        tvJiezhen.setText(homeData.getPendingTransformInCount() > 99 ? "99" : "" + homeData.getPendingTransformInCount());

        tvZhuanzhen.setText(homeData.getPendingTransformOutCount() > 99 ? "99" : "" + homeData.getPendingTransformOutCount());


        // The pending badge appears only for auditors or pay-by-score users, and is hidden when
        // the count is 0.
        if (infoBean.isIsAuditConsultation() || infoBean.isIsAuditTransfer() || infoBean.isIsPayByScore()) {
            if (homeData.getPendingCount() == 0) {
                tv_pendingcount.setVisibility(View.GONE);
            } else {
                tv_pendingcount.setVisibility(View.VISIBLE);
                tv_pendingcount.setText(homeData.getPendingCount() > 99 ? "99" : homeData.getPendingCount() + "");
            }
        } else {
            tv_pendingcount.setVisibility(View.GONE);
        }


    }

    @Override
    public void versionCodeSuccess(AppVersionBean appVersionBean) {
        // remark is stored even when no update follows; it is later the file-name suffix in
        // isExistence and installApk and an extra for UpdateService.
        remark = appVersionBean.getRemark();
        double oldCode = AppUtils.getCurrentVerCode();
        // The server value is parsed as a double and compared with the installed version code,
        // e.g. "12" against 11.0 triggers the update path, "11" does not.
        if (Double.parseDouble(appVersionBean.getValue()) > oldCode) {
            oldVerCode = oldCode + "";
            newVerCode = appVersionBean.getValue();
            url = appVersionBean.getUrl();
            // The update dialog is shown only after the storage permission result, inside
            // checkPermission.
            checkPermission();

        }

    }

    String oldVerCode, newVerCode, url;

    AlertDialog updateDialog;
    PopWindow updatePop;

    ProgressDialog downloadDialog;


    /**
     * Each bound view opens one screen; lin_zhuanzhen and lin_jiezhen share JieZhenActivity and
     * differ only by the "type" extra, "1" or "2".
     */
    @OnClick({R.id.lin_huizhen, R.id.lin_zhuanzhen, R.id.lin_jiezhen, R.id.lin_invitation, R.id.tv_fl, R.id.bar_arrow_img, R.id.bar_right_img, R.id.lin_new_one, R.id.lin_new_two, R.id.lin_new_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_huizhen:
                startActivity(new Intent(mActivity, MyHuiZhenActivity3.class));

                break;
            case R.id.lin_zhuanzhen:
                //转诊
                startActivity(new Intent(mActivity, JieZhenActivity.class).putExtra("type", "1"));
                break;
            case R.id.lin_jiezhen:
                //接诊

                startActivity(new Intent(mActivity, JieZhenActivity.class).putExtra("type", "2"));
                break;
            case R.id.lin_invitation:

                startActivity(new Intent(mActivity, HuiZhenInvitationActivity.class));


                break;
            case R.id.lin_new_one:

                startActivity(new Intent(mActivity, NewTaskActivity.class));
                break;
            case R.id.lin_new_two:
                startActivity(new Intent(mActivity, NewTaskActivity2.class));
                break;
            case R.id.lin_new_three:
                startActivity(new Intent(mActivity, ScanActivity.class));
                break;

            case R.id.tv_fl:

                startActivity(new Intent(mActivity, ExamineActivity.class));

                break;
            case R.id.bar_arrow_img:

                startActivity(new Intent(mActivity, ConversationActivity.class));
                break;
            case R.id.bar_right_img:

                startActivity(new Intent(mActivity, UserInfoActivity.class));

                break;


        }
    }

    /**
     * Requests storage, camera and audio permissions at startup; the grant result is ignored here.
     */
    private void getAllPermission() {
        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                    }
                });
    }

    private void checkPermission() {
        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Granted: show the prebuilt update dialog. Denied: only a long toast, so
                        // no download can start from this response.
                        if (aBoolean) {
                            //弹出更新提示框

                            updateDialog.show();

                        } else {
                            ToastUtils.showToastLong("请同意相关权限,才能更新待最新版本");
                        }
                    }
                });
    }


    /**
     * The dialog has only a positive button and cannot be cancelled, so the user cannot dismiss it
     * without starting the update.
     */
    void createDialog() {
        updateDialog = new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.logo)
                .setTitle("提示")
                .setMessage("有新的版本，需要更新才能继续")
                .setPositiveButton("现在升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        createDownloadDialog();


                    }
                })
                .create();

        updateDialog.setCancelable(false);

    }

    void createDownloadDialog() {

        // Marks that the download flow has begun, so onResume rebuilds this dialog when the user
        // comes back to the screen.
        isNeedShowDialog = true;

        downloadDialog = new ProgressDialog(mActivity);
        downloadDialog.setIcon(R.mipmap.logo);
        downloadDialog.setTitle("下载");
        downloadDialog.setMessage("下载进度：");
        downloadDialog.setCancelable(false);//点击屏幕不消失
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置样式为水平进度条
        downloadDialog.setMax(100);//设置进度条的最大值
        downloadDialog.setIndeterminate(false);//设置进度条为分段式

        //根据文件名和包名来判断是否已经下载过了

        if (isExistence()) {

            // File already present: the bar jumps to its maximum of 100 and an install button is
            // offered instead of downloading again.
            downloadDialog.incrementProgressBy(100);

            downloadDialog.setButton(DialogInterface.BUTTON_POSITIVE, "安装", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    installApk();

                }
            });


        } else {
            // No file yet: the bar starts at 0 and UpdateService is started; MsgReceiver then
            // moves the bar as progress broadcasts arrive.
            downloadDialog.incrementProgressBy(0);
            downloadApk(url);
        }
        downloadDialog.setCancelable(false);//点击屏幕不消失

        downloadDialog.show();
    }

    /**
     * UpdateService receives the download url and remark as extras "apkUrl" and "remark".
     */
    private void downloadApk(String url) {

        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("apkUrl", url);
        intent.putExtra("remark", remark);
        startService(intent);
    }

    /**
     * Makes the version check run only on the first focus change; every later call skips it.
     */
    boolean versionCheckPending = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (versionCheckPending) {
            presenter.getVersionCode();
            versionCheckPending = false;
        }

    }

    private long firstPressedTime;


    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms exits. A press at t and another at t+1500 closes the
        // screen; at t+2500 the toast shows again and the timer restarts.
        if ((System.currentTimeMillis() - firstPressedTime) < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // List and counts reload on resume only while no download dialog is visible.
        if (downloadDialog == null || !downloadDialog.isShowing()) {
            inPage = 1;
            presenter.getMainData();
            presenter.loadMainPost("" + inPage);
        }

        // Once the download flow has started, each resume with the update dialog hidden replaces
        // the download dialog with a fresh one; that re-runs isExistence, so a finished file now
        // offers install.
        if (updateDialog != null && downloadDialog != null && isNeedShowDialog) {

            if (!updateDialog.isShowing()) {
                if (downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                createDownloadDialog();
            }
        }
    }

    boolean isNeedShowDialog = false;


    /**
     * 监听广播
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Progress defaults to 0 when the extra is absent; values are read against the dialog
            // maximum of 100.
            int progress = intent.getIntExtra("progress", 0);

            Log.i("TAG", progress + "");

            downloadDialog.setProgress(progress);
        }
    }

    /**
     * Empty until a version response arrives, so file paths are then just the package folder plus
     * the app name.
     */
    String remark = "";

    /**
     * 注册广播
     */
    void initBroadcast() {
        // The filter accepts only UpdateService.ACTION_PROGRESS broadcasts.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UpdateService.ACTION_PROGRESS);
        registerReceiver(msgReceiver, intentFilter);
    }

    private MsgReceiver msgReceiver;

    /**
     * True only when external storage exists, the package-named folder exists and the file there
     * named app name plus remark exists; installApk builds the same path and must stay in step.
     */
    boolean isExistence() {
        SdcardUtils sdcardUtils = new SdcardUtils();
        if ((SdcardUtils.existSdcard()) && (sdcardUtils.isFileExist(BaseApplication.getApplication().getPackageName()))) {

            return sdcardUtils.fileExists(sdcardUtils.getSDPATH() + BaseApplication.getApplication().getPackageName() + "/" + AppUtils.getAppName() + remark);
        } else {
            return false;
        }

    }

    private void installApk() {
        SdcardUtils sdcardUtils = new SdcardUtils();
        File apkFile = new File(sdcardUtils.getSDPATH() + BaseApplication.getApplication().getPackageName() + "/" + AppUtils.getAppName() + remark);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is set on the install intent before it is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 24 and above a file URI may not leave the app, so a FileProvider content URI with
        // a read grant is used; older devices get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(mActivity, BaseApplication.getApplication().getPackageName() + ".fileprovider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadcast.
        unregisterReceiver(msgReceiver);
    }


}
