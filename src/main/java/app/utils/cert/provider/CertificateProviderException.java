/*
 * Checked failure raised by certificate providers, with a message and optionally the underlying
 * cause.
 */
package app.utils.cert.provider;

public class CertificateProviderException extends Exception {
    public CertificateProviderException(String message) {
        super(message);
    }

    public CertificateProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
