/*
 * Loads the KeychainStore key store from the Apple security provider, collects its certificates
 * and records them. A JVM without that provider gets a distinct not-found message, and other load
 * failures are wrapped with an Apple KeyStore prefix. main prints the number found.
 */
package app.utils.cert.provider;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import app.utils.cert.CertificateRecorder;
import app.utils.cert.KeyStoreCertificates;
import t3.utils.ThrowableText;

class MacOsKeyStoreCertificateProvider implements CertificateProvider {

    @Override
    public List<?> getCertificates() throws CertificateProviderException {
        List<Certificate> certs = new ArrayList<>();

        try {
            KeyStore keyStore = KeyStore.getInstance("KeychainStore", "Apple");
            // Loading with a null stream and password makes the key store take its contents from
            // the system rather than from a file.
            keyStore.load(null, null);
            certs.addAll(KeyStoreCertificates.fromKeyStore(keyStore));
        } catch (NoSuchProviderException ex) {
            throw new CertificateProviderException("Apple KeyStore not found: "+ex.getMessage(), ex);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException ex) {
            throw new CertificateProviderException("Apple KeyStore: " + ThrowableText.describe(ex), ex);
        }

        // Recording runs only after a successful load, since any failure above has already thrown.
        CertificateRecorder.record("MacOSXKeyStoreCertificateProvider", certs);
        return certs;
    }

    public static void main(String[] args) throws CertificateProviderException {
        List<?> certificates = new MacOsKeyStoreCertificateProvider().getCertificates();
        System.out.println("Found " + certificates.size() + " certificates");
    }
}
