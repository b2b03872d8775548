package t3.utils;

/**
 * Shell dialects that an environment element can be restricted to.
 */
public enum ShellDialect {
    /**
     * Compared with equals in EnvironmentElement.supportsDialect. A null dialect set there admits
     * every constant.
     */
    MONGO,
    MONGOSH
}
