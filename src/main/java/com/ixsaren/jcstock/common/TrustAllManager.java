/*
 * Supplies an X509TrustManager and, through its static setup method, installs it in the socket
 * factory that HttpsURLConnection uses by default. Server chains are passed to the platform's
 * default trust manager, which is looked up afresh on each check, and a rejection there propagates
 * as a CertificateException. Client chains are accepted without checks. The accepted issuers also
 * come from the platform manager, with an empty array when that manager cannot be obtained.
 */
package com.ixsaren.jcstock.common;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * <p>
 *这是证书管理器，服务器证书交由系统默认的信任管理器校验
 * SSL证书验证，用于处理HTTPS连接时的证书信任问题
 */
public class TrustAllManager implements X509TrustManager {
    
    /** 信任管理器实例 */
    private static TrustManager[] trustManagers;
    
    /** 接受的发行者证书数组 */
    private static final X509Certificate[] acceptedIssuers = new X509Certificate[] {};

    /**
     * 设置默认SSL套接字工厂
     * 证书由系统默认信任管理器校验，主机名沿用系统默认验证器
     */
    public static void trustAllCertificates() {
        // 创建信任管理器
        if (trustManagers == null) {
            // The manager array is created once and reused, but a new TLS context is built and
            // installed on every call, replacing the previous default factory.
            trustManagers = new TrustManager[] { new TrustAllManager() };
        }

        // 初始化SSL上下文
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        
        // 设置默认SSL套接字工厂
        HttpsURLConnection.setDefaultSSLSocketFactory(context
                .getSocketFactory());
    }

    /**
     * 检查信任链（总是返回true）
     */
    public boolean isTrustedChain(X509Certificate[] cert) {
        return true;
    }

    /**
     * 检查客户端信任链（总是返回true）
     */
    public boolean isTrustedClientChain(X509Certificate[] cert) {
        return true;
    }

    /**
     * 检查服务器信任链（交由系统默认信任管理器校验）
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        X509TrustManager platformTrustManager;
        try {
            // Lookup failures are rewrapped as CertificateException, the only checked exception
            // this method may throw, so the handshake fails instead of the chain being accepted.
            platformTrustManager = defaultTrustManager();
        } catch (GeneralSecurityException e) {
            throw new CertificateException("Certificate not valid or trusted.", e);
        }
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    /**
     * 获取系统默认的X509信任管理器
     */
    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null KeyStore makes the factory use the system's default trust
        // anchors.
        factory.init((KeyStore) null);
        // Returns the first X509TrustManager the factory offers. If there is none, it throws
        // NoSuchAlgorithmException, which is a GeneralSecurityException that both callers catch.
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    /**
     * 检查客户端信任链（总是不抛出异常）
     */
    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType)
            throws CertificateException {
        // 总是信任所有客户端证书
    }

    /**
     * 获取接受的发行者证书
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (GeneralSecurityException e) {
            // Falls back to the shared empty array when the platform manager cannot be obtained.
            return acceptedIssuers;
        }
    }
}
