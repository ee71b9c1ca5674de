/*
 * Builds TLS socket factories for a client: one trusting only certificates read from a raw
 * resource, one that also presents a PKCS12 client key, and one trusting the platform's default
 * authorities. Each create method builds its factory once under double-checked locking on the
 * class and caches it in a volatile field. getTrustManagers and getKeyManagers supply the trust
 * and key material. If the TLS context cannot be obtained, the method returns null without
 * caching, so a later call tries again.
 */
package com.android.base.develop.utils;

import android.content.Context;

import com.android.base.develop.utils.other.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ssl 工具类
 */
public class SslSocketFactoryUtils {

    /**
     * Shared by the two certificate-based create methods. Whichever runs first fixes the factory
     * for the process, and later calls return it whatever certificates or method they pass.
     */
    private static volatile SSLSocketFactory sslSocketFactory;

    /**
     * Cached apart for createDefaultTrustSSLSocketFactory, so it never stands in for a
     * certificate-based factory.
     */
    private static volatile SSLSocketFactory defaultTrustSslSocketFactory;

    /**
     * 设置单向SSL证书校验
     *
     * @param context                  ctx
     * @param singleCertificateSslRaw  验证证书
     */
    public static SSLSocketFactory createSingleSSLSocketFactory(Context context,
        int singleCertificateSslRaw) {
        // The unlocked check lets calls after the first return without locking. The second check
        // inside the lock stops two racing threads from both building a factory.
        if (null == sslSocketFactory) {
            synchronized (SslSocketFactoryUtils.class) {
                if (null == sslSocketFactory) {
                    // This stream is closed by getTrustManagers once the certificate is parsed.
                    InputStream singleCertificateSslInput = context.getResources()
                        .openRawResource(singleCertificateSslRaw);
                    SSLContext sslContext;
                    try {
                        sslContext = SSLContext.getInstance("TLS");
                    } catch (NoSuchAlgorithmException e) {
                        LogUtils.error("createSingleSSLSocketFactory", e);
                        return null;
                    }
                    TrustManager[] trustManagers = SslSocketFactoryUtils.getTrustManagers(
                        singleCertificateSslInput);
                    try {
                        sslContext.init(null, trustManagers, new SecureRandom());
                    } catch (KeyManagementException e) {
                        LogUtils.error("createSingleSSLSocketFactory", e);
                    }
                    // Assigned last, so other threads reading the volatile field see either null
                    // or a finished factory.
                    sslSocketFactory = sslContext.getSocketFactory();
                }
            }
        }
        return sslSocketFactory;
    }

    /**
     * 设置双向SSL证书校验
     *
     * @param context                  ctx
     * @param doubleCertificateSslRaw  验证证书
     * @param doubleCertificatePass    证书密钥
     * @param singleCertificateSslRaw  信任证书
     */
    public static SSLSocketFactory createDoubleSSLSocketFactory(Context context,
        int doubleCertificateSslRaw, String doubleCertificatePass, int singleCertificateSslRaw) {
        if (null == sslSocketFactory) {
            synchronized (SslSocketFactoryUtils.class) {
                if (null == sslSocketFactory) {
                    InputStream doubleCertificateSslInput = context.getResources()
                        .openRawResource(doubleCertificateSslRaw);
                    InputStream singleCertificateSslInput = context.getResources()
                        .openRawResource(singleCertificateSslRaw);
                    SSLContext sslContext;
                    try {
                        sslContext = SSLContext.getInstance("TLS");
                    } catch (NoSuchAlgorithmException e) {
                        LogUtils.error("createDoubleSSLSocketFactory", e);
                        return null;
                    }
                    // Stays null if the PKCS12 file cannot be loaded, and then the context is
                    // initialised with no client key.
                    KeyManager[] keyManagers = null;
                    try {
                        keyManagers = SslSocketFactoryUtils.getKeyManagers(
                            doubleCertificatePass,
                            doubleCertificateSslInput
                        );
                    } catch (UnrecoverableKeyException | KeyStoreException | NoSuchAlgorithmException
                        | CertificateException | IOException e) {
                        LogUtils.error("createDoubleSSLSocketFactory", e);
                    } finally {
                        // The client certificate stream is closed here whether loading succeeded
                        // or not. The trust stream is closed by getTrustManagers.
                        try {
                            doubleCertificateSslInput.close();
                        } catch (IOException e) {
                            LogUtils.error("createDoubleSSLSocketFactory", e);
                        }
                    }
                    TrustManager[] trustManagers = SslSocketFactoryUtils.getTrustManagers(
                        singleCertificateSslInput);
                    try {
                        sslContext.init(keyManagers, trustManagers, new SecureRandom());
                    } catch (KeyManagementException e) {
                        LogUtils.error("createDoubleSSLSocketFactory", e);
                    }
                    sslSocketFactory = sslContext.getSocketFactory();
                }
            }
        }
        return sslSocketFactory;
    }

    /**
     * 使用系统默认的信任证书校验SSL证书
     */
    public static SSLSocketFactory createDefaultTrustSSLSocketFactory() {
        // No certificate resource is read; trust comes from the platform defaults returned by
        // getDefaultTrustManagers.
        if (null == defaultTrustSslSocketFactory) {
            synchronized (SslSocketFactoryUtils.class) {
                // Locks the same class object as the other two create methods, so building any one
                // factory briefly blocks builds of the others.
                if (null == defaultTrustSslSocketFactory) {
                    SSLContext sslContext;
                    try {
                        sslContext = SSLContext.getInstance("TLS");
                    } catch (NoSuchAlgorithmException e) {
                        LogUtils.error("createDefaultTrustSSLSocketFactory", e);
                        return null;
                    }
                    // May be an empty array when the platform trust store cannot be read.
                    TrustManager[] trustManagers = SslSocketFactoryUtils.getDefaultTrustManagers();
                    try {
                        sslContext.init(null, trustManagers, new SecureRandom());
                    } catch (KeyManagementException e) {
                        LogUtils.error("createDefaultTrustSSLSocketFactory", e);
                    }
                    defaultTrustSslSocketFactory = sslContext.getSocketFactory();
                }
            }
        }
        return defaultTrustSslSocketFactory;
    }


    /**
     * 获取KeyManagerFactory
     */
    public static KeyManager[] getKeyManagers(String certificateSslPass,
        InputStream certificateSslInput)
        throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException {
        // The same password unlocks both the PKCS12 store and its private key, so it must not be
        // null. The stream is read but not closed; the caller closes it.
        KeyStore clientKeyStore = KeyStore.getInstance("PKCS12");
        clientKeyStore.load(certificateSslInput, certificateSslPass.toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(clientKeyStore, certificateSslPass.toCharArray());
        return kmf.getKeyManagers();
    }

    /**
     * 获取系统默认的TrustManagers
     */
    public static TrustManager[] getDefaultTrustManagers() {
        // Initialising with a null KeyStore makes the factory use the platform's default trusted
        // certificates.
        try {
            TrustManagerFactory defaultFactory
                = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            defaultFactory.init((KeyStore) null);
            return defaultFactory.getTrustManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            LogUtils.error("SSLSocketFactoryUtils", e);
            // An empty array on failure, so callers get no trust managers rather than an
            // exception.
            return new TrustManager[0];
        }
    }

    /**
     * 获取TrustManagerFactory
     */
    public static TrustManager[] getTrustManagers(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Loading with a null stream and a null password creates an empty in-memory store to
            // receive the certificates.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            // Null streams are skipped. Every other stream is closed in the finally block even
            // when parsing throws, and a parse failure ends the loop and jumps to the catch below.
            for (InputStream certificate : certificates) {
                if (certificate == null) {
                    continue;
                }
                Certificate cer;
                try {
                    // generateCertificate reads one X.509 certificate, in PEM or DER encoding,
                    // from the stream.
                    cer = certificateFactory.generateCertificate(certificate);
                } finally {
                    certificate.close();
                }
                // Aliases count only stored certificates. For streams (a, null, b), a is stored as
                // 0 and b as 1.
                keyStore.setCertificateEntry(Integer.toString(index++), cer);
            }
            TrustManagerFactory trustManagerFactory
                = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With no arguments, or only nulls, the store stays empty and the resulting managers
            // trust no certificate.
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            // Any failure, including an unparsable certificate, falls through to an empty trust
            // store below, so the caller trusts no server rather than the default CAs.
            LogUtils.error("SSLSocketFactoryUtils", e);
        }
        // 证书加载失败时使用空的信任库，不信任任何证书
        try {
            TrustManagerFactory defaultFactory
                = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            KeyStore emptyKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            emptyKeyStore.load(null, null);
            defaultFactory.init(emptyKeyStore);
            return defaultFactory.getTrustManagers();
        } catch (Exception e) {
            LogUtils.error("SSLSocketFactoryUtils", e);
            // Reached only when even the empty store cannot be set up.
            return new TrustManager[0];
        }
    }
}
