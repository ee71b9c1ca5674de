/*
 * Keeps one shared Apache HttpClient, built lazily by getClient. It uses HTTP/1.1, UTF-8, no
 * redirects, no Expect-Continue, and a thread-safe connection manager with http on port 80 and
 * https on port 443. A static cookie map is filled by storeCookies from Set-Cookie headers and
 * joined into one header value by getCookieHeader. shutdownClient closes the connection manager
 * and clears the field so the next getClient builds a fresh client, while the cookies remain.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpClientHelper {
    private static final String USER_AGENT_KEY = "http.agent";

    /**
     * 30000 ms to connect.
     */
    private static final int CONNECT_TIMEOUT = 10000 * 3;
    /**
     * 4 × 30000 = 120000 ms of socket inactivity.
     */
    private static final int SOCKET_TIMEOUT = CONNECT_TIMEOUT * 4;

    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    private static final int HTTP_PORT = 80;
    private static final int HTTPS_PORT = 443;

    /**
     * 8 × 1024 = 8192 bytes.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private static HttpClient client;

    /**
     * Maps a cookie name to its "name=value" text, for example "sid" to "sid=abc".
     */
    private static HashMap<String, String> cookies = new HashMap<String, String>();

    /**
     * The first call builds the client, and later calls return the same instance until
     * shutdownClient clears it.
     */
    public static HttpClient getClient(Context context) {
        if (client == null) {
            HttpParams params = new BasicHttpParams();

            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            HttpProtocolParams.setUseExpectContinue(params, false);
            // Set user-agent
            HttpProtocolParams.setUserAgent(params, getUserAgent());

            // Set timeout
            HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
            HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE);

            // disable redirect
            HttpClientParams.setRedirecting(params, false);

            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                // The https scheme uses Apache's default SSL socket factory.
                SSLSocketFactory sf = org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory();

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(),
                        HTTP_PORT));
                schemeRegistry.register(new Scheme("https", sf, HTTPS_PORT));
                ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params,
                        schemeRegistry);
                client = new DefaultHttpClient(cm, params);
            } catch (Exception e) {
                // If any step above throws, the client is built from the params alone with its
                // default connection manager.
                client = new DefaultHttpClient(params);
            }
        }
        return client;
    }

    /**
     * Reads the "http.agent" system property, which may be null.
     */
    private static String getUserAgent() {
        return System.getProperty(USER_AGENT_KEY);
    }

    public static HttpHost toHttpHost(String url) {
        URL u = null;
        HttpHost host = null;
        try {
            u = new URL(url);
            String proto = u.getProtocol();
            String h = u.getHost();
            int port = u.getPort();
            if (proto.equalsIgnoreCase(HTTPS_SCHEME)) {
                port = HTTPS_PORT;
            } else {
                if (port == -1) {
                    port = HTTP_PORT;
                }
            }
            host = new HttpHost(h, port, proto);
        } catch (MalformedURLException e) {
            host = null;
        }

        return host;
    }

    /**
     * Appends each stored value followed by ";", so {sid, lang} gives "sid=abc;lang=en;" in
     * HashMap iteration order. An empty map gives "".
     */
    public static String getCookieHeader() {

        Iterator<String> keys = cookies.keySet().iterator();
        StringBuffer strB = new StringBuffer();
        while (keys.hasNext()) {
            String key = keys.next();
            String cookie = cookies.get(key);
            strB.append(cookie);
            strB.append(";");
        }
        return strB.toString();
    }

    /**
     * Only headers named exactly "Set-Cookie" are read. Each non-empty value is cut at its first
     * ";" if any, and the part kept must contain "=", or substring throws. A later cookie with the
     * same name replaces the earlier one.
     */
    public static void storeCookies(HttpResponse response) {
        Header[] heads = response.getAllHeaders();
        for (Header head : heads) {
            if (head.getName().equals("Set-Cookie")) {
                String cookie = head.getValue();
                if (!cookie.equals("")) {
                    int end = cookie.indexOf(";");
                    String content = end == -1 ? cookie : cookie.substring(0, end);
                    String key = content.substring(0, content.indexOf("="));
                    cookies.put(key, content);
                }
            }
        }
    }

    /**
     * Does nothing if no client exists. After this call, getClient creates a new client.
     */
    public static void shutdownClient() {
        if (client != null) {
            client.getConnectionManager().shutdown();
            client = null;
        }
    }
}
