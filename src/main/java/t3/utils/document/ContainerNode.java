package t3.utils.document;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.Lists;

/**
 * A field node with ordered child nodes, such as a document, an object or an array.
 */
public class ContainerNode extends FieldNode {

    private final List<FieldNode> children = new ArrayList<>();

    public ContainerNode( String name, FieldType type ) {
        super( name, type );
    }

    /**
     * Appends a child and makes this node its parent.
     */
    public void addChild( FieldNode child ) {
        child.setParent( this );
        children.add( child );
    }

    /**
     * Gets a copy of the child list, in the order the children were added.
     */
    @Override
    public List getChildren() {
        return Lists.newArrayList( children );
    }

    /**
     * Gets the first child with the given name, or null.
     */
    @Override
    public FieldNode getChild( String name ) {
        for ( FieldNode child : children ) {
            if ( name.equals( child.getName() ) ) return child;
        }
        return null;
    }

    @Override
    public int countChildren() {
        return children.size();
    }
}
