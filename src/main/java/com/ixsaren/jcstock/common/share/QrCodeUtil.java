/*
 * Renders QR codes into ARGB bitmaps with ZXing, either plain or with a logo over the centre. Both
 * encoders build a size-by-size BitMatrix from UTF-8 text, copy it row by row into opaque black
 * and white pixels, and return null if encoding fails. The logo variant also returns null for
 * empty content, a missing or recycled logo, or a non-positive size.
 */
package com.ixsaren.jcstock.common.share;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {

    /**
     * Half the side of the logo square in pixels; each logo encode overwrites it with size / 8.
     */
    private static int logoSize = 50;


    public static Bitmap createQrCodeBitmap(String content) {
        return encodeQrBitmap(content, 500);
    }

    public static Bitmap encodeQrBitmap(String content, int size) {
        try {
            Hashtable<com.google.zxing.EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");

            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, size, size, hst);

            int[] pixels = new int[size * size];

            // BitMatrix.get takes (x, y), so j is the column and i the row, matching the row-major
            // index i * size + j.
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * size + j] = 0xff000000;
                    } else {
                        pixels[i * size + j] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap =Bitmap.createBitmap(size,size,Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size,0,0,size,size);
            return bitmap;

        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap createQrWithLogo(String content, int size, Bitmap logo) {
        return encodeQrWithLogo(content, size, logo, ErrorCorrectionLevel.H);
    }

    public static Bitmap encodeQrWithLogo(String content, int size, Bitmap logo, ErrorCorrectionLevel level){

        if (content == null || content.isEmpty()) {
            return null;
        }

        if (logo == null || logo.isRecycled()) {
            return null;
        }

        if (size <= 0) {
            return null;
        }

        try {
            logoSize = size / 8;
            Hashtable<com.google.zxing.EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
            // High error correction, the default from createQrWithLogo, lets the code still decode
            // with its centre covered; MARGIN 0 removes the quiet zone.
            hst.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, level);
            hst.put(com.google.zxing.EncodeHintType.MARGIN, 0);
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, size, size, hst);

            int halfW = matrix.getWidth() / 2;
            int halfH = matrix.getHeight() / 2;

            //创建一个大小为原来logoSize*2的位图
            Matrix m = new Matrix();
            // Scales the logo to a 2 * logoSize square. For size 500, logoSize is 62, so a 248 by
            // 124 logo scales by 0.5 and 1 to 124 by 124.
            float sx = (float) 2 * logoSize / logo.getWidth();
            float sy = (float) 2 * logoSize / logo.getHeight();
            m.setScale(sx, sy);

            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            int[] pixels = new int[size * size];

            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    // The strict bounds make the square 2 * logoSize - 1 pixels wide. With halfW
                    // 250 and logoSize 62, j runs from 189 to 311, so the logo x runs from 1 to
                    // 123, inside the 124-wide scaled logo.
                    if (j > halfW - logoSize  && j < halfW + logoSize && i > halfH - logoSize && i < halfH + logoSize) {
                        //处于logo区域内进行颜色填充
                        pixels[i * size + j] = logo.getPixel(j - halfW + logoSize, i - halfH + logoSize);
                    } else {
                        if (matrix.get(j, i)) {
                            pixels[i * size + j] = 0xff000000;
                        } else {
                            pixels[i * size + j] = 0xffffffff;
                        }
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;

        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap createDefaultQrWithLogo(String content, Bitmap logo) {
        return createQrWithLogo(content, 500, logo);
    }
}
