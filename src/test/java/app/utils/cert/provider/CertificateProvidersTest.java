/*
 * Exercises CertificateProviders and the per-platform providers: PEM loading from classpath
 * resources and files, errors naming a missing source, platformDefault merging the JVM and Linux
 * stores without duplicates and with JVM entries first, caching in defaultProvider, store choice
 * by os.name, and each provider's main. Several checks depend on the host: a Linux store that
 * overlaps the JVM trust store, and Windows and macOS stores that fail.
 */
package app.utils.cert.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CertificateProvidersTest {
    /**
     * Classpath PEM the tests expect to yield exactly the two certificates in SUBJECTS, in that
     * order.
     */
    private static final String RESOURCE = "app/utils/cert/test-certs.pem";
    private static final List<String> SUBJECTS = List.of("CN=Test one", "CN=Test two");

    /**
     * Reduces certificates to subject names so lists compare by content and order.
     */
    private static List<String> subjects(List<?> certificates) {
        return certificates.stream().map(c -> ((X509Certificate) c).getSubjectX500Principal().getName())
                .collect(Collectors.toList());
    }

    /**
     * Turns the classpath resource into a file path so ofFiles can read the same PEM.
     */
    private static String resourceFile() throws Exception {
        return Path.of(CertificateProvidersTest.class.getClassLoader().getResource(RESOURCE).toURI()).toString();
    }

    @Test
    void loadsEveryBlockOfFilesAndResourcesIgnoringTextAround() throws Exception {
        assertEquals(SUBJECTS, subjects(CertificateProviders.ofResources(RESOURCE).getCertificates()));
        assertEquals(SUBJECTS, subjects(CertificateProviders.ofFiles(resourceFile()).getCertificates()));
        List<String> twice = new ArrayList<>(SUBJECTS);
        twice.addAll(SUBJECTS);
        // Listing one resource twice yields four certificates, so ofResourceList keeps repeats.
        assertEquals(twice, subjects(CertificateProviders.ofResourceList(List.of(RESOURCE, RESOURCE)).getCertificates()));
    }

    @Test
    void missingSourceIsNamedUnlessEarlierSourcesGaveCertificates() throws Exception {
        String missing = "/nonexistent/missing.pem";
        CertificateProviderException ex = assertThrows(CertificateProviderException.class,
                () -> CertificateProviders.ofFiles(missing).getCertificates());
        // The message starts with the exception's simple name and a colon, and ends with the
        // failing source in parentheses.
        assertTrue(ex.getMessage().startsWith("FileNotFoundException: "), ex.getMessage());
        assertTrue(ex.getMessage().endsWith("(" + missing + ")"), ex.getMessage());
        ex = assertThrows(CertificateProviderException.class,
                () -> CertificateProviders.ofResources("no/such.pem").getCertificates());
        assertTrue(ex.getMessage().endsWith("(no/such.pem)"), ex.getMessage());

        // a later source failing keeps what the earlier ones found
        assertEquals(SUBJECTS, subjects(CertificateProviders.ofFiles(resourceFile(), missing).getCertificates()));
    }

    @Test
    void platformDefaultJoinsJvmAndLinuxStoresWithoutDuplicates() throws Exception {
        List<?> jvm = new DefaultTrustManagerProvider().getCertificates();
        List<?> linux = new LinuxCertificateProvider().getCertificates();
        // Distinct certificates are counted by their Base64 DER encoding, since the two lists may
        // hold equal certificates as separate objects.
        Set<String> encoded = new HashSet<>();
        for (List<?> list : List.of(jvm, linux)) {
            for (Object c : list) {
                encoded.add(Base64.getEncoder().encodeToString(((X509Certificate) c).getEncoded()));
            }
        }
        // Without an overlap the size check below could not show that duplicates are dropped.
        assertTrue(encoded.size() < jvm.size() + linux.size(), "the two stores should overlap here");

        List<?> all = CertificateProviders.platformDefault().getCertificates();
        assertEquals(encoded.size(), all.size());
        // The JVM certificates must lead the merged list unchanged, with Linux-only ones after
        // them.
        assertEquals(jvm, all.subList(0, jvm.size()));

        List<?> loaded = CertificateProviders.defaultProvider.getCertificates();
        assertEquals(all, loaded);
        // The same list instance on a second call shows defaultProvider caches its result.
        assertSame(loaded, CertificateProviders.defaultProvider.getCertificates());
    }

    @Test
    void platformDefaultSkipsFailingOsStores() throws Exception {
        // Duplicates are removed here too, because the merged result holds each certificate once
        // even within the JVM store.
        List<?> jvm = new DefaultTrustManagerProvider().getCertificates().stream().distinct()
                .collect(Collectors.toList());
        String osName = System.getProperty("os.name");
        try {
            // picked by os.name, the Windows and macOS stores fail here: only the JVM trust store is left
            for (String name : List.of("Windows 11", "Mac OS X")) {
                System.setProperty("os.name", name);
                assertEquals(jvm, CertificateProviders.platformDefault().getCertificates(), name);
            }
        } finally {
            // Restores os.name so later tests pick the real platform's store.
            System.setProperty("os.name", osName);
        }
    }

    @Test
    void mainsPrintCountOrFailOffTheirPlatform() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            // Captures stdout with autoflush so main's printed line reaches the buffer; the
            // finally block restores the console.
            System.setOut(new PrintStream(buffer, true));
            LinuxCertificateProvider.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Expects "Found N certificates" with N at least 1 and no leading zero, then one line
        // break.
        assertTrue(buffer.toString().matches("Found [1-9]\\d* certificates\\R"), buffer.toString());

        // The mains of the other platforms' providers throw on this host, since their stores
        // cannot be read here.
        assertThrows(CertificateProviderException.class, () -> WindowsCertificateProvider.main(new String[0]));
        assertThrows(CertificateProviderException.class, () -> MacOsKeyStoreCertificateProvider.main(new String[0]));
        assertThrows(CertificateProviderException.class, () -> MacOsSystemCertificateProvider.main(new String[0]));
    }
}
