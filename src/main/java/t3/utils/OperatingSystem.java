package t3.utils;

import java.util.Locale;

/**
 * The running operating system, read from the os.name system property on each call.
 */
public class OperatingSystem {

    public static boolean isMac() {
        return osName().startsWith("mac");
    }

    public static boolean isWindows() {
        return osName().startsWith("windows");
    }

    private static String osName() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
    }
}
