package t3.utils.document;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Lists;

/**
 * A field node holding named members, looked up by name. The members are its children, in the
 * order they were put.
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

    /**
     * Gets a copy of the member list, in the order the members were put.
     */
    @Override
    public List getChildren() {
        return Lists.newArrayList( members.values() );
    }

    @Override
    public FieldNode getChild( String name ) {
        return getMember( name );
    }

    @Override
    public int countChildren() {
        return members.size();
    }
}
