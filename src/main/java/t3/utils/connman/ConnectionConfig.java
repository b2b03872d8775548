package t3.utils.connman;

import java.util.UUID;

/**
 * The stored connection as the rest of the program names it; its display name is its name.
 */
public class ConnectionConfig extends ConnectionInfo {
    public ConnectionConfig(UUID id, String name) {
        super(id, name);
    }

    public String getDisplayName() {
        return getName();
    }
}
