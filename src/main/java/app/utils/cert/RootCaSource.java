package app.utils.cert;

public enum RootCaSource {
    // accept any certificate
    ACCEPT_ANY("RootCACert:accept_any"),
    // read the root CA certificate from a file
    FROM_FILE("RootCACert:from_file"),
    // read the root CA certificate from a resource
    FROM_RESOURCE("RootCACert:from_resource"),
    // use the certificates in the operating system
    FROM_OS("RootCACert:from_os");

    private final String serializationString;

    RootCaSource(String serializationString) {
        this.serializationString = serializationString;
    }

    /**
     * Returns the serialized form, not the constant name, so fromString(x.toString()) gives x
     * back.
     */
    @Override
    public String toString() {
        return serializationString;
    }

    /**
     * Inverse of toString: returns the constant whose serialized form matches exactly. A null or
     * unknown string gives DEFAULT (FROM_OS) instead of throwing.
     */
    public static RootCaSource fromString(String s) {
        for (RootCaSource value : RootCaSource.values()) {
            if (value.serializationString.equals(s)) return value;
        }
        return DEFAULT;
    }

    public static final RootCaSource DEFAULT = FROM_OS;
}
