/*
 * Encodes text as a QR code with zxing's QRCodeWriter and copies its BitMatrix into an ARGB_8888
 * bitmap, cell by cell. Both public methods go through one private path that differs only in the
 * margin hint. The width given to the constructor fixes the size of every bitmap.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing), width x width pixels, black on white. createImage keeps a one-module
 * white border; createReshareImage has none, for posters that frame the code themselves.
 */
public class TwoCodeUtil {
    private final int mWidth;

    public TwoCodeUtil(Context context, int width) {
        mWidth = width;
    }

    public Bitmap createImage(String text) {
        return create(text, 1);
    }

    public Bitmap createReshareImage(String text) {
        return create(text, 0);
    }

    private Bitmap create(String text, int margin) {
        // Empty or null text, or a width of zero or less, gives null instead of an exception.
        if (TextUtils.isEmpty(text) || mWidth <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // An encoding failure, such as text too long for any QR version, also returns null.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, mWidth, mWidth, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[mWidth * mWidth];
        for (int y = 0; y < mWidth; y++) {
            for (int x = 0; x < mWidth; x++) {
                // Pixels are row-major. With a width of 300, matrix cell (x 10, y 2) goes to index
                // 2 * 300 + 10 = 610.
                pixels[y * mWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mWidth, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, mWidth, 0, 0, mWidth, mWidth);
        return bitmap;
    }
}
