/*
 * Represents a version as three ints built through of, with equality over all three parts and
 * toString as dotted text; for example, of(4, 2, 1) prints "4.2.1".
 */
package t3.utils.connman.server;

import java.util.Objects;

/**
 * A server version, major.minor.patch, compared as a value.
 */
public final class ServerVersion implements ServerRequirement {

    private final int major;
    private final int minor;
    private final int patch;

    private ServerVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public static ServerVersion of(int major, int minor, int patch) {
        return new ServerVersion(major, minor, patch);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, so equal versions hash alike and work
        // as map keys.
        return Objects.hash(major, minor, patch);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerVersion)) {
            return false;
        } else {
            ServerVersion otherVersion = (ServerVersion) other;
            // No ordering is defined here; two versions only compare as equal or not.
            return major == otherVersion.major && minor == otherVersion.minor && patch == otherVersion.patch;
        }
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
