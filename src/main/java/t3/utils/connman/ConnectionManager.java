/*
 * Keeps one shared registry of connections keyed by id, in insertion order. Every method
 * synchronizes on the instance, so threads see one consistent map.
 */
package t3.utils.connman;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the connections the program knows, by id.
 */
public class ConnectionManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private final Map<UUID, ConnectionInfo> connections = new LinkedHashMap<>();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ConnectionInfo connection) {
        // Adding an id that is already present replaces its connection but keeps that id's first
        // position.
        this.connections.put(connection.getId(), connection);
    }

    public synchronized ConnectionInfo remove(UUID id) {
        return this.connections.remove(id);
    }

    public synchronized ConnectionInfo findById(UUID id) {
        return this.connections.get(id);
    }
}
