package t3.utils.export.source;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jface.viewers.StyledString;

import t3.dataman.gui.model.SourceLabel;
import t3.utils.connman.ConnectionConfig;
import t3.utils.connman.ConnectionManager;

/**
 * What a unit exports from: a collection of a database on a connection.
 */
public class ExportSource {
    private final UUID connectionId;
    private final String databaseName;
    private final String collectionName;

    public ExportSource(UUID connectionId, String databaseName, String collectionName) {
        this.connectionId = connectionId;
        this.databaseName = databaseName;
        this.collectionName = collectionName;
    }

    public UUID getConnectionId() {
        return connectionId;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getCollectionName() {
        return collectionName;
    }

    /**
     * Defined once the connection, the database and the collection are all named.
     */
    public boolean isDefined() {
        return connectionId != null && StringUtils.isNotBlank(databaseName) && StringUtils.isNotBlank(collectionName);
    }

    /**
     * The display name of the source's connection, or a placeholder when the connection is not
     * known.
     */
    public String getRootName() {
        ConnectionConfig con = (ConnectionConfig) ConnectionManager.getInstance().findById(connectionId);
        return con != null ? con.getDisplayName() : "<Connection not found>";
    }

    /**
     * A collection source has no detail beside its database name.
     */
    public String getFirstLevelDetail() {
        return null;
    }

    /**
     * A collection source has no detail beside its collection name.
     */
    public String getSecondLevelDetail() {
        return null;
    }

    public StyledString getStyledLabel() {
        return new SourceLabel(this).getStyledFullLabel();
    }

    /**
     * The "type" entry names the SourceType that SourceFactory rebuilds the source with.
     */
    public Map toMap() {
        Map m = new HashMap();
        m.put("type", SourceType.COLLECTION.name());
        m.put("connectionId", connectionId != null ? connectionId.toString() : null);
        m.put("databaseName", databaseName);
        m.put("collectionName", collectionName);
        return m;
    }
}
