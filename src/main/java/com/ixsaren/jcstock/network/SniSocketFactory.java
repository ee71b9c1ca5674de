/*
 * SSL socket factory for an HttpsURLConnection that connects to an address but must present a
 * different host name. The layered createSocket reads the connection's Host header and opens a
 * fresh TLS socket to the same address and port. It sends that name through SNI and checks the
 * certificate against it with the default hostname verifier.
 */
package com.ixsaren.jcstock.network;

import android.net.SSLCertificateSocketFactory;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SniSocketFactory extends SSLSocketFactory {
    private final String tag = SniSocketFactory.class.getSimpleName();
    HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    private HttpsURLConnection connection;

    public SniSocketFactory(HttpsURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public Socket createSocket() throws IOException {
        return null;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    /**
     * The given plain socket supplies only its address and is closed when autoClose is set. The
     * socket returned is a new connection.
     */
    @Override
    public Socket createSocket(Socket socket, String requestedHost, int port, boolean autoClose) throws IOException
    {
        String host = requestedHost;
        // When the Host request header is set, it replaces the requested host for both SNI and
        // verification.
        String realHost = connection.getRequestProperty("Host");
        if (realHost != null) {
            host = realHost;
        }
        Log.i(tag, "customized createSocket. host: " + host);

        InetAddress address = socket.getInetAddress();
        if (autoClose) {
            socket.close();
        }

        // Android's certificate socket factory is used because it can set the SNI name on a
        // socket; the 0 argument is the handshake timeout.
        final SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0 /* handshakeTimeoutMillis */);
        SSLSocket ssl = (SSLSocket) sslSocketFactory.createSocket(address, port);
        ssl.setEnabledProtocols(tlsOnly(ssl.getSupportedProtocols()));

        // Set SNI hostname
        Log.i(tag, "Setting SNI hostname");
        // This must come before getSession, which starts the handshake; otherwise the name would
        // not be sent.
        sslSocketFactory.setHostname(ssl, host);

        // verify hostname and certificate
        SSLSession session = ssl.getSession();
        // On a mismatch the socket is closed before the exception, so the caller never gets a
        // socket whose name failed verification.
        if (!hostnameVerifier.verify(host, session)) {
            ssl.close();
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
        }

        Log.i(tag, "Established " + session.getProtocol() + " connection with " + session.getPeerHost() + " using " + session.getCipherSuite());

        return ssl;
    }

    /**
     * Keeps only protocols whose names start with "TLS"; for example, SSLv3, TLSv1 and TLSv1.2
     * become TLSv1 and TLSv1.2.
     */
    private static String[] tlsOnly(String[] protocols) {
        List<String> result = new ArrayList<>();
        for (String protocol : protocols) {
            if (protocol.startsWith("TLS")) {
                result.add(protocol);
            }
        }
        return result.toArray(new String[0]);
    }
}
