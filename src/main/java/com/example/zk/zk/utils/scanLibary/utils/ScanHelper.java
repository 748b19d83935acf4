package com.example.zk.zk.utils.scanLibary.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.zk.zk.utils.scanLibary.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan of a screen that implements IScan: the camera preview on the given SurfaceView,
 * and each preview frame, turned to portrait and cut to the screen's crop rectangle, decoded with
 * zxing on a background thread until a code is found. The text goes to IScan.handleDecode; the
 * screen calls handleDecode() once it has dealt with it, and scanning goes on after a short pause.
 */
@SuppressWarnings("deprecation")
public abstract class ScanHelper {
    /**
     * Pause after a result before the next frame is decoded, so one code is not read over and
     * over.
     */
    private static final long RESCAN_DELAY_MS = 2000;

    private final IScan scan;
    private final SurfaceView preview;
    private final CameraManager cameraManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    private boolean hasSurface;
    private boolean resumed = true;
    private boolean destroyed;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            final Point resolution = cameraManager.getCameraResolution();
            if (data == null || resolution == null) {
                requestNextFrame();
                return;
            }
            final Rect crop = scan.getCropRect();
            decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    decode(data, resolution.x, resolution.y, crop);
                }
            });
        }
    };

    private final Runnable rescan = new Runnable() {
        @Override
        public void run() {
            requestNextFrame();
        }
    };

    public ScanHelper(Activity activity, SurfaceView preview) {
        this.scan = (IScan) activity;
        this.preview = preview;
        this.cameraManager = new CameraManager(activity);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A));
        reader.setHints(hints);

        decodeThread = new HandlerThread("ScanDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        SurfaceHolder holder = preview.getHolder();
        holder.addCallback(scan);
        // The helper may be made after the surface already exists (e.g. once a permission was
        // granted); then no surfaceCreated will come.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            hasSurface = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (resumed && !destroyed) {
                        initCamera();
                    }
                }
            });
        }
    }

    /**
     * 相机预览已开始
     */
    public abstract void onCameraPreviewSuccess();

    /**
     * 相机无法打开
     */
    public abstract void displayFrameworkBugMessageAndExit();

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onResume() {
        resumed = true;
        if (hasSurface) {
            initCamera();
        }
    }

    public void onPause() {
        resumed = false;
        mainHandler.removeCallbacks(rescan);
        cameraManager.closeDriver();
    }

    public void onDestroy() {
        destroyed = true;
        onPause();
        preview.getHolder().removeCallback(scan);
        decodeThread.quit();
    }

    public void surfaceCreated() {
        if (!hasSurface) {
            hasSurface = true;
            if (resumed && !destroyed) {
                initCamera();
            }
        }
    }

    public void surfaceChanged(SurfaceHolder holder) {
        if (hasSurface && resumed && !destroyed && !cameraManager.isOpen()) {
            initCamera();
        }
    }

    public void surfaceDestroyed() {
        hasSurface = false;
        cameraManager.closeDriver();
    }

    /**
     * 开关闪光灯
     */
    public void toggleLightOn() {
        cameraManager.setTorch(!cameraManager.isTorchOn());
    }

    public boolean isLightOn() {
        return cameraManager.isTorchOn();
    }

    /**
     * 结果已处理，稍后继续扫描
     */
    public void handleDecode() {
        mainHandler.removeCallbacks(rescan);
        mainHandler.postDelayed(rescan, RESCAN_DELAY_MS);
    }

    private void initCamera() {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(preview.getHolder());
            cameraManager.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            cameraManager.closeDriver();
            displayFrameworkBugMessageAndExit();
            return;
        }
        onCameraPreviewSuccess();
        requestNextFrame();
    }

    private void requestNextFrame() {
        if (resumed && !destroyed) {
            cameraManager.requestPreviewFrame(previewCallback);
        }
    }

    /**
     * Runs on the decode thread. The frame is landscape (width x height) and is turned a quarter
     * clockwise first, as the preview is shown in portrait.
     */
    private void decode(byte[] data, int width, int height, Rect crop) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int rotatedWidth = height;
        int rotatedHeight = width;
        // The part of the crop rectangle inside the frame, or the whole frame without one.
        Rect rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
        if (crop == null || !rect.intersect(crop) || rect.isEmpty()) {
            rect.set(0, 0, rotatedWidth, rotatedHeight);
        }
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
        if (result == null) {
            mainHandler.post(rescan);
            return;
        }
        final String text = result.getText();
        final Bundle bundle = new Bundle();
        bundle.putString("barcode_format", result.getBarcodeFormat().toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resumed && !destroyed) {
                    scan.handleDecode(text, bundle);
                }
            }
        });
    }
}
