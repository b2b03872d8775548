/*
 * Reads PEM certificates from the macOS System keychain by running the security command and
 * parsing its output. getCertificates hands readCertificates to one shared worker thread and waits
 * at most three seconds. On any failure it kills the child process and reports a timeout error.
 * The static process field is shared by all instances, so starting a new command first kills any
 * one still running.
 */
package app.utils.cert.provider;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.utils.cert.CertificateRecorder;
import t3.utils.NamedThread;
import t3.utils.ThrowableText;

/**
 * On Mac OS X, use the command {@code security} to read all certificates from the System keychain.
 */
class MacOsSystemCertificateProvider implements CertificateProvider {
    /**
     * The command is split on whitespace into the program and its arguments. -a lists every
     * matching certificate and -p prints them as PEM.
     */
    private static final String SECURITY_COMMAND = "/usr/bin/security find-certificate -a -p /Library/Keychains/System.keychain";
    private final static ExecutorService executor =
        Executors.newSingleThreadExecutor(r -> new NamedThread(r, "MacOSXSystemCertificateProviderThread"));
    private static Process process;

    @Override
    public List<?> getCertificates() throws CertificateProviderException {
        // start the security command in background
        Future<List<?>> asyncLoader = executor.submit(this::readCertificates);
        try{
            // now attempt to read the results from the command
            return asyncLoader.get(3, TimeUnit.SECONDS);
        } catch (Exception ex) {
            destroyProcess();
            throw new CertificateProviderException("Apple System KeyStore timeout: " + ThrowableText.describe(ex), ex);
        }
    }

    public List<?> readCertificates() throws CertificateProviderException {
        List<Certificate> result;
        try (InputStream is = startSecurityProcess()) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // generateCertificates reads every certificate in the stream until the process output
            // ends.
            result = new ArrayList<>(cf.generateCertificates(is));
        } catch (InterruptedException | IOException | CertificateException ex) {
            throw new CertificateProviderException("Apple System KeyStore: " + ThrowableText.describe(ex), ex);
        }
        CertificateRecorder.record("MacOSXSystemCertificateProvider", result);
        return result;
    }

    private static void destroyProcess() {
        if (process != null && process.isAlive()) {
            process.destroyForcibly();
        }
    }

    private static InputStream startSecurityProcess() throws IOException, InterruptedException {
        // Kills any process left from an earlier call before replacing the shared reference.
        destroyProcess();
        String[] securityCommand = SECURITY_COMMAND.split("\\s+");
        process = new ProcessBuilder(securityCommand).start();
        return process.getInputStream();
    }

    public static void main(String[] args) throws CertificateProviderException {
        List<?> certificates = new MacOsSystemCertificateProvider().getCertificates();
        System.out.println("Found " + certificates.size() + " certificates");
    }
}
