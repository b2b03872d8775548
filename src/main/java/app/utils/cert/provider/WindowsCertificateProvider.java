/*
 * Loads the Windows-ROOT and Windows-MY key stores through the JVM's Windows store types and
 * records each under its store name. It returns the ROOT certificates followed by the MY ones. A
 * failure in either store throws, so no partial list is returned. main prints the number found.
 */
package app.utils.cert.provider;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import app.utils.cert.CertificateRecorder;
import app.utils.cert.KeyStoreCertificates;
import t3.utils.ThrowableText;

/**
 * Reads the certificates of the Windows ROOT and MY key stores.
 */
class WindowsCertificateProvider implements CertificateProvider {
    @Override
    public List<?> getCertificates() throws CertificateProviderException {
        var systemCertificates = loadKeyStore("Windows-ROOT");
        CertificateRecorder.record("Windows-ROOT", systemCertificates);

        var windowsMyCertificates = loadKeyStore("Windows-MY");
        CertificateRecorder.record("Windows-MY", windowsMyCertificates);

        // Certificates that appear in both stores are kept twice; no filtering happens in this
        // class.
        var certificates = new ArrayList<>();
        certificates.addAll(systemCertificates);
        certificates.addAll(windowsMyCertificates);
        return certificates;
    }

    private List<?> loadKeyStore(String storeType) throws CertificateProviderException {
        try {
            var keyStore = KeyStore.getInstance(storeType);
            // No stream or password is passed, because these store types read from the OS
            // certificate stores.
            keyStore.load(null, null);
            return KeyStoreCertificates.fromKeyStore(keyStore);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException ex) {
            throw new CertificateProviderException("Windows KeyStore: " + ThrowableText.describe(ex), ex);
        }
    }

    public static void main(String[] args) throws CertificateProviderException {
        List<?> certificates = new WindowsCertificateProvider().getCertificates();
        System.out.println("Found " + certificates.size() + " certificates");
    }
}
