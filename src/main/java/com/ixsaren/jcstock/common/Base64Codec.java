package com.ixsaren.jcstock.common;

import android.util.Base64;

/**
 * Base64 for keys and signatures: one line, no line breaks, standard alphabet.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
