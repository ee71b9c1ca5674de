package encoding;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the user id sent in the jcstock_xcode request header: Base64 of its UTF-8 text.
 */
public class Encoder {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
