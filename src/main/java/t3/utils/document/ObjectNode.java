package t3.utils.document;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A field node holding named members, looked up by name.
 */
public class ObjectNode extends FieldNode {

    private final Map<String, FieldNode> members = new LinkedHashMap<>();

    public ObjectNode( String name ) {
        super( name, FieldType.OBJECT );
    }

    /**
     * Adds a member under its name, replacing one of the same name, and makes this node its parent.
     */
    public void putMember( FieldNode member ) {
        member.setParent( this );
        members.put( member.getName(), member );
    }

    /**
     * Gets the member with the given name, or null.
     */
    public FieldNode getMember( String name ) {
        return members.get( name );
    }
}
