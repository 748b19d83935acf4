/*
 * Drives the QR scanner screen under Robolectric with native graphics. Each test reaches the
 * scanner from the home screen, then feeds it synthetic camera preview frames, a picture returned
 * from the chooser, or a permission refusal, and checks the toast it shows. Camera frames are
 * built as raw NV21 bytes sized to the resolution the scanner's CameraManager chose. The opened
 * Camera is read out by reflection so the test can set its supported flash modes. Permissions are
 * granted on the application by scanner() before fromHome() opens the screen, so the order of
 * those two calls matters.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.example.zk.zk.ui.ScanActivity;
import com.example.zk.zk.utils.ZXingUtils;
import com.example.zk.zk.utils.scanLibary.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

/** J46 the QR scanner, opened by the home screen's 扫一扫. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTestBase {

    /**
     * Payload encoded into every QR code these tests build; a successful decode is checked by the
     * scanner showing exactly this text as a toast.
     */
    private static final String CODE = "zk:doctor:12";

    @Test
    public void cameraFramesAreDecodedAndTheTorchToggles() throws Exception {
        ScanActivity scan = scanner();
        SurfaceView preview = scan.findViewById(R.id.capture_preview);
        // The shadow SurfaceView never creates a surface by itself, so each registered callback is
        // told surfaceCreated by hand; this is what lets the scanner open its camera, and the idle
        // below runs the posted work before the error mask is checked as hidden.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, scan.findViewById(R.id.capture_error_mask).getVisibility());

        Camera camera = camera(scan);
        // Supported flash modes must include torch before the first click, otherwise the light
        // button has no torch mode to switch to.
        shadowOf(camera.getParameters()).setSupportedFlashModes("off", "torch");
        View light = scan.findViewById(R.id.capture_light_btn);
        light.performClick();
        assertTrue(light.isSelected());
        assertEquals("torch", camera.getParameters().getFlashMode());
        light.performClick();
        assertFalse(light.isSelected());

        // The frame must match the resolution the CameraManager chose, because frame() sizes the
        // NV21 buffer from it and the decoder reads the bytes with those dimensions.
        Point size = scan.getScanHelper().getCameraManager().getCameraResolution();
        // A plain white frame goes first and the clock is advanced 500 ms so any decode attempt
        // finishes; no toast means a blank frame is not reported as a code.
        shadowOf(camera).invokePreviewCallback(frame(size, false));
        idle(500);
        assertEquals(null, ShadowToast.getLatestToast());
        // The same-sized frame with the code drawn in is expected to produce CODE as the toast.
        shadowOf(camera).invokePreviewCallback(frame(size, true));
        assertEquals(CODE, lastToast());
    }

    @Test
    public void aChosenPictureIsDecodedOrRefused() throws IOException {
        ScanActivity scan = scanner();
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.jpg");
        // A 300 by 300 QR picture of CODE is written to the cache directory, then handed back
        // through the chooser as if picked from the gallery.
        ZXingUtils.createQRImage(CODE, 300, 300, null, qr.getAbsolutePath());
        choose(scan, qr);
        assertEquals(CODE, lastToast());

        File blank = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.jpg");
        // An all-white JPEG of the same size has nothing to decode, so the scanner must answer
        // with its not-recognized toast instead of staying silent.
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(blank)) {
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        choose(scan, blank);
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCameraPermissionClosesTheScanner() {
        ScanActivity scan = fromHome();
        // fromHome grants nothing here, so the scanner has to ask, and the request must include
        // CAMERA.
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Every requested permission is answered as denied: the array length follows the request,
        // so a request for two permissions gets two PERMISSION_DENIED entries.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Runs the posted main-thread work before the toast and the finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("读取手机SD卡或拍照权限被拒绝，无法进行相关操作，请到设置中允许相关的权限", lastToast());
        assertTrue(scan.isFinishing());
    }

    /** The scanner with storage and camera allowed. */
    private static ScanActivity scanner() {
        // Granted before the screen opens, so the scanner finds both permissions already held and
        // does not ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return fromHome();
    }

    /** The home screen's 扫一扫. */
    private static ScanActivity fromHome() {
        return open(openMain("13800000001"), R.id.lin_new_three);
    }

    /** "相册", then the system's chooser answers with the picture. */
    private static void choose(Activity scan, File picture) {
        scan.findViewById(R.id.capture_picture_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picture button starts the chooser for a result; the test takes that intent and
        // answers it with RESULT_OK and a file URI, then idles so the decode and its toast run.
        Intent chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera the scanner opened (its CameraManager keeps it to itself). */
    private static Camera camera(ScanActivity scan) throws Exception {
        // CameraManager offers no getter for its Camera, so the private field named camera is read
        // reflectively; it holds the camera once the surface has been created.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(scan.getScanHelper().getCameraManager());
    }

    /** A landscape NV21 preview frame, white, with a QR code in its middle when asked. */
    private static byte[] frame(Point size, boolean withCode) throws Exception {
        // NV21 holds a full-size luminance plane followed by interleaved chroma at a quarter of
        // that, hence width*height*3/2 bytes; for 640x480 that is 307200 + 153600 = 460800.
        byte[] data = new byte[size.x * size.y * 3 / 2];
        // 0xff in every byte makes the whole luminance plane white.
        Arrays.fill(data, (byte) 0xff);
        if (withCode) {
            // The code takes half the shorter side and is centred: for 640x480 the side is 240,
            // left is 200 and top is 120.
            int side = Math.min(size.x, size.y) / 2;
            BitMatrix qr = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, side, side);
            int left = (size.x - side) / 2, top = (size.y - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (qr.get(x, y)) {
                        // Only the luminance plane is written, row (top+y) of width size.x, so
                        // dark modules become 0 while light ones stay white.
                        data[(top + y) * size.x + left + x] = 0;
                    }
                }
            }
        }
        return data;
    }
}
