/*
 * Encodes text as a QR code with zxing, paints the module matrix into a bitmap pixel by pixel,
 * optionally overlays a centred logo through addLogo, and writes the result as a JPEG file. Every
 * failure, from bad input to encoding or file errors, comes back as false instead of an exception.
 */
package com.example.zk.zk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * QR code images made with zxing.
 */
public class ZXingUtils {

    /**
     * 生成二维码图片并保存到 filePath（JPEG）
     *
     * @param content   二维码内容
     * @param widthPix  宽（像素）
     * @param heightPix 高（像素）
     * @param logoBm    中间的 logo，可为 null
     * @param filePath  保存路径
     * @return 是否成功
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        // Empty content or a non-positive size is rejected before encoding.
        if (content == null || "".equals(content) || widthPix <= 0 || heightPix <= 0) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // High correction keeps the code readable under a logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Margin is counted in modules; 1 keeps a thin white border.
            hints.put(EncodeHintType.MARGIN, 1);
            // The writer scales the code to the requested size, so the matrix is widthPix by
            // heightPix.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Row-major index: pixel (x, y) sits at y * widthPix + x; dark modules become
                    // opaque black, others opaque white.
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride widthPix matches the row length used to fill the array.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            File file = new File(filePath);
            // Creates missing parent folders; mkdirs failing shows up as an exception on opening
            // the stream.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 100 for JPEG; the result of compress is the return value, and the stream
                // is closed either way.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * logo 占二维码宽度的五分之一，居中
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero-sized logo would divide by zero below, so the code is returned without one.
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Example: a 500-pixel code and a 200-pixel logo give scale 500 / 5 / 200 = 0.5.
        float scale = srcWidth / 5f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre keeps the logo centred: with the example, the logo is drawn at
        // 150 and maps to 250 + (150 - 250) * 0.5 = 200, covering 200 to 300, a fifth of the
        // width; height uses the same factor, so the logo keeps its shape.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
