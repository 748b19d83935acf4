/*
 * Runs a video consultation screen. Once camera and microphone permission is granted, it asks the
 * presenter to initialise the consultation and logs into the signaling API with the returned
 * credentials. On login success it waits 1.5 seconds on a Timer, then a main-thread Handler
 * creates the RtcEngine, attaches the local preview and joins the channel. Engine callbacks add,
 * hide or clear a single remote video view, and a signaling logout with code 103 tears the call
 * down behind a blocking dialog. Pop-ups show the patient's case files or offer exit and rejoin.
 * channelName, uid and agoraToken are filled by consultationInitSuccess and must be set before
 * joinChannel runs.
 */
package com.example.zk.zk.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.DisplayImgAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BaseApplication;
import com.example.zk.zk.bean.ConsultationInitBean;
import com.example.zk.zk.bean.PatientBean;
import com.example.zk.zk.mvp.contract.ConversationContract;
import com.example.zk.zk.mvp.presenter.ConversationPresenterImpl;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.permission.RxPermissions;

import io.agora.NativeAgoraAPI;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class ConversationActivity extends BaseActivity<ConversationPresenterImpl, ConversationContract.View> implements ConversationContract.View {
    private static final String LOG_TAG = ConversationActivity.class.getSimpleName();
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;
    @BindView(R.id.tv_see_case)
    TextView tvSeeCase;
    @BindView(R.id.activity_video_chat_view)
    RelativeLayout activityVideoChatView;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created in initializeAgoraEngine and nulled in onDestroy. Only leaveChannel checks it for
     * null; the other users assume the join sequence has already run.
     */
    private RtcEngine mRtcEngine;
    /**
     * Each window is created lazily once and then reused, but its content view is inflated again
     * on every show.
     */
    PopupWindow patientPop, signoutPop, rejoin;
    /**
     * Null until loadPatient stores the presenter's result; seeCase uses this null to decide
     * whether to fetch.
     */
    PatientBean patientBean;
    private String consultationId;
    private String type;
    private String channelName;
    private String agoraToken;
    /**
     * Set by consultationInitSuccess and used both for the local VideoCanvas and for joinChannel.
     */
    private int uid;
    private String name;
    DisplayImgAdapter displayImgAdapter;
    SurfaceView localSurfaceView;
    SurfaceView remoteSurfaceView;
    private boolean isLocalVideo = true;
    private boolean isRemoteVideo = false;
    /**
     * The engine's callbacks touch views, so each one that changes the UI wraps its work in
     * runOnUiThread.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first decoded remote frame creates the remote view and reveals the label
                    // that initView prepared but hid.
                    setupRemoteVideo(uid);
                    tvText.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft();
                    // Cancels the delayed join if it has not fired yet; a cancelled Timer rejects
                    // any later schedule call.
                    if (timer != null) timer.cancel();
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            Log.i("TAG", "reJoin");
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            Log.i("TAG", "err" + err);
        }

        @Override
        public void onConnectionInterrupted() {
            super.onConnectionInterrupted();
            Log.i("TAG", "onConnectionInterrupted连接中断回调");
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            Log.i("TAG", "onConnectionInterrupted连接丢失回调");
        }
    };
    /**
     * Built once by createDialog during initView, so it exists before onLogout can reference it;
     * it stays null only on a screen that finished at once for missing extras.
     */
    AlertDialog dialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected ConversationPresenterImpl initPresenter() {
        return new ConversationPresenterImpl();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off, so the screen is left only through back press, the pop-ups or
        // the forced-logout dialog.
        getSwipeBackLayout().setEnableGesture(false);
        // A missing or empty consultationId or type shows a toast, sets result -1, finishes and
        // stops here, so no permission request or presenter call follows.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("consultationId"))) {
            consultationId = getIntent().getStringExtra("consultationId");
        } else {
            ToastUtils.showToastLong("会诊ID出错");
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        } else {
            ToastUtils.showToastLong("会诊身份出错");
            setResult(RESULT_OK);
            finish();
            return;
        }
        name = getIntent().getStringExtra("name");
        // The label text is fixed here from the name extra and stays invisible until the first
        // remote frame is decoded.
        tvText.setText("正在与" + name + "进行通话");
        tvText.setVisibility(View.INVISIBLE);
        // The permission request starts the whole join chain. createDialog does not depend on its
        // outcome.
        checkPermission();
        createDialog();
    }

    private void checkPermission() {
        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // aBoolean is the combined result for both permissions. Only a grant moves
                        // on to the presenter, which later calls consultationInitSuccess.
                        if (aBoolean) {
                            presenter.consultationInit(consultationId);
                        } else {
                            ToastUtils.showToastLong("请同意相关权限才能开启会诊");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 初始化声网并且链接视频
     */
    private void initAgoraEngineAndJoinChannel() {
        // Order matters. The engine must exist before video is enabled, and the local canvas must
        // be set before joining. Joining comes last so it uses the credentials stored by
        // consultationInitSuccess.
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    /**
     * 初始化声网
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            // A creation failure is logged and rethrown, so the activity crashes instead of
            // continuing with a null engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoProfile(60, false);
    }

    private void setupLocalVideo() {
        FrameLayout container = (FrameLayout) findViewById(R.id.local_video_view_container);

        localSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // Marking the local preview as a media overlay places its surface above the remote surface
        // where the two overlap.
        localSurfaceView.setZOrderMediaOverlay(true);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        localSurfaceView.setLayoutParams(layoutParams);

        container.addView(localSurfaceView);
        // Binds the preview to uid, which must already hold the value from
        // consultationInitSuccess.
        mRtcEngine.setupLocalVideo(new VideoCanvas(localSurfaceView, 3, uid));
    }

    /**
     * 加入频道
     */
    private void joinChannel() {
        // Leaving first means the join always starts from a left state, whichever path triggered
        // it.
        mRtcEngine.leaveChannel();
        mRtcEngine.joinChannel(agoraToken, channelName, "Extra Optional Data", uid);
    }

    /**
     * 链接远程视频
     */
    private void setupRemoteVideo(int uid) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);

        // Only one remote view is kept. Later first-frame events are ignored until
        // onRemoteUserLeft empties the container.
        if (container.getChildCount() >= 1) {
            return;
        }

        remoteSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(remoteSurfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, 3, uid));
        // The uid tag lets onRemoteUserVideoMuted match mute events to this view.
        remoteSurfaceView.setTag(uid);
    }

    /**
     * 离开频道
     */
    private void leaveChannel() {
        if (mRtcEngine != null)
            mRtcEngine.leaveChannel();
    }

    /**
     * 远程用户已离开
     */
    private void onRemoteUserLeft() {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        // Emptying the container also lets setupRemoteVideo attach the next remote user.
        container.removeAllViews();
    }

    /**
     * 切换摄像头为前或者后
     */
    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }

    /**
     * 本地静音、取消静音音频流
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        // The ImageView's selected state is the source of truth, with selected meaning muted and
        // tinted. For example, the first tap finds it unselected, selects it, and sends true to
        // muteLocalAudioStream.
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * 远程视频已停止传输或者已恢复
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);

        // Only the first child is checked, matching the single remote view that setupRemoteVideo
        // allows.
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        if (surfaceView == null) {
            return;
        }

        Object tag = surfaceView.getTag();
        // The tag is unboxed and compared with uid, so mute events for other users are ignored. A
        // mute hides the view with GONE and an unmute shows it again.
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Posting to the UI thread lets this be called from any thread, including engine or signaling
     * callbacks.
     */
    public final void showLongToast(final String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    void showPatientPop() {
        if (patientPop == null) {
            patientPop = new PopupWindow(this);
        }
        patientPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        patientPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        patientPop.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_patient, null));
        patientPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        patientPop.setOutsideTouchable(false);
        patientPop.setFocusable(true);
        View view = patientPop.getContentView();

        TextView tvIllnessClass = view.findViewById(R.id.tv_illness_class);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvGender = view.findViewById(R.id.tv_gender);
        TextView tvAge = view.findViewById(R.id.tv_age);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        RecyclerView rcDisplayImg = view.findViewById(R.id.rc_display_img);

        // patientBean must be non-null here. It is reached only from seeCase when the bean is
        // cached, or from loadPatient right after assigning it.
        tvIllnessClass.setText(patientBean.getIllnessName());
        tvName.setText(patientBean.getName());
        tvGender.setText(patientBean.getSex());
        tvAge.setText(patientBean.getAge() + "岁");
        tvInfo.setText(patientBean.getIllnessDesc());

        // The adapter wraps the imgList field, which is refilled below and then pushed with
        // setData and notifyDataSetChanged.
        displayImgAdapter = new DisplayImgAdapter(mActivity, imgList);
        rcDisplayImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcDisplayImg.setNestedScrollingEnabled(false);
        rcDisplayImg.setAdapter(displayImgAdapter);

        // 以逗号分隔的照片名或文件名
        String medicalRecordFiles = patientBean.getMedicalRecordFiles();
        // Empty segments are dropped, so "a.jpg,,b.pdf" becomes [a.jpg, b.pdf]. An empty or missing
        // string skips the refill, leaving the list from the previous show.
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

        displayImgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = imgList.get(position);
                // The extension is the text after the last dot, in any case. "scan.jpg" and
                // "scan.JPG" yield "jpg" and open the image viewer, "report.final.pdf" yields "pdf";
                // names without a dot are ignored.
                if (url.indexOf(".") != -1) {//如果有.
                    String[] strList = url.split("\\.");
                    if (strList != null && strList.length >= 2 && strList[strList.length - 1] != null && !"".equals(strList[strList.length - 1])) {
                        switch (strList[strList.length - 1].toLowerCase()) {
                            case "png"://图片
                            case "jpg":
                            case "jpeg":
                                // This local list shadows the imgList field, so the viewer gets a
                                // one-element list and the adapter's data is untouched.
                                List<String> imgList = new ArrayList<>();
                                imgList.add(Config.HOST + "/image/patient/" + url);
                                startActivity(new Intent(mActivity, DisplayImgActivity.class).putStringArrayListExtra("image", (ArrayList<String>) imgList));
                                break;
                            case "doc"://文件
                            case "docx":
                            case "pdf":
                            case "xls":
                            case "xlsx":
                                // Documents go to PlayFileActivity with the document base address
                                // prefixed and a fixed type extra.
                                startActivity(new Intent(mActivity, PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/" + url)
                                        .putExtra("type", "notwork"));
                                break;
                            default:
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // contentView comes from BaseActivity and anchors the window at the bottom of the screen.
        patientPop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    void showSignOutPop() {
        if (signoutPop == null) {
            signoutPop = new PopupWindow(this);
        }
        signoutPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        signoutPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        signoutPop.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_sign_out, null));
        signoutPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        signoutPop.setOutsideTouchable(false);
        signoutPop.setFocusable(true);
        View view = signoutPop.getContentView();

        // Type "1" goes through SummaryActivity with request code 9999 and exits in
        // onActivityResult. Any other type logs out and finishes immediately.
        view.findViewById(R.id.tv_signout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//退会诊
                if ("1".equals(type)) {//是否是主持人
                    startActivityForResult(new Intent(mActivity, SummaryActivity.class).putExtra("consultationId", consultationId), 9999);
                } else {
                    BaseApplication.getApplication().getmAgoraAPI().logout();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        // This button logs out and finishes whatever the type, skipping the summary step.
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//解散会诊
                BaseApplication.getApplication().getmAgoraAPI().logout();
                setResult(RESULT_OK);
                finish();
            }
        });
        signoutPop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    void showRejoinPop() {
        if (rejoin == null) {
            rejoin = new PopupWindow(mActivity);
        }
        rejoin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rejoin.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        rejoin.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_rejoin, null));
        rejoin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rejoin.setOutsideTouchable(false);
        rejoin.setFocusable(true);
        View view = rejoin.getContentView();

//重新加入
        view.findViewById(R.id.tv_signout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reruns the full sequence, creating a new engine and local renderer before
                // joining with the stored channel, token and uid.
                initAgoraEngineAndJoinChannel();
            }
        });
//直接离开
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getApplication().getmAgoraAPI().logout();
                setResult(RESULT_OK);
                finish();
            }
        });
        rejoin.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the delayed join (the timer's task and a message it already sent) and its timer
        // thread, logs out of signaling and drops this screen's callback from the application's
        // signaling API, destroys the static engine, then nulls the field so leaveChannel's null
        // check skips any late call.
        timer.cancel();
        handler.removeMessages(1);
        BaseApplication.getApplication().getmAgoraAPI().logout();
        BaseApplication.getApplication().getmAgoraAPI().callbackSet(null);
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    public void seeCase(View view) {
        // The patient is fetched lazily; loadPatient caches it and shows the pop-up, and later
        // taps reuse the cache.
        if (patientBean == null) {
            presenter.patient(consultationId);
        } else {
            showPatientPop();
        }
    }

    public void onSignOut(View view) {
        showSignOutPop();
    }

    @Override
    public void consultationInitSuccess(ConsultationInitBean bean) {
        // These values are stored before login because the delayed join started by onLoginSuccess
        // reads them.
        channelName = bean.getChannel();
        uid = bean.getUid();
        agoraToken = bean.getChannelKey();
        // The callbacks are registered before login2 so the login result reaches onLoginSuccess or
        // onLoginFailed.
        addCallback();
        BaseApplication.getApplication().getmAgoraAPI().login2(bean.getAppId(), bean.getAccount(), bean.getSignalingKey(), bean.getUid(), "", 5, 1);
    }

    private void addCallback() {
        BaseApplication.getApplication().getmAgoraAPI().callbackSet(new NativeAgoraAPI.CallBack() {

            @Override
            public void onLoginSuccess(int uid, int fd) {
                Log.i("TAG", "onLoginSuccess " + uid + "  " + fd);
//延时1.5秒加入频道
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Schedules the shared task on the timer field once, 1500 ms later. The
                        // task only posts a message, so the engine work happens on the main thread
                        // through handler.
                        timer.schedule(task, 1500);
                    }
                });
            }

            @Override
            public void onLoginFailed(int ecode) {
                Log.i("TAG", "onLoginFailed " + ecode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only failure code 201 is shown to the user; all other codes are only
                        // logged.
                        if (ecode == 201) {
                            ToastUtils.showToastLong("登录失败，网络不可用");
                        }
                    }
                });
            }

            @Override
            public void onError(String name, int ecode, String desc) {
                Log.i("TAG", "onError s:" + name + " s1:" + desc);
            }

            @Override
            public void onLogout(final int ecode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On 103 the channel is left and the engine destroyed before the blocking
                        // dialog appears. Any other code, including 102, changes nothing.
                        if (ecode == 103) {//已有人登录此账号，
                            leaveChannel();
                            RtcEngine.destroy();
                            dialog.show();
                        } else if (ecode == 102) {//正常退出
                        }
                    }
                });
            }
        });
    }

    @Override
    public void loadPatient(PatientBean data) {
        // Caching the bean means later seeCase taps skip the presenter call.
        this.patientBean = data;
        showPatientPop();
    }

    public void onLocatClick(View view) {
    }

    public void onRemoteClick(View view) {
    }

    /**
     * This Handler is created during construction on the main thread, so handleMessage runs there.
     * Only what == 1, which task sends, triggers the join.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initAgoraEngineAndJoinChannel();
            }
        }
    };
    Timer timer = new Timer();

    /**
     * The TimerTask runs on the Timer's background thread, so it only posts a message instead of
     * touching the engine or views.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Backs the adapter and the item-click lookup, so positions map directly to the file names
     * split from the patient record.
     */
    List<String> imgList = new ArrayList<>();
    int linkTime = 0;

    /**
     * Formats seconds as mm:ss with both parts zero-padded. For example, 125 gives m=2 and s1=5,
     * so "02:05"; 7 gives "00:07" and 45 gives "00:45". Minutes are not capped, so 6000 gives
     * "100:00".
     */
    String timeToStrTime(int time) {
        String s = "";
        if (time >= 60) {
            int m = time / 60;
            int s1 = time - (m * 60);
            String strM = "";
            String strS1 = "";
            if (m < 10) {
                strM = "0" + m;
            } else {
                strM = "" + m;
            }
            if (s1 < 10) {
                strS1 = "0" + s1;
            } else {
                strS1 = "" + s1;
            }
            s = strM + ":" + strS1;
        } else {
            if (time < 10) {
                s = "00:0" + time;
            } else {
                s = "00:" + time;
            }
        }
        return s;
    }

    // 会诊总结页返回成功后退出会诊
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and 9999 must match; a summary that returns any other result leaves
        // the user in the call.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            BaseApplication.getApplication().getmAgoraAPI().logout();
            setResult(RESULT_OK);
            finish();
        }
    }

    void createDialog() {
        dialog = new AlertDialog.Builder(mActivity)
//设置图像
                .setIcon(R.mipmap.logo)
//设置提醒的内容
                .setTitle("提示")
                .setMessage("您的账号在另外一个地点进入会诊室或者进入其他会诊室，已被迫退出会诊室")
//可选择地设置确定的监听器
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).create();
        // Being non-cancelable means only the button dismisses the dialog. A back press while it
        // shows is handled in onBackPressed.
        dialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // The dialog is shown only after the signaling API reported a logout, so that branch just
        // finishes. The other branch logs out first.
        if (dialog != null && dialog.isShowing()) {
            setResult(RESULT_OK);
            finish();
        } else {
            BaseApplication.getApplication().getmAgoraAPI().logout();
            setResult(RESULT_OK);
            finish();
        }
    }
}
