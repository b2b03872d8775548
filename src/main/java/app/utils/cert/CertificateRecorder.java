package app.utils.cert;

import java.util.List;

import org.pmw.tinylog.Logger;

/**
 * Records which source gave how many certificates; every provider calls it after a successful
 * load.
 */
public class CertificateRecorder {

    public static void record(String source, List<?> certificates) {
        Logger.debug("{}: loaded {} certificate(s)", source, certificates.size());
    }
}
