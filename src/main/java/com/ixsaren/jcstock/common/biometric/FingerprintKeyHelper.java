package com.ixsaren.jcstock.common.biometric;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Owns one AES/CBC/PKCS7 key in AndroidKeyStore under a per-package alias, created lazily on first
 * use.
 */
public class FingerprintKeyHelper {
    // This can be key name you want. Should be unique for the app.
    private static String keyAlias;


    // We always use this keystore on Android.
    private static final String PROVIDER = "AndroidKeyStore";

    private static final String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;

    private static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;

    private static final String PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private static final String TRANSFORMATION = KEY_ALGORITHM + "/"
            + BLOCK_MODE + "/"
            + PADDING;

    final KeyStore keyStore;

    public FingerprintKeyHelper(Context context) {
        keyAlias = context.getApplicationContext().getPackageName() + "fingerprint";

        try {
            keyStore = KeyStore.getInstance(PROVIDER);
            // The AndroidKeyStore needs load(null) before use; it takes no stream or password.
            keyStore.load(null);
        } catch (KeyStoreException
                | CertificateException
                | IOException
                | NoSuchAlgorithmException e) {
            // Wrapped as unchecked, so a keystore failure makes the constructor itself throw.
            throw new RuntimeException(e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private SecretKey generateKey() throws Exception {
        final KeyGenerator keyGen = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);

        // Set the alias of the entry in Android KeyStore where the key will appear
        // and the constrains (purposes) in the constructor of the Builder

        KeyGenParameterSpec keyGenParameterSpec;
        // setInvalidatedByBiometricEnrollment exists only from API 24. On API 23 the key is built
        // without that flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            keyGenParameterSpec = new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build();
        } else {
            keyGenParameterSpec = new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING)
                    .setUserAuthenticationRequired(true)
                    .build();
        }


        // The generated key is stored under keyAlias in the keystore, not just returned.
        keyGen.init(keyGenParameterSpec);
        return keyGen.generateKey();
    }

    /**
     * Sets up a Cipher for encryption.
     *
     * @param retry Whether a new key may be created once when the key has become
     *              permanently invalidated due to updating security settings.
     *              If false, the call gives up and throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher createCipher(boolean retry) throws Exception {
        // With retry true, an invalidated key is deleted and one fresh attempt made. A second
        // invalidation throws.
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey2());
        } catch (KeyPermanentlyInvalidatedException e) {
            deleteKey();
            if (!retry) {
                throw new Exception(
                        "Could not create the cipher for fingerprint authentication.", e);
            } else {
                return createCipher(false);
            }
        }
        return cipher;
    }

    /**
     * Deletes the key with the keyName
     */
    public void deleteKey() {
        try {

            // Does nothing when no entry exists under the alias.
            if (keyStore.isKeyEntry(keyAlias))
                keyStore.deleteEntry(keyAlias);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher createDecryptCipher(byte[] iv) throws Exception {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey2(), ivParameterSpec);

        } catch (Exception e) {
            e.printStackTrace();
            // Thrown on, so the caller learns the cipher could not be initialised.
            throw e;
        }

        return cipher;
    }

    /**
     * Gets a {@link SecretKey} from Android KeyStore.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public SecretKey getSecretKey2() throws Exception {
        SecretKey secretKey = null;
        // The key is generated only when no entry exists, so an existing key is never replaced
        // here.
        if (keyStore.isKeyEntry(keyAlias)) {
            KeyStore.SecretKeyEntry secretKeyEntry
                    = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
            secretKey = secretKeyEntry.getSecretKey();
        } else {
            // This generateKey must be after checking if the keyStore is
            // empty, otherwise it will overwrite the original key
            secretKey = generateKey();
        }

        return secretKey;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isKeyInvalidated() {
        boolean result = true;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey2());
            result = false;
        } catch (KeyPermanentlyInvalidatedException e) {
            e.printStackTrace();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;

    }
}
