/*
 * Holds a connection's fixed UUID and its changeable name. toString gives the name, so a list
 * showing this object displays the name.
 */
package t3.utils.connman;

import java.util.UUID;

/**
 * A stored connection: its id and its name.
 */
public class ConnectionInfo {
    private final UUID id;
    private String name;

    public ConnectionInfo(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
