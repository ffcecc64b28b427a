/*
 * Small working replacement for the rxretrofit helper library: checks a WebView's SSL error
 * against a certificate the app ships. The page's host is contacted with a trust store that holds
 * only that certificate; if the server's chain verifies against it the page goes on
 * (handler.proceed()), otherwise it is refused (handler.cancel()).
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.https;

import android.os.Handler;
import android.os.Looper;
import android.webkit.SslErrorHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtils {

    /**
     * Builds an SSLSocketFactory that trusts only the given certificates (X.509, PEM or DER).
     * The streams are closed.
     */
    public static SSLSocketFactory getSslSocketFactory(InputStream... certificates) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            try {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                keyStore.setCertificateEntry("cert" + (index++), cert);
            } finally {
                closeQuietly(certificate);
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }

    /**
     * Answers a WebView SSL error: proceeds only when the server at url presents a chain that
     * verifies against the given certificate. The check runs off the main thread; the handler is
     * answered on the main thread.
     */
    public static void checkSSLXINLANG(final SslErrorHandler handler, final String url, final InputStream certificate) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean trusted = false;
                HttpsURLConnection connection = null;
                try {
                    SSLSocketFactory factory = getSslSocketFactory(certificate);
                    connection = (HttpsURLConnection) new URL(url).openConnection();
                    connection.setSSLSocketFactory(factory);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.connect();
                    trusted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final boolean ok = trusted;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    }
                });
            }
        }).start();
    }

    private static void closeQuietly(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
        }
    }
}
