/*
 * Reads the fixed Linux CA bundle file as PEM and records the result. A missing or unreadable file
 * surfaces as a CertificateProviderException naming the path. main prints the number found.
 */
package app.utils.cert.provider;

import java.util.List;

import app.utils.cert.CertificateRecorder;

class LinuxCertificateProvider implements CertificateProvider {
    private static final String CA_BUNDLE_PATH = "/etc/ssl/certs/ca-certificates.crt";

    @Override
    public List<?> getCertificates() throws CertificateProviderException {
        List<?> certificates = CertificateProviders.ofFiles(CA_BUNDLE_PATH).getCertificates();
        CertificateRecorder.record("LinuxCertificateProvider", certificates);
        return certificates;
    }

    public static void main(String[] args) throws CertificateProviderException {
        List<?> certificates = new LinuxCertificateProvider().getCertificates();
        System.out.println("Found " + certificates.size() + " certificates");
    }
}
