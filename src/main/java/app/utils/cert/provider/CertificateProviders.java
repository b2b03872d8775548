/*
 * Builds certificate providers. File and resource lists each become one PEM provider, and the
 * platform default merges the JVM trust-manager provider with the stores of the current OS.
 * collectAll runs every provider and keeps going past failures; it fails only when nothing at all
 * was found. defaultProvider adds a cache on top, so the stores are read once per successful load.
 */
package app.utils.cert.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.mutable.MutableObject;
import org.pmw.tinylog.Logger;

import t3.utils.ThrowableText;
import t3.utils.OperatingSystem;

public class CertificateProviders {
    public static CertificateProvider ofFiles(String... files) {
        return ofFileList(List.of(files));
    }

    public static CertificateProvider ofFileList(List<String> files) {
        List<CertificateStreamSource> sources = files.stream().map(FileStreamSource::new).collect(Collectors.toList());
        return new PemCertificateProvider(sources);
    }

    public static CertificateProvider ofResources(String... resources) {
        return ofResourceList(List.of(resources));
    }

    public static CertificateProvider ofResourceList(List<String> resourcePaths) {
        List<CertificateStreamSource> sources =
                resourcePaths.stream().map(ResourceStreamSource::new).collect(Collectors.toList());
        return new PemCertificateProvider(sources);
    }

    /**
     * Chooses providers by OS: macOS adds two keychain readers, Windows one store reader, and any
     * other system the Linux bundle file. The returned lambda reads all of them again on each
     * call.
     */
    public static CertificateProvider platformDefault() {
        List<CertificateProvider> providers;
        if (OperatingSystem.isMac()) {
            providers = List.of(new DefaultTrustManagerProvider(), new MacOsKeyStoreCertificateProvider(),
                    new MacOsSystemCertificateProvider());
        } else if (OperatingSystem.isWindows()) {
            providers = List.of(new DefaultTrustManagerProvider(), new WindowsCertificateProvider());
        } else { // any other system: read the Linux CA bundle
            providers = List.of(new DefaultTrustManagerProvider(), new LinuxCertificateProvider());
        }
        return () -> collectAll(providers);
    }

    /**
     * The first successful result is copied and reused. If the inner provider throws, nothing is
     * stored and the next call tries again.
     */
    private static CertificateProvider cached(CertificateProvider provider) {
        MutableObject<List<?>> cache = new MutableObject<>();
        return () -> {
            if (cache.getValue() == null) {
                cache.setValue(List.copyOf(provider.getCertificates()));
            }
            return cache.getValue();
        };
    }

    /**
     * Errors matter only when no provider returned anything: two failures and zero certificates
     * throw the combined exception. No failures and no certificates yields an empty list.
     */
    private static List<?> collectAll(List<CertificateProvider> providers) throws CertificateProviderException {
        var certificates = new ArrayList<>();
        List<CertificateProviderException> errors = new ArrayList<>();
        for (var provider : providers) {
            try {
                certificates.addAll(provider.getCertificates());
            } catch (CertificateProviderException uex) {
                Logger.warn(uex);
                errors.add(uex);
            } catch (Exception ex) {
                Logger.warn(ex);
                // Unchecked failures are wrapped so they can be combined with the checked ones.
                errors.add(new CertificateProviderException(ThrowableText.describe(ex), ex));
            }
        }
        if (certificates.isEmpty() && !errors.isEmpty()) throw combineErrors(errors);
        // distinct drops certificates returned by more than one provider, comparing with equals.
        return certificates.stream().distinct().collect(Collectors.toList());
    }

    private static CertificateProviderException combineErrors(List<CertificateProviderException> errors) {
        if (errors.isEmpty()) throw new IllegalArgumentException("No errors");
        // A single error is passed through unchanged, keeping its own message and cause.
        if (errors.size() == 1) return errors.get(0);

        String errMsg = "no certificates found, multiple errors:\n" + errors.stream()
                .map(Throwable::getMessage).collect(Collectors.joining("\n\n"));
        return new CertificateProviderException(errMsg);
    }

    public static CertificateProvider defaultProvider = cached(platformDefault());
}
