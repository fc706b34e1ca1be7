/* Stand-in for the ZXingLite library's code helper (com.king.zxing.util, not served by any registry): draws a QR
   code with zxing core's QRCodeWriter (UTF-8, high error correction, a one-module quiet zone) as a square black on
   white bitmap, with the logo, when given, scaled to a fifth of the width in the middle. */
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 *  二维码工具类
 */
public final class CodeUtils {

    private CodeUtils() {}

    /**
     * 生成二维码
     *
     * @param content   二维码的内容
     * @param heightPix 二维码的边长（px）
     * @param logo      二维码中间的 logo，可以为 null
     * @return          二维码图片，内容无法编码时为 null
     */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);

        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo == null) {
            return bitmap;
        }
        return addLogo(bitmap, logo);
    }

    /**
     * 在二维码中间画上 logo（logo 宽度为二维码的五分之一）
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        int targetWidth = srcWidth / 5;
        int targetHeight = (int) ((long) logoHeight * targetWidth / logoWidth);
        int left = (srcWidth - targetWidth) / 2;
        int top = (srcHeight - targetHeight) / 2;

        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + targetWidth, top + targetHeight), null);
        return bitmap;
    }
}
