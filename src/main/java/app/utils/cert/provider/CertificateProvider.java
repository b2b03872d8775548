package app.utils.cert.provider;

import java.util.List;

/**
 * Has a single method, so providers can be lambdas, as in platformDefault and cached.
 */
@FunctionalInterface
public interface CertificateProvider {
    /**
     * Get a list of trusted certificates.
     *
     * @return a List with the certificates
     * @throws CertificateProviderException because of unavailable certificate store
     */
    List getCertificates() throws CertificateProviderException;
}
