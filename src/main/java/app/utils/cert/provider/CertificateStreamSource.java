package app.utils.cert.provider;

import java.io.InputStream;

/**
 * Source of a certificate stream.
 */
@FunctionalInterface
interface CertificateStreamSource {
    /**
     * Each call opens a new stream, and the caller must close it.
     */
    InputStream openStream() throws Exception;
}
