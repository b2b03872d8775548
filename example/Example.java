import java.security.cert.X509Certificate;
import java.util.List;

import app.utils.cert.provider.CertificateProviders;
import t3.utils.EnvironmentElement;
import t3.utils.completion.MongoOperators;

/**
 * The library's main calls, started with the README's command:
 * java -cp "target/classes:$(cat target/classpath.txt)" example/Example.java CERTS.pem SCOPE
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Certificates from the PEM file named first on the command line
		List<?> certificates = CertificateProviders.ofFiles(args[0]).getCertificates();
		System.out.println("Found " + certificates.size() + " certificates");
		for (Object certificate : certificates) {
			System.out.println("  " + ((X509Certificate) certificate).getSubjectX500Principal().getName());
		}

		// The completions of a scope ("root", "root.db", "collection", "operators", "hashtags", ...)
		List<?> completions = (List<?>) MongoOperators.completionsByScope.get(args[1]);
		System.out.println("Completions of " + args[1] + ": " + (completions == null ? 0 : completions.size()));
		if (completions != null) {
			for (Object completion : completions) {
				EnvironmentElement element = (EnvironmentElement) completion;
				System.out.println("  " + element.getName() + "  " + element.getSignature());
			}
		}
	}
}
