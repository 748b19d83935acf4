/*
 * Scan screen that decodes QR codes from the live camera preview or from one picked gallery image,
 * and shows the decoded text in a toast. initData reads the type extra, hides the my-code link for
 * the register types and asks the presenter for camera and storage permissions. The ScanHelper and
 * the gallery config are created only when initCameraPermissions(true) comes back; otherwise the
 * screen closes. Once the preview starts, the helper calls back to compute cropRect, which it
 * later reads through getCropRect, and to start the looping scan-line animation. Lifecycle and
 * surface callbacks are forwarded to the helper; only the lifecycle ones check it for null.
 */
package com.example.zk.zk.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.presenter.ScanPresenterImpl;
import com.example.zk.zk.mvp.view.ScanView;
import com.example.zk.zk.utils.CommonUtils;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.ViewHelper;
import com.example.zk.zk.utils.gallery.GlideGalleyLoader;
import com.example.zk.zk.utils.gallery.config.GalleryConfig;
import com.example.zk.zk.utils.gallery.config.GalleryPick;
import com.example.zk.zk.utils.gallery.inter.IHandlerCallBack;
import com.example.zk.zk.utils.qrcode.QrUtils;
import com.example.zk.zk.utils.scanLibary.utils.IScan;
import com.example.zk.zk.utils.scanLibary.utils.ScanHelper;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：扫一扫界面
 *
 */

public class ScanActivity extends BaseActivity<ScanPresenterImpl, ScanView> implements ScanView, IScan {

    /**
     * These views have no annotation; initView looks them up by id.
     */
    SurfaceView capturePreview;

    ImageView captureErrorMask;

    ImageView captureScanMask;

    FrameLayout captureCropView;

    TextView capturePictureBtn;

    TextView captureLightBtn;

    RelativeLayout captureContainer;


    /**
     * The region of the camera frame that matches the on-screen crop view. It stays null until the
     * preview has started and initCropRect has run.
     */
    private Rect cropRect;

    /**
     * Created each time the preview starts successfully, and cancelled in onPause.
     */
    private ObjectAnimator mScanMaskObjectAnimator = null;

    /**
     * Null until permissions are granted. The surface callbacks and the light toggle use it
     * without a null check.
     */
    ScanHelper scanHelper;

    private GalleryConfig galleryConfig;

    private IHandlerCallBack iHandlerCallBack;

    /**
     * Given to the gallery config as its list of already chosen paths.
     */
    private ArrayList<String> receivePicture = new ArrayList<>();

    TextView tvMyCode;

    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    private String order;

    String type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_scan;
    }

    @Override
    protected boolean isSetStatusColor() {
        return true;
    }

    @Override
    protected ScanPresenterImpl initPresenter() {
        return new ScanPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        capturePreview = $(R.id.capture_preview);
        captureErrorMask = $(R.id.capture_error_mask);
        captureScanMask = $(R.id.capture_scan_mask);
        captureCropView = $(R.id.capture_crop_view);
        capturePictureBtn = $(R.id.capture_picture_btn);
        captureLightBtn = $(R.id.capture_light_btn);
        captureContainer = $(R.id.capture_container);
        tvMyCode = $(R.id.tv_my_code);
        // The activity itself handles clicks for these three views in onClick.
        capturePictureBtn.setOnClickListener(this);

        tvMyCode.setOnClickListener(this);
        captureLightBtn.setOnClickListener(this);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("二维码");
        barArrowImg.setImageResource(R.mipmap.__95);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_picture_btn:
                // Opens the single-image picker; the picked image comes back through
                // iHandlerCallBack.onSuccess.
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
                break;
            case R.id.capture_light_btn:
                // After toggling, the light state is read back from the helper, so the button's
                // selected state follows the real state rather than assuming the toggle worked.
                scanHelper.toggleLightOn();
                //检查闪光灯状态
                checkLightStatus();
                break;
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = CommonUtils.formatNull(getIntent().getStringExtra("type"));
        // Both register types hide the link to the user's own code.
        if (type.equals("register") || type.equals("register_scan")) {
            tvMyCode.setVisibility(View.GONE);
        }
        // Camera setup waits for the permission result delivered to initCameraPermissions.
        presenter.initCameraPermissions(mActivity);
    }


    private void initScanHelper() {
        scanHelper = new ScanHelper(this, capturePreview) {
            @Override
            public void onCameraPreviewSuccess() {
                //相机启动成功
                initCropRect();
                captureErrorMask.setVisibility(View.GONE);

                //缩放点设在左上角，扫描线从顶部向下展开
                ViewHelper.setPivotX(captureScanMask, 0);
                ViewHelper.setPivotY(captureScanMask, 0);


                // Scaling Y from 0 to 2 with the pivot on the top edge grows the mask downward to
                // twice its height over 2000 ms, restarting from 0 on every cycle without end.
                mScanMaskObjectAnimator = ObjectAnimator.ofFloat(captureScanMask, "scaleY", 0f, 2.0f);

                mScanMaskObjectAnimator.setDuration(2000);
                mScanMaskObjectAnimator.setInterpolator(new DecelerateInterpolator());
                mScanMaskObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mScanMaskObjectAnimator.setRepeatMode(ValueAnimator.RESTART);

                mScanMaskObjectAnimator.start();


            }

            @Override
            public void displayFrameworkBugMessageAndExit() {
                // Shows the error mask over the preview; the screen stays open.
                captureErrorMask.setVisibility(View.VISIBLE);
            }
        };
    }


    /**
     * 初始化相册选择器
     */
    private void initGallery() {
        //初始化图片选择成功、取消、错误回调
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is decoded, since the picker is set to a single pick.
                Result result = QrUtils.decodeBarcodeRGB(photoList.get(0));

                if (result != null) {
                    handleSuccess(CommonUtils.formatNull(result.getText()));
                } else {
                    ToastUtils.showToastShort("未识别到二维码");
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        };

        //初始化配置信息
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideGalleyLoader())    //图片加载框架
                .iHandlerCallBack(iHandlerCallBack)     //图片选择结果回调监听
                .provider("com.example.zk.zk.fileprovider")   //provider
                .pathList(receivePicture)               //记录已选的图片
                .multiSelect(false)                      //是否多选
                .multiSelect(false, 1)                     //配置是否多选的同时 配置多选数量
                .maxSize(1)                             //配置多选时 的多选数量
                .crop(false)                             //是否开启裁剪功能
                .crop(false, 1, 1, 500, 500)          //配置裁剪功能的参数，裁剪比例 1:1
                .isShowCamera(false)                    //是否显示相机按钮
                .filePath("/zk/Pictures")          //图片存放路径

                .build();

    }


    /**
     * 返回裁剪区域矩形
     *
     * @return 裁剪区域矩形
     */
    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public void initCropRect() {
        // The resolution's y is used as the width and x as the height, so the camera frame is
        // treated as rotated relative to the container.
        int cameraWidth = scanHelper.getCameraManager().getCameraResolution().y;
        int cameraHeight = scanHelper.getCameraManager().getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int cropLeft = captureCropView.getLeft();
        int cropTop = captureCropView.getTop();

        int cropWidth = captureCropView.getWidth();
        int cropHeight = captureCropView.getHeight();

        /** 获取布局容器的宽高 */
        int containerWidth = captureContainer.getWidth();
        int containerHeight = captureContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;

        /** 生成最终的截取的矩形 */
        setCropRect(new Rect(x, y, width + x, height + y));
    }

    @Override
    public ScanHelper getScanHelper() {
        return scanHelper;
    }


    @Override
    public void handleDecode(String result, Bundle data) {
        // Tells the helper a decode has finished before the result is shown.
        scanHelper.handleDecode();
        handleSuccess(result);

    }

    public void handleSuccess(String result) {
        ToastUtils.showToastLong(result);
    }


    public static boolean isUrl(String url) {
        String regex = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // scanHelper stays null until permissions are granted, so a resume before that skips the
        // camera and the light check.
        if (scanHelper != null) {
            scanHelper.onResume();
            //检查闪光灯状态
            checkLightStatus();
        }
    }

    /**
     * 检查闪光灯状态
     */
    private void checkLightStatus() {
        // The button's selected state mirrors the helper's light state.
        if (scanHelper.isLightOn()) {
            captureLightBtn.setSelected(true);
        } else {
            captureLightBtn.setSelected(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanHelper != null) {
            scanHelper.onPause();
        }
        // Stops the endless animation while paused. A new one is created the next time
        // onCameraPreviewSuccess fires.
        if (mScanMaskObjectAnimator != null && mScanMaskObjectAnimator.isStarted()) {
            mScanMaskObjectAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanHelper != null) {
            scanHelper.onDestroy();
        }
    }

    @Override
    public void initCameraPermissions(boolean pass) {
        // The scanner and the gallery are set up together only on success. On refusal the screen
        // shows a toast and closes.
        if (pass) {
            //权限获取成功
            initScanHelper();
            initGallery();
        } else {
            //用户拒绝了某些权限
            ToastUtils.showToastShort("读取手机SD卡或拍照权限被拒绝，无法进行相关操作，请到设置中允许相关的权限");
            finish();

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Surface events go straight to the helper, which drives the camera on this surface.
        scanHelper.surfaceCreated();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        scanHelper.surfaceChanged(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        scanHelper.surfaceDestroyed();
    }
}
