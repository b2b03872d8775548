/*
 * Opens a classpath resource through Guava's Resources. A missing resource fails when the stream
 * is opened, and the path serves as the description in error messages.
 */
package app.utils.cert.provider;

import com.google.common.io.Resources;

import java.io.InputStream;

class ResourceStreamSource implements CertificateStreamSource {
    final String resourcePath;

    ResourceStreamSource(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    @Override
    public InputStream openStream() throws Exception {
        return Resources.asByteSource(Resources.getResource(resourcePath)).openStream();
    }

    @Override
    public String toString() {
        return resourcePath;
    }
}
