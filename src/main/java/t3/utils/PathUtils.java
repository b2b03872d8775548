package t3.utils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

public class PathUtils {

    /**
     * Expands only "~" followed by the platform separator, e.g. "~/a" becomes home + "a" on Unix.
     * "~" alone and "~user" are returned unchanged.
     */
    public static String expandHomePath(String path) {
        if (path.startsWith("~" + File.separator)) {
            String home = System.getProperty("user.home");
            if (!home.endsWith(File.separator)) {
                home += File.separator;
            }
            if (path.length() > 2) {
                path = home + path.substring(2);
            } else {
                path = home;
            }
        }
        return path;
    }

    public static boolean isGzipFile(Path path) {
        // Returns true only if the gzip header reads. Any exception, including a missing file,
        // gives false.
        try (FileInputStream fis = new FileInputStream(path.toFile());
             GZIPInputStream unused = new GZIPInputStream(fis)) {
            return true;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Returns true if the given file is either writeable or it does not exist and
     * its nearest existing ancestor is writeable.
     *
     * @param file The file to check.
     * @return True if the given file is writeable or can be created.
     */
    public static boolean isWritableOrCreatable(File file) {
        if (file == null) {
            return false;
        } else if (file.canWrite()) {
            return true;
        } else {
            // Walks up the parents of the absolute path, so a bare relative name reaches the
            // working directory. An existing file that cannot be written, or running out of
            // parents, ends with false.
            return !file.exists() && isWritableOrCreatable(file.getAbsoluteFile().getParentFile());
        }
    }
}
