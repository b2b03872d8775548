import java.security.cert.X509Certificate;
import java.util.List;

import app.utils.cert.provider.CertificateProviders;

/**
 * The library's main calls, started with the README's command:
 * java -cp "target/classes:$(cat target/classpath.txt)" example/Example.java CERTS.pem...
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Certificates from the PEM files named on the command line
		List<?> certificates = CertificateProviders.ofFiles(args).getCertificates();
		System.out.println("Found " + certificates.size() + " certificates");
		for (Object certificate : certificates) {
			System.out.println("  " + ((X509Certificate) certificate).getSubjectX500Principal().getName());
		}
	}
}
