/*
 * Shows the fee for the consultation id passed in the intent and lets the user pay it by scanning
 * a WeChat or Alipay QR code rendered on the device, by points, or through the Alipay or WeChat
 * app SDKs. Click handling records the choice in payType and calls the presenter. The presenter's
 * callbacks render QR images on a worker thread and hand them to PayZFBHandler on the main looper.
 * Once a QR code is shown, type selects which order a one-shot Timer re-queries through the
 * handler field, and payFailure schedules the next query. Success from points, from the Alipay SDK
 * result or from the RxBus event sets RESULT_OK and finishes the page.
 */
package com.example.zk.zk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.Config;
import com.example.zk.zk.PayResult;
import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.AliPayQrcode;
import com.example.zk.zk.bean.SettleBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.bean.WxSdkPayBean;
import com.example.zk.zk.mvp.contract.PayContract;
import com.example.zk.zk.mvp.presenter.PayPresenterImpl;
import com.example.zk.zk.rxbus.RxBus;
import com.example.zk.zk.utils.ImgLoaderUtils;
import com.example.zk.zk.utils.PayUtils;
import com.example.zk.zk.utils.SPUtil;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.UIUtils;
import com.example.zk.zk.utils.ZXingUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付会诊费
 *
 */

public class PayActivity extends BaseActivity<PayPresenterImpl, PayContract.View> implements PayContract.View {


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
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.lin_code_wechat)
    LinearLayout linCodeWechat;
    @BindView(R.id.lin_code_aipay)
    LinearLayout linCodeAipay;
    @BindView(R.id.lin_jifen)
    LinearLayout linJifen;
    @BindView(R.id.lin_aipay)
    LinearLayout linAipay;
    @BindView(R.id.lin_wechat)
    LinearLayout linWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_y1)
    ImageView ivY1;
    @BindView(R.id.iv_wechat_code)
    ImageView ivWechatCode;
    @BindView(R.id.iv_y2)
    ImageView ivY2;
    @BindView(R.id.iv_aipay_code)
    ImageView ivAipayCode;
    @BindView(R.id.iv_bottom_or_up)
    ImageView ivBottomOrUp;
    @BindView(R.id.iv_y3)
    ImageView ivY3;
    @BindView(R.id.iv_y4)
    ImageView ivY4;
    @BindView(R.id.iv_y5)
    ImageView ivY5;
    @BindView(R.id.lin_select_pay)
    LinearLayout linSelectPay;


    /**
     * Read from the intent in initData and passed to every presenter call; it stays null if the
     * extra is absent.
     */
    private String consultationId;
    /**
     * Starts at -1; 0 after a QR code is requested or the app-pay toggle, 1 points, 2 Alipay SDK,
     * 3 WeChat SDK. Only values 1 to 3 make the tv_pay click start a payment.
     */
    private int payType = -1;//支付类型

    /**
     * At most one Timer is live: startTime cancels the previous one before replacing it, and
     * stopTime cancels without clearing the reference.
     */
    Timer timer;

    /**
     * Order numbers of the last WeChat and Alipay QR codes, read by the polling handler when it
     * queries payment status.
     */
    String wxId;
    String aliId;
    UserInfoBean bean;//个人信息
    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected PayPresenterImpl initPresenter() {
        return new PayPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("支付会诊费");
        barLeftTv.setVisibility(View.VISIBLE);

        // If no user info is stored, linJifen keeps whatever visibility the layout gives it.
        bean = (UserInfoBean) SPUtil.getBean("userInfo");
        if (bean != null) {
            if (bean.isIsPayByScore()) {//是否可以积分支付
                linJifen.setVisibility(View.VISIBLE);
            } else {
                linJifen.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bus subscription is made before the bill is requested, so a WeChat SDK result
        // finishes the page no matter which payment row is shown.
        if (getIntent() != null) {
            consultationId = getIntent().getStringExtra("consultationId");//查询id查询结算

            //微信支付监听
                    getWxPayResult();

            //获取结算信息
           presenter.settle(consultationId);
        } else {
            ToastUtils.showToastLong("ID出错");
        }


    }

    /**
     * Builds, but does not create, a file named prefix + local time as yyyyMMdd_HHmmss + ext; for
     * example, prefix qr_ali_ and ext .jpg give qr_ali_<timestamp>.jpg. A null saveDir falls back
     * to the external cache directory. mkdirs ignores failure, and two calls with one prefix in
     * the same second return the same path.
     */
    public static File makeTempFile(@NonNull Context context, @Nullable String saveDir, String prefix, String ext) {
        if (saveDir == null) {
            saveDir = context.getExternalCacheDir().getAbsolutePath();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File dir = new File(saveDir);
        dir.mkdirs();
        return new File(dir, prefix + timeStamp + ext);
    }

    /**
     * Read by the timer task when it fires: 1 polls the Alipay order, 2 polls the WeChat order,
     * and 0 makes the tick a no-op. It is set to 1 or 2 only when a QR bitmap is actually
     * displayed.
     */
    int type = 0;//轮询类型：0 不查询 1 支付宝 2 微信

    @OnClick({R.id.lin_return, R.id.bar_arrow_img, R.id.lin_code_wechat, R.id.lin_code_aipay,
            R.id.lin_select_app_pay,
            R.id.lin_jifen, R.id.lin_aipay, R.id.lin_wechat, R.id.tv_pay})
    public void onViewClicked(View view) {
        // The points, Alipay and WeChat rows only mark themselves selected and reveal tv_pay; the
        // payment itself starts on the tv_pay click.
        switch (view.getId()) {
            case R.id.lin_code_wechat://本地生成微信二维码
                payType = 0;
                presenter.getWxpayQrcode(consultationId);
                break;
            case R.id.lin_code_aipay://本地生成支付宝二维码
                payType = 0;
                presenter.getAlipayQrcode(consultationId);
                break;
            case R.id.lin_select_app_pay://展开app内支付选择界面
                type = 0;//切换支付方式的时候关掉定时器
                payType = 0;
                // Both branches reset every selection icon and hide both QR images, differing only
                // in toggling linSelectPay and the arrow icon. type was zeroed above but the timer
                // is not cancelled, so a pending tick does nothing.
                if (linSelectPay.getVisibility() == View.GONE) {
                    linSelectPay.setVisibility(View.VISIBLE);
                    ivY1.setImageResource(R.mipmap.icon_yuan);
                    ivY2.setImageResource(R.mipmap.icon_yuan);
                    ivAipayCode.setVisibility(View.GONE);
                    ivWechatCode.setVisibility(View.GONE);
                    ivBottomOrUp.setImageResource(R.mipmap.icon_right);

                    ivY3.setImageResource(R.mipmap.icon_yuan);
                    ivY4.setImageResource(R.mipmap.icon_yuan);
                    ivY5.setImageResource(R.mipmap.icon_yuan);
                } else {
                    linSelectPay.setVisibility(View.GONE);
                    ivY1.setImageResource(R.mipmap.icon_yuan);
                    ivY2.setImageResource(R.mipmap.icon_yuan);
                    ivAipayCode.setVisibility(View.GONE);
                    ivWechatCode.setVisibility(View.GONE);
                    ivBottomOrUp.setImageResource(R.mipmap.icon_bottom);

                    ivY3.setImageResource(R.mipmap.icon_yuan);
                    ivY4.setImageResource(R.mipmap.icon_yuan);
                    ivY5.setImageResource(R.mipmap.icon_yuan);
                }
                tvPay.setVisibility(View.GONE);
                break;
            case R.id.lin_jifen://积分支付
                ivY3.setImageResource(R.mipmap.icon_selected);
                ivY4.setImageResource(R.mipmap.icon_yuan);
                ivY5.setImageResource(R.mipmap.icon_yuan);
                tvPay.setVisibility(View.VISIBLE);
                payType = 1;
                break;
            case R.id.lin_aipay://支付宝sdk
                ivY3.setImageResource(R.mipmap.icon_yuan);
                ivY4.setImageResource(R.mipmap.icon_selected);
                ivY5.setImageResource(R.mipmap.icon_yuan);
                tvPay.setVisibility(View.VISIBLE);
                payType = 2;
                break;
            case R.id.lin_wechat://微信sdk
                ivY3.setImageResource(R.mipmap.icon_yuan);
                ivY4.setImageResource(R.mipmap.icon_yuan);
                ivY5.setImageResource(R.mipmap.icon_selected);
                tvPay.setVisibility(View.VISIBLE);
                payType = 3;
                break;
            case R.id.tv_pay:
                // With payType -1 or 0 (nothing chosen yet, or a QR code in use) the click only
                // shows the hint toast.
                if(payType==1){//积分支付
                    presenter.thirdPartyPayscore(consultationId);
                }else if(payType==2){//支付宝sdk
                    presenter.getAlipaySdk(consultationId);
                }else if(payType==3){//微信sdk
                    presenter.getWxpaySdk(consultationId);
                }else{
                    ToastUtils.showToastLong("请选择支付方式");
                }
                break;
            case R.id.lin_return:
            case R.id.bar_arrow_img://返回
                finish();
                break;
        }
    }

    @Override
    public void alipayQrcode(final AliPayQrcode aliPayQrcode) {
        // The order number is kept for polling. The QR is rendered at 90 dp square into a
        // timestamped file on a worker thread, decoded back into a Bitmap and posted as message
        // 100 to a handler on the main looper, because the views may only be changed on that
        // thread.
        aliId = aliPayQrcode.getOutTradeNo();
        final File outputPic = makeTempFile(mActivity, Config.IMG_PATH, "qr_ali_", ".jpg");

        new Thread(new Runnable() {
            @Override
            public void run() {
                ZXingUtils.createQRImage(aliPayQrcode.getQrCodeUrl(), UIUtils.dp2px(90), UIUtils.dp2px(90), null, outputPic.getAbsolutePath());
                Message msg = new Message();
                msg.what = 100;
                // decodeFile yields null if the file cannot be read; the handler then shows the
                // empty image view without starting polling.
                msg.obj = BitmapFactory.decodeFile(outputPic.getAbsolutePath());
                new PayZFBHandler(Looper.getMainLooper()).sendMessage(msg);
            }
        }).start();

    }

    @Override
    public void WxpayQrcode(final AliPayQrcode aliPayQrcode) {
        // Same path as alipayQrcode, but message 101 shows the WeChat image and starts polling
        // with type 2.
        wxId = aliPayQrcode.getOutTradeNo();
        final File outputPic = makeTempFile(mActivity, Config.IMG_PATH, "qr_wx_", ".jpg");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZXingUtils.createQRImage(aliPayQrcode.getQrCodeUrl(), UIUtils.dp2px(90), UIUtils.dp2px(90), null, outputPic.getAbsolutePath());
                Message msg = new Message();
                msg.what = 101;
                msg.obj = BitmapFactory.decodeFile(outputPic.getAbsolutePath());
                new PayZFBHandler(Looper.getMainLooper()).sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void AlipaySdk(AliPayQrcode aliPayQrcode) {
        // The no-argument handler binds to the calling thread's looper, and code 1001 routes the
        // SDK result to the 1001 branch of handleMessage.
        PayUtils.aliPay(mActivity,aliPayQrcode.getSignString(),new PayZFBHandler(),1001);
    }

    @Override
    public void WxpaySdk(WxSdkPayBean wxSdkPayBean) {
        PayUtils.WxPay(wxSdkPayBean);
    }

    @Override
    public void thirdPartyPayscoreSuccess() {
        ToastUtils.showToastLong("支付成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void settle(SettleBean settleBean) {
        // Only the first bill is displayed; an empty bill list makes get(0) throw.
        ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/" + settleBean.getBillVOs().get(0).getHeadImg(), ivImg);
        tvName.setText(settleBean.getBillVOs().get(0).getDoctorName()+"-"+settleBean.getBillVOs().get(0).getHospitalName());
        tvCost.setText("￥"+settleBean.getBillVOs().get(0).getFee());
    }

    @Override
    public void payFailure() {
        // Schedules one more query of the current type one second later; with type 0 that tick
        // does nothing.
        startTime();
    }

    //RxBus监听微信支付结果
    private void getWxPayResult() {
        // Any String event with code 0 counts as success; the string's content is not checked.
        RxBus.getInstance().tObservable(this, 0, String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ToastUtils.showToastShort("支付成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    private class PayZFBHandler extends Handler {
        public PayZFBHandler() {
            super();
        }
        public PayZFBHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // 100 and 101 come from the QR threads, 1001 from the Alipay SDK call.
            switch (msg.what) {
                case 100://aipay
                    ivWechatCode.setVisibility(View.GONE);
                    ivAipayCode.setVisibility(View.VISIBLE);
                    linSelectPay.setVisibility(View.GONE);
                    ivBottomOrUp.setImageResource(R.mipmap.icon_bottom);
                    ivY1.setImageResource(R.mipmap.icon_yuan);
                    ivY2.setImageResource(R.mipmap.icon_selected);
                    tvPay.setVisibility(View.GONE);
                    // Polling restarts only when a bitmap arrived; stopTime drops the timer of any
                    // earlier order before type switches to Alipay.
                    if (msg.obj != null) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        ivAipayCode.setImageBitmap(bitmap);
                        stopTime();
                        type = 1;//打开定时器
                        startTime();
                    }
                    break;
                case 101://wxpay
                    ivWechatCode.setVisibility(View.VISIBLE);
                    ivAipayCode.setVisibility(View.GONE);
                    linSelectPay.setVisibility(View.GONE);
                    ivBottomOrUp.setImageResource(R.mipmap.icon_bottom);
                    ivY1.setImageResource(R.mipmap.icon_selected);
                    ivY2.setImageResource(R.mipmap.icon_yuan);
                    tvPay.setVisibility(View.GONE);
                    if (msg.obj != null) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        ivWechatCode.setImageBitmap(bitmap);
                        stopTime();
                        type = 2;//打开定时器
                        startTime();
                    }
                    break;
                case 1001://1001支付宝
                    // The Alipay SDK result arrives as a Map in obj. Only resultStatus decides
                    // success, and resultInfo appears only in the failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToastShort(resultInfo+"支付失败");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Created together with the activity on its thread, so presenter queries run there even though
     * TimerTask runs on the Timer's own thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what carries the value of type at the moment the task fired, so 0 falls through both
            // branches.
            if (msg.what==1){//支付宝
                if(!"".equals(aliId)){
                    presenter.alipayQuery(aliId);
                }
            }else if(msg.what==2){//wx
                presenter.wxpayQuery(wxId);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Cancelling an already-cancelled Timer has no effect; the reference is kept and replaced on
     * the next startTime.
     */
    void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
    }

    void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        // Each Timer fires once, 1000 ms after scheduling; repeated polling depends on payFailure,
        // a new QR bitmap or onResume calling startTime again.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // type is read when the task runs, so a later change such as the app-pay toggle
                // zeroing it still applies to a tick that is already scheduled.
                Message message = new Message();
                message.what = type;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onDestroy both stop polling; onResume restarts it only when a QR code had
        // set type to 1 or 2.
        stopTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (type == 1 || type == 2) {
            startTime();
        }
    }

}
