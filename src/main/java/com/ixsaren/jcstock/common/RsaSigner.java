/*
 * Signs text with SHA1WithRSA using an RSA private key given as Base64-encoded PKCS#8 bytes. The
 * content is signed as UTF-8 bytes, and the signature is returned as Base64 through Base64Codec.
 * Any failure, such as bad Base64, an unparsable key or a missing algorithm, is printed and yields
 * null, so callers must check for null. Each call parses the key again, and no state is kept
 * between calls.
 */
package com.ixsaren.jcstock.common;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    private static final String RSA_ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHM = "SHA1WithRSA";

    private static final String CHARSET = "UTF-8";

    public static String signWithPrivateKey(String content, String privateKey){
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            PrivateKey priKey = KeyFactory.getInstance(RSA_ALGORITHM).generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET));

            byte[] signedBytes = signature.sign();
            return Base64Codec.encode(signedBytes);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
