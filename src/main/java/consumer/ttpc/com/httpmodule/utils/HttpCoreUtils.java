/*
 * Returns the first X509 trust manager that the default TrustManagerFactory gives.
 */
package consumer.ttpc.com.httpmodule.utils;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** The platform's default trust manager. */
public class HttpCoreUtils {
    public static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            }
        } catch (Exception e) {
            // Every failure, including an unknown algorithm, surfaces as an unchecked
            // IllegalStateException that keeps the cause.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager");
    }
}
