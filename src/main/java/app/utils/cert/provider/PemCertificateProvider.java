/*
 * Parses PEM text from each source into X.509 certificates with the Bouncy Castle factory and
 * joins them in source order. Text outside BEGIN/END blocks is stripped first. Reading stops at
 * the first failing source. If nothing was found yet the error is thrown; otherwise it is logged
 * and the certificates read so far are returned.
 */
package app.utils.cert.provider;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;
import org.pmw.tinylog.Logger;

import t3.utils.ThrowableText;

/**
 * Provider for PEM certificates. Reads one or more sources and combines
 * everything into a single list of certificates.
 */
final class PemCertificateProvider implements CertificateProvider {
    protected final List<CertificateStreamSource> sources = new ArrayList<>();

    public PemCertificateProvider(List<CertificateStreamSource> sources) {
        // The sources are copied into this list, so later changes to the caller's list are not
        // seen.
        this.sources.addAll(sources);
    }

    private List<Certificate> loadFromSource(CertificateStreamSource src) throws Exception {

        String pemData;
        try (InputStream rd = src.openStream()) {
            pemData = IOUtils.toString(rd, StandardCharsets.UTF_8);
        }

        // keep only the PEM blocks, dropping any text around them
        pemData = extractPemBlocks(pemData);

        var result = new ArrayList<Certificate>();
        try(InputStream is = IOUtils.toInputStream(pemData, StandardCharsets.UTF_8)) {
            BufferedInputStream wrapper = new BufferedInputStream(is);
            CertificateFactory cf = new CertificateFactory();
            // available() on the in-memory stream reports the bytes left, so the loop ends after
            // the last block. A null result is skipped.
            while(wrapper.available() > 0) {
                Certificate cert = cf.engineGenerateCertificate(wrapper);
                if (cert != null) {
                    result.add(cert);
                }
            }
        }

        return result;
    }

    /**
     * Both marker lines are kept, because the BEGIN test runs before adding and the END test
     * after. For the lines note, -----BEGIN CERTIFICATE-----, AAA and -----END CERTIFICATE-----,
     * only the last three remain, joined with newlines.
     */
    private String extractPemBlocks(String pemData) {
        var lines = new ArrayList<String>();
        boolean isInPemBlock = false;
        for(String line : pemData.split("\\r?\\n")) {
            if (line.startsWith("-----BEGIN ")) isInPemBlock = true;
            if (isInPemBlock) lines.add(line);
            if (line.startsWith("-----END ")) isInPemBlock = false;
        }
        return String.join("\n", lines);
    }

    @Override
    public List<?> getCertificates() throws CertificateProviderException {
        final var certificates = new ArrayList<>();
        try {
            for(CertificateStreamSource src : sources) {
                try {
                    certificates.addAll(loadFromSource(src));
                } catch (Exception e) {
                    // The source's toString, its path, is appended so the message shows which file
                    // or resource failed.
                    throw new CertificateProviderException(String.format("%s (%s)", ThrowableText.describe(e), src.toString()), e);
                }
            }
        } catch (CertificateProviderException e) {
            if (certificates.isEmpty()) {
                throw e;
            } else {
                Logger.warn(e, "Error reading certificates. Will be choked because {0} certificate(s)" +
                        " have already been found", certificates.size());
            }
        }
        Logger.debug("Found {0} certificates", certificates.size());

        return certificates;
    }
}
