/*
 * Adapts the Apache HTTP client's SSLSocketFactory so that its sockets come from an SSLContext
 * whose only trust manager is TrustAllManager. Both plain and layered sockets come from that
 * context, and layered ones are also checked against the inherited hostname verifier.
 */
package com.alvotro.app.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
    final HttpClientHolder holder;
    /**
     * This field initialiser runs after super(truststore) and before the constructor body, so the
     * context exists when init is called.
     */
    SSLContext sslContext = SSLContext.getInstance("SSL");

    public TrustAllSocketFactory(final HttpClientHolder holder, KeyStore truststore) throws KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        this.holder = holder;
        TrustAllManager tm = new TrustAllManager(this);

        // Null key managers and a null random source mean no client certificate and the default
        // SecureRandom.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // Throws IOException if the host does not match the certificate, so the socket is not
        // returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
