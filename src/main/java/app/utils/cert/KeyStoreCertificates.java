package app.utils.cert;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The certificates of a loaded key store.
 */
public class KeyStoreCertificates {

    /**
     * The certificate of every alias, in alias order; aliases without a certificate are skipped.
     */
    public static List<Certificate> fromKeyStore(KeyStore keyStore) throws KeyStoreException {
        List<Certificate> certificates = new ArrayList<>();
        for (String alias : Collections.list(keyStore.aliases())) {
            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate != null) {
                certificates.add(certificate);
            }
        }
        return certificates;
    }
}
