/*
 * Encrypts and decrypts strings with AES and converts the results to and from uppercase hex or
 * Base64. The hex family builds a 128-bit key from a passphrase through generateAesKey and uses
 * the provider's default "AES" transformation with no IV. Because of that, encryptToHex and
 * decryptAesHex pair up only when both derive the same key bytes. The CBC family takes a
 * 16-character key and an explicit IV directly, and returns null on failure instead of throwing.
 */
package com.ixsaren.jcstock.common;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCryptoUtil {

    public static String hexToString(String hex) {
        return new String(hexToBytes(hex));
    }

    /**
     * Reads two hex digits per byte, so an odd trailing digit is dropped: "4A1" gives the single
     * byte 0x4A, and "FF" parses to 255, whose byteValue is -1. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            ret[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return ret;
    }

    public static String encryptToHex(String cleartext, String encryptkey) throws Exception {
        return bytesToHex(encryptBytesWithKey(cleartext, encryptkey));
    }

    /**
     * 用密钥加密明文
     */
    public static byte[] encryptBytesWithKey(String cleartext, String encryptkey) throws Exception {
        // The encrypt and decrypt paths each rebuild the key from the passphrase's default-charset
        // bytes, so both sides must use the same passphrase.
        byte[] rawkey = generateAesKey(encryptkey.getBytes());
        return encryptAesBytes(rawkey, cleartext.getBytes());
    }

    private static byte[] encryptAesBytes(byte[] rawKey, byte[] cleartext) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = null;
        byte[] encrypted = null;

        // No mode or padding is named, so the provider default for "AES" applies; decryptAesBytes
        // uses the same string to reverse it.
        cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        encrypted = cipher.doFinal(cleartext);
        return encrypted;
    }

    private static byte[] decryptAesBytes(byte[] keyStart, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(keyStart, "AES");
        Cipher cipher = null;
        byte[] decrypted = null;

        cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        decrypted = cipher.doFinal(encrypted);

        return decrypted;
    }

    public static byte[] decryptBytesWithKey(byte[] encrypted, String encryptkey) throws Exception {
        byte[] rawkey = generateAesKey(encryptkey.getBytes());
        return decryptAesBytes(rawkey, encrypted);
    }

    public static String decryptAesHex(String encrypted, String encryptkey) throws Exception {
        byte[] rawkey = generateAesKey(encryptkey.getBytes());
        byte[] enc = AesCryptoUtil.hexToBytes(encrypted);
        byte[] result = decryptAesBytes(rawkey, enc);
        return new String(result);
    }

    /**
     * Longer keys are cut to 16 characters and shorter ones are filled with '0', so "abc" gains
     * thirteen '0'. The loop bound is captured once because key grows on each pass.
     */
    public static String padKey16(String key) {
        if (key.length() > 16) {
            key = key.substring(0, 16);
        } else if (key.length() < 16) {
            for (int i = 0, length = key.length(); i < 16 - length; i++) {
                key = key + "0";
            }
        }
        return key;
    }

    private static byte[] generateAesKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");

        SecureRandom random;
        try {
            // If the "Crypto" provider is absent, the key is the first 16 bytes of the seed's
            // SHA-256 digest, returned without using kgen.
            random = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } catch (NoSuchProviderException e) {
            // The provider is gone on current platforms; where it still exists the key stays the same.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(seed);
            return Arrays.copyOf(hash, 16);
        }
        // Seeding before any output makes the key depend only on the seed, which lets decryption
        // re-derive it.
        random.setSeed(seed);

        kgen.init(128, random);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    public static String stringToHex(String str) {
        return bytesToHex(str.getBytes());
    }

    public static String bytesToHex(byte[] bytes) {

        if (bytes == null) {
            return "";
        }
        StringBuffer hex = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(hex, bytes[i]);
        }
        return hex.toString();
    }

    private static void appendHexByte(StringBuffer hex, byte aByte) {
        // The byte sign-extends under >>, so the mask keeps only the high nibble; for -1 both
        // nibbles are 15, giving "FF".
        hex.append(HEX_CHARS.charAt((aByte >> 4) & 0x0F));
        hex.append(HEX_CHARS.charAt(aByte & 0x0F));
    }

    private static final String HEX_CHARS = "0123456789ABCDEF";


    /**
     * AES加密并做base64编码
     *
     * @return
     */
    public static String encryptAesCbcBase64(String plainTxt, String key, String iv) {
        // 如果秘钥是null直接返回null
        if (key == null) {
            return null;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // The IV bytes come from the default charset and must total 16 for CBC; any other
            // length makes init throw, and the catch returns null.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(plainTxt.getBytes("utf-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
    }

    /**
     * aes解密
     * @param data
     * @param key
     * @param iv
     * @return
     * @throws Exception
     */
    public static String decryptAesCbcBase64(String data, String key, String iv) throws Exception {
        // Declares Exception but catches everything, so bad Base64, a wrong key or IV, or bad
        // padding all come back as null.
        try {
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            byte[] original = cipher.doFinal(encrypted);
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
