/*
 * Builds a TLS socket factory and the trust manager it uses, both backed by the platform's default
 * trusted certificates, and returns the two together.
 */
package rxhttp.core.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 基于系统默认信任证书的SSL配置
 */
public class SslUtils {

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig getSslConfig() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust anchors.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new X509TrustManager[]{trustManager}, null);
            SslConfig config = new SslConfig();
            config.socketFactory = context.getSocketFactory();
            config.trustManager = trustManager;
            return config;
        } catch (GeneralSecurityException e) {
            // Checked security errors are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
