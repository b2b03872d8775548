/*
 * Lists the issuers accepted by the JVM's default trust managers and records them under a fixed
 * label.
 */
package app.utils.cert.provider;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.utils.cert.CertificateRecorder;
import t3.utils.ThrowableText;

/**
 * Read all trusted root certificates from the JVM TrustManager.
 */
class DefaultTrustManagerProvider implements CertificateProvider {

    @Override
    public List<?> getCertificates() throws CertificateProviderException {
        var systemCerts = new ArrayList<>();
        TrustManagerFactory trustManagerFactory;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the JVM's default trust store.
            trustManagerFactory.init((KeyStore) null);
            Stream.of(trustManagerFactory.getTrustManagers())
                    .forEach(tm -> systemCerts.addAll(Arrays.asList(((X509TrustManager) tm).getAcceptedIssuers())));
        } catch (Exception e) {
            // Any failure, including a trust manager that is not an X509TrustManager, is wrapped
            // here, so the list is recorded only on success.
            throw new CertificateProviderException(ThrowableText.describe(e), e);
        }
        CertificateRecorder.record("TrustManagerFactory", systemCerts);
        return systemCerts;
    }
}
