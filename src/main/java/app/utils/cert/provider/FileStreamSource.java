/*
 * Opens a local file path as a certificate stream, with a new stream on each call. The path also
 * serves as its description in error messages.
 */
package app.utils.cert.provider;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads certificates from a local file.
 */
class FileStreamSource implements CertificateStreamSource {
    final String filePath;

    FileStreamSource(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public InputStream openStream() throws Exception {
        return new FileInputStream(filePath);
    }

    @Override
    public String toString() {
        return filePath;
    }
}
