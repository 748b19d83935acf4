/*
 * Decodes a barcode from an image file with zxing and returns the Result, or null when the file
 * gives no image or no code. It first reads only the image bounds to choose a power-of-two sample
 * size. It then decodes a smaller bitmap and copies its pixels into an RGB luminance source.
 * Decoding is tried with HybridBinarizer first and GlobalHistogramBinarizer second.
 */
package com.example.zk.zk.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Reads a QR code (or another common barcode) from an image file with zxing.
 */
public class QrUtils {
    /**
     * Larger pictures are scaled down to about this many pixels on the long side before decoding.
     */
    private static final int MAX_SIDE = 1024;

    /**
     * 解析图片中的二维码，没有识别到时返回 null
     */
    public static Result decodeBarcodeRGB(String imagePath) {
        if (imagePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; a file that
        // isn't a readable image leaves no positive size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // For a 4000x3000 picture, 4000/1 and 4000/2 are above 1024 but 4000/4 = 1000 is not, so
        // sample is 4 and the bitmap is about 1000x750. Doubling matches BitmapFactory, which uses
        // powers of two for inSampleSize.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options so inJustDecodeBounds is off and real pixels are decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels were already copied into the array, so the bitmap can be freed before
        // decoding.
        bitmap.recycle();
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // A second pass with the other binarizer finds codes in some flat or low-contrast
            // pictures that the first misses.
            try {
                // The reader is reset before it is used again with the second binarizer.
                reader.reset();
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
