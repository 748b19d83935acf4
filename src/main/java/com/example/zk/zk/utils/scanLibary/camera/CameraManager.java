/*
 * Wraps the back camera for a portrait scanning screen: it picks a preview size matching the
 * screen's shape, sets focus, turns the display 90 degrees and binds the preview surface. Callers
 * go openDriver, startPreview, then requestPreviewFrame once per wanted frame, and finally
 * stopPreview or closeDriver. The camera, previewing and torchOn fields track state, so repeated
 * calls are no-ops. Methods that touch the camera are synchronized because they can be called from
 * different threads.
 */
package com.example.zk.zk.utils.scanLibary.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera, shows its preview on a surface in portrait, switches the torch and hands
 * single preview frames to a callback.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    /**
     * Null while closed; isOpen and every camera call check it first.
     */
    private Camera camera;
    /**
     * The size the camera actually accepted, read back after setParameters, in landscape order.
     */
    private Point cameraResolution;
    /**
     * Tracks whether the preview is running, so start and stop are no-ops when called twice.
     */
    private boolean previewing;
    private boolean torchOn;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开相机并绑定预览界面
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second open keeps the camera already open and does not rebind the holder.
        if (camera != null) {
            return;
        }
        Camera theCamera;
        try {
            theCamera = Camera.open();
        } catch (RuntimeException e) {
            // Camera.open throws a RuntimeException when the camera is busy or access is denied;
            // it returns null when there is no back camera.
            throw new IOException("camera not available", e);
        }
        if (theCamera == null) {
            throw new IOException("no back camera");
        }
        try {
            Camera.Parameters parameters = theCamera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is preferred, then auto focus; otherwise the device's
            // default focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            theCamera.setParameters(parameters);
            // The camera may adjust the size it was given, so the frame size is read back from the
            // camera itself.
            Camera.Size actual = theCamera.getParameters().getPreviewSize();
            cameraResolution = new Point(actual.width, actual.height);
            // The sensor is landscape; the screen is locked to portrait.
            theCamera.setDisplayOrientation(90);
            theCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // On failure the camera is released and the camera field stays null, so a later open
            // can try again.
            theCamera.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        camera = theCamera;
        // A newly opened camera starts with the torch off.
        torchOn = false;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview is stopped before release so the previewing flag is reset too.
            stopPreview();
            camera.release();
            camera = null;
            torchOn = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared so no frame arrives after the preview
            // stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览数据
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            // A one-shot callback gets only the next frame, so the caller must ask again for each
            // frame; the request is ignored while the preview is stopped.
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * 预览尺寸（横向：x 为宽，y 为高）
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Only a mode the device lists is applied; otherwise torchOn keeps its last applied value.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            torchOn = on;
        }
    }

    public synchronized boolean isTorchOn() {
        return torchOn;
    }

    /**
     * The preview size whose shape is closest to the screen's (turned to landscape), the larger
     * one when two are as close, up to 1920x1080.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(dm.widthPixels, dm.heightPixels);
        int screenShort = Math.min(dm.widthPixels, dm.heightPixels);
        // If the screen reports a short side of 0, a 16:9 ratio is used to avoid dividing by zero.
        double screenRatio = screenShort == 0 ? 16.0 / 9 : (double) screenLong / screenShort;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes above 1920x1080 on either side are skipped.
            if (size.width > 1920 || size.height > 1080) {
                continue;
            }
            double diff = Math.abs((double) size.width / size.height - screenRatio);
            // For a 2160x1080 screen (ratio 2.0), 1440x720 (diff 0) beats 1920x1080 (diff about
            // 0.222). 1920x1080 and 1280x720 have equal diffs, so the larger area wins. A size
            // must be more than 0.01 closer to replace the current best.
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        // If every size is over the cap, the camera's first listed size is used.
        return best != null ? best : sizes.get(0);
    }
}
