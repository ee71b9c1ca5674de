/*
 * Buffers log messages in memory as encrypted, length-prefixed records and appends them to a
 * per-day file under the app's logs directory. init must run first, because the constructor it
 * calls allocates the shared buffer and stores the context used to build the file path. write
 * encrypts each message with AesCryptoUtil, flushes when the next record would pass the size
 * limit, and copies the record in. flushBuffer appends what has built up and resets the length.
 * The other helpers convert ints to and from four big-endian bytes and cache prefixes looked up
 * elsewhere.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class AppLogger {

    static final String TAG = "JCLog";

    public static final String ENCRYPT_KEY = "YOUR_LOG_ENCRYPT_KEY";

    /**
     * Flush threshold in bytes (10,240). A single record larger than this still fits, because
     * write grows the buffer.
     */
    static final int BUFFER_SIZE = 1024 * 10;

    static byte[] buffer;

    /**
     * Count of valid bytes at the start of buffer. It is reset to zero only after a successful
     * file write.
     */
    static int bufferLength;

    static Context appContext;

    static String cachedKeyPrefix;

    static String cachedDeviceId;

    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static AppLogger instance = null;

    AppLogger(Context appContext) {
        buffer = new byte[BUFFER_SIZE];
        AppLogger.appContext = appContext;
    }

    public static void flushBuffer() {
        if (bufferLength == 0) {
            return;
        }

        String fileName = getLogFilePath();
        File file = new File(fileName);
        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(file, true);
            fo.write(buffer, 0, bufferLength);
            fo.flush();
            fo.close();
            bufferLength = 0;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each calendar day gets its own file, named by the date in yyyy-MM-dd form, and each flush
     * appends to it.
     */
    public static String getLogFilePath() {
        Date now = new Date();
        String fileName = DATE_FORMAT.format(now);
        return FormatUtils.getLogsDir(appContext) + fileName;
    }

    private static String currentTimestamp() {
        Date nowTime = new Date();
        return DATE_TIME_FORMAT.format(nowTime);
    }

    public static void init(Context appContext) {
        if (instance == null) {
            instance = new AppLogger(appContext);
        }
    }

    // Each record is a 4-byte big-endian length followed by the encrypted message
    public static void write(String msg) {
        try {
            byte[] encrpyt = AesCryptoUtil.encryptBytesWithKey(msg, ENCRYPT_KEY);
            int length = encrpyt.length;
            // Example: with 10,000 bytes buffered and a 300-byte record, 10,000 + 4 + 300 exceeds
            // 10,240, so the buffer is written out first.
            if (length + 4 + bufferLength > BUFFER_SIZE) {
                flushBuffer();
            }
            // This is reached when one record is larger than the whole buffer, or when the flush
            // left bufferLength unchanged. The array is then grown to exactly fit.
            if (length + 4 + bufferLength > buffer.length) {
                buffer = Arrays.copyOf(buffer, length + 4 + bufferLength);
            }

            byte[] lengthBuffer = intToBytes(length);

            System.arraycopy(lengthBuffer, 0, buffer, bufferLength, 4);

            bufferLength += 4;
            System.arraycopy(encrpyt, 0, buffer, bufferLength, length);

            bufferLength += length;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inverse of intToBytes. Masking each byte with 0xFF stops sign extension, so {0, 0, 1, 2}
     * gives 258.
     */
    public static int bytesToInt(byte[] b) {
        return ((b[0] & 0xFF) << 24) + ((b[1] & 0xFF) << 16) + ((b[2] & 0xFF) << 8) + (b[3] & 0xFF);
    }

    public static String getDeviceId() {
        String channel = cachedDeviceId;
        if (channel == null) {
            channel = AppSession.getInstance().getUmengChannel();
            cachedDeviceId = channel;
        }
        return channel;
    }

    public static String getTimestampPrefix() {
        return ",," + currentTimestamp();
    }

    /**
     * Looked up once from MiningHelper and cached; later calls return the cached value.
     */
    public static String getKeyPrefix() {
        String str = cachedKeyPrefix;
        if (str == null) {
            str = MiningHelper.getMiningPrefix();
            cachedKeyPrefix = str;
        }
        return str;
    }

    public static byte[] intToBytes(int value) {
        byte[] res = new byte[4];
        for (int i = 0; i < 4; i++) {
            res[i] = (byte) (value >> (3 - i) * 8);
        }
        return res;
    }

}
