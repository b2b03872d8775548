package t3.utils.files.paths;

import java.nio.file.Path;
import java.nio.file.Paths;

import t3.utils.PathUtils;

/**
 * Paths that exports write to.
 */
public class ExportPaths {
    /**
     * The path with a leading "~/" expanded to the user's home, made absolute and normal.
     */
    public static Path resolve(Path path) {
        return Paths.get(PathUtils.expandHomePath(path.toString())).toAbsolutePath().normalize();
    }
}
