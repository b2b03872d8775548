/*
 * Turns a stored source type and its map back into an ExportSource; COLLECTION is the only type
 * handled.
 */
package t3.utils.export.source;

import java.util.Map;
import java.util.UUID;

/**
 * Rebuilds a source from the map its toMap wrote.
 */
public class SourceFactory {
    public static ExportSource create(SourceType type, Map map) {
        switch (type) {
            case COLLECTION:
                String connectionId = (String) map.get("connectionId");
                // A missing connection id stays null instead of reaching UUID.fromString; the
                // names are taken as stored.
                return new ExportSource(connectionId != null ? UUID.fromString(connectionId) : null,
                        (String) map.get("databaseName"), (String) map.get("collectionName"));
            default:
                throw new IllegalArgumentException("Unknown source type: " + type);
        }
    }
}
