/*
 * Converts between Base64 text and files or bitmaps, using android.util.Base64 with DEFAULT flags.
 * saveBase64ToPdf decodes text into a timestamp-named .pdf file under the external Download folder
 * and returns its path. fileToBase64 goes the other way for a file path. loadImageBase64 loads an
 * image synchronously with Universal Image Loader and hands the bitmap to bitmapToBase64, which
 * encodes it as JPEG at quality 100. The methods share no state.
 */
package com.ixsaren.jcstock.common;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Files {
    /**
     * Returns null for null input, for a failed mkdirs or for an IOException. A Base64.decode
     * IllegalArgumentException is not caught here.
     */
    public static String saveBase64ToPdf(String origString) {
        if (origString == null) {
            return null;
        }
        FileOutputStream os = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;

        try {
            byte[] pdfAsBytes = Base64.decode(origString, Base64.DEFAULT);
            bis = new BufferedInputStream(new ByteArrayInputStream(pdfAsBytes));

            // Milliseconds since the epoch plus ".pdf". Two calls in the same millisecond would
            // target the same file.
            String imgName = System.currentTimeMillis() + ".pdf";
            File tempFile = Environment.getExternalStorageDirectory();
            File f = new File(tempFile.getAbsolutePath() + "/Download");
            if (!f.exists()) {
                boolean mkdirs = f.mkdirs();
                if (!mkdirs){
                    return null;
                }
            }
            String filePath = f.getAbsolutePath() + "/" + imgName;
            os = new FileOutputStream(filePath);
            bos = new BufferedOutputStream(os);
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1.
            int len = bis.read(buf);
            while (len != -1) {
                bos.write(buf, 0, len);
                len = bis.read(buf);
            }
            // Pushes buffered bytes into os before the finally block closes os ahead of bos.
            bos.flush();
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (os != null) {
                    os.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sizes the array by available() and fills it with one read call. An IOException is printed,
     * the stream is closed, and the exception is rethrown.
     */
    public static String fileToBase64(String path) throws Exception {
        InputStream inputStream = null;
        byte[] data = null;
        try{
            inputStream = new FileInputStream(path);
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
        }catch(IOException e){
            e.printStackTrace();
            throw e;
        }finally{
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String loadImageBase64(ImageLoader imageLoader, String pageUrl) {
        Bitmap passImageBitmap = imageLoader.loadImageSync(pageUrl);
        return bitmapToBase64(passImageBitmap);
    }

    /**
     * A null bitmap gives null. Otherwise the JPEG bytes are encoded with DEFAULT flags.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
