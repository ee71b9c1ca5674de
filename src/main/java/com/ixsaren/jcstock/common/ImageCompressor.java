/*
 * Shrinks a picture file on disk. compressImage reads the file's size and EXIF rotation, then
 * picks a target width, height and KB limit from the aspect ratio and the long side.
 * decodeRotateAndSave then decodes a subsampled bitmap, rotates it upright and writes a JPEG into
 * the cache directory, lowering quality until the data fits the limit. Images below the size
 * thresholds of the two less elongated ratio bands are returned as the original File, with no copy
 * made.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCompressor {

    //图片按比例大小压缩方法（根据路径获取图片并压缩）
    private Bitmap decodeSampledBitmap(String imagePath,
                                     int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: it fills outWidth/outHeight without allocating pixels, and both are -1
        // if the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int inSampleSize = 1;

        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {

            final int heightRatio = options.outHeight / 2;
            final int widthRatio = options.outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((heightRatio / inSampleSize) > reqHeight
                    && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        // The final inSampleSize is the larger ceiling ratio whenever either ratio exceeds 1. For
        // example, 4000x3000 with a request of 2000x1500 gives ceil(3000/1500)=2 and
        // ceil(4000/2000)=2, so 2. The loop value above stands only when both ratios are 1.
        final int heightRatio = (int) Math.ceil(options.outHeight
                / (float) reqHeight);
        final int widthRatio = (int) Math.ceil(options.outWidth
                / (float) reqWidth);

        // The larger ratio replaces the power of 2 value
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }

        options.inJustDecodeBounds = false;
        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(imagePath, options);
    }

    //压缩并保存文件到本地
    private File decodeRotateAndSave(Context context, String imagePath,
                                int reqWidth, int reqHeight, int rotateAngle, long restrictFileSizeInKB) {

        // Decode, rotate and save run in that order, so reqWidth/reqHeight apply to the file's
        // stored, unrotated orientation.
        return saveCompressed(context, rotateBitmap(rotateAngle, decodeSampledBitmap(imagePath, reqWidth, reqHeight)), restrictFileSizeInKB);
    }

    //读取图片旋转角度
    private int readExifRotation(String imagePath) {
        // Stays 0 for normal, flipped or other EXIF orientations, and when the ExifInterface
        // cannot be opened.
        int rotateAngle = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;
                default:
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotateAngle;
    }

    //图片旋转方法-传入角度，返回按角度旋转后的Bitmap
    private static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(angle);
        // Filtering (true) smooths the rotated pixels; the input bitmap is not recycled here.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
        return rotatedBitmap;
    }

    private File saveCompressed(Context context, Bitmap responseBitmap, long restrictFileSizeInKB) {
        DateFormat format = new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.SIMPLIFIED_CHINESE);
        // Names use the cache directory and a second-resolution, 12-hour timestamp, so two calls
        // that produce the same name write to the same file.
        String fileName = context.getCacheDir().getAbsolutePath() + "/" + format.format(new Date()) + "small.jpg";
        File responseFile = new File(fileName);
        FileOutputStream fos = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int options = 100;
        responseBitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        // Quality drops by 6 from 100 (94, 88, …, 10, 4) until size/1024 is at most the limit.
        // Integer division means 150.9 KB counts as 150, and at quality 4 the loop stops whatever
        // the size.
        while (bos.toByteArray().length / 1024 > restrictFileSizeInKB  && options > 6) {
            bos.reset();
            options -= 6;
            responseBitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);// 这里压缩options%，把压缩后的数据存放到bos中
        }
        // If the write fails, the stack trace is printed and the File is still returned, possibly
        // missing or incomplete.
        try {
            fos = new FileOutputStream(responseFile);
            fos.write(bos.toByteArray());
            fos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseFile;
    }


    public File compressImage(Context context, @NonNull File picFile) {
        String imagePath = picFile.getAbsolutePath();
        //旋转角度
        int rotateAngle = readExifRotation(imagePath);
        double quantity = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);

        // 返回原始图片的宽高
        int width = options.outWidth;
        int height = options.outHeight;

        //图片宽或者高为偶数
        if (width % 2 == 1) {
            width++;
        }
        if (height % 2 == 1) {
            height++;
        }

        int shortSide = width > height ? height : width;
        int longSide = width > height ? width : height;
        // scale is short/long, so it lies in (0, 1] for a decodable image; 0.5625 is 9/16.
        double scale = shortSide / (double) longSide;
        if (scale <= 1 && scale > 0.5625) {
            double minSide = 60;
            double maxSide = 1664;
            // Example: a 1200x1600 image at 400 KB gives 1920000/1664² ≈ 0.693, times 150 ≈ 104,
            // so the limit is 104 KB and the request keeps the full 1200x1600. Under 150 KB, the
            // original file is returned instead.
            if (longSide < maxSide) {
                quantity = 60;
                if (picFile.length() / 1024 < 150) {
                    return picFile;
                }
                double multiple = shortSide * longSide / Math.pow(maxSide, 2);
                quantity = multiple * 150 < minSide ? minSide : multiple * 150;
            } else if (longSide >= maxSide && longSide < 4990) {
                minSide = 60;
                maxSide = 2495;
                quantity = 60;
                // Example: 3000x4000 halves to 1500x2000; 3000000/2495² ≈ 0.48, times 300 ≈ 144
                // KB, which is above the 60 KB floor.
                width = shortSide / 2;
                height = longSide / 2;
                double multiple = width * height / Math.pow(maxSide, 2);
                quantity = multiple * 300 < minSide ? minSide : multiple * 300;
            } else if (longSide >= 4990 && longSide < 10240) {
                double maxValue = 2560.0;
                quantity = 100;
                // Quarter size with a 100 KB floor. From here on, width/height hold the short and
                // long sides rather than the original orientation.
                width = shortSide / 4;
                height = longSide / 4;
                double multiple = width * height / Math.pow(maxValue, 2);
                quantity = multiple * 300 < quantity ? quantity : multiple * 300;
            } else {
                double maxValue = 2560.0;
                quantity = 100;
                // be is at least 8 here because longSide is at least 10240, so the requested long
                // side comes out between 1280 and just under 1440.
                int be = longSide / 1280;
                if (be == 0) be = 1;
                width = shortSide / be;
                height = longSide / be;
                double multiple = width * height / Math.pow(maxValue, 2);
                quantity = multiple * 300 < quantity ? quantity : multiple * 300;
            }

        } else if (scale <= 0.5625 && scale > 0.5) {
            double maxValue = 1280.0;
            quantity = 100;
            // Images near 9:16 with a long side under 1280 and a size under 200 KB are returned as
            // is.
            if (longSide < maxValue && picFile.length() / 1024 < 200) {
                return picFile;
            }
            int be = (int) (longSide / maxValue);
            if (be == 0) be = 1;
            width = shortSide / be;
            height = longSide / be;
            double multiple = width * height / 3686400.0;
            quantity = multiple * 400 < quantity ? quantity : multiple * 400;
        } else {
            // be = ceil(long/maxValue) equals ceil(short/1280). Example: for 1000x3000, maxValue ≈
            // 3840 and be = 1; 3000000/(3840*1280) ≈ 0.61, times 500 ≈ 305 KB.
            double maxValue = 1280. / scale;
            quantity = 100;
            int be = (int) (Math.ceil(longSide / maxValue));
            width = shortSide / be;
            height = longSide / be;
            double multiple = width * height / (maxValue * 1280.);
            quantity = multiple * 500 < quantity ? quantity : multiple * 500;
        }

        // Landscape pictures need the long side as the requested width.
        if (options.outWidth > options.outHeight && width < height) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        //设置最大尺寸
        return decodeRotateAndSave(context, imagePath, width, height, rotateAngle, (long)quantity);
    }
}
