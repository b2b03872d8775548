import java.security.cert.X509Certificate;
import java.util.List;

import app.utils.cert.provider.CertificateProviders;
import org.bson.Document;

import t3.utils.DocumentFormatter;
import t3.utils.EnvironmentElement;
import t3.utils.completion.MongoOperators;
import t3.utils.sql.mongo.Query;
import t3.utils.sql.mongo.SqlQueryParser;

/**
 * The library's main calls, started with the README's command:
 * java -cp "target/classes:$(cat target/classpath.txt)" example/Example.java CERTS.pem SCOPE "SQL"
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

		// The MongoDB aggregation pipeline of a SQL SELECT, or why it can't be translated
		try {
			Query query = SqlQueryParser.parse(args[2]);
			System.out.println("Pipeline on " + query.getCollection() + ":");
			for (Document stage : query.toPipeline()) {
				System.out.println("  " + DocumentFormatter.format(stage));
			}
		} catch (RuntimeException e) {
			System.out.println("Not translated: " + e.getMessage());
		}
	}
}
