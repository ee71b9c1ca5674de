/*
 * Computes MD5 digests of UTF-8 text or of a file's bytes and turns them into lower-case hex
 * through one shared helper. checkFileMd5 builds on getFileMd5 to compare a file with an expected
 * digest. Each call makes its own MessageDigest, so calls share no state.
 */
package com.ixsaren.jcstock.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters.
 */
public class Md5Util {

    public static String getStringMd5(String text) {
        if (text == null) {
            // Null text yields an empty string, not the digest of an empty string.
            return "";
        }
        MessageDigest md = newDigest();
        return toHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getMD5String(String text) {
        return getStringMd5(text);
    }

    /**
     * Null when the file can't be read.
     */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MessageDigest md = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // Reading stops at the first non-positive count, which is -1 at end of stream.
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } catch (IOException e) {
            // A read failure gives null, the same result as a missing file, so checkFileMd5 then
            // returns false.
            return null;
        }
        return toHex(md.digest());
    }

    /**
     * Whether the file's digest is the expected one (case ignored).
     */
    public static boolean checkFileMd5(String expectedMd5, File file) {
        String md5 = getFileMd5(file);
        // The expected digest is trimmed and compared without regard to case.
        return md5 != null && expectedMd5 != null && md5.equalsIgnoreCase(expectedMd5.trim());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Each byte becomes two hex digits, high nibble first. Masking with 0xf drops sign
            // extension, so byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
