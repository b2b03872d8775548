package t3.utils.document;

import com.google.common.graph.Traverser;

/**
 * Walks a field tree through each node's getChildren.
 */
public class NodeTraverser {

    private static final Traverser<FieldNode> TREE = Traverser.forTree( node -> node.getChildren() );

    /**
     * The given node is the one the traverser is made for; the children come from each node
     * itself, so nothing of it is kept.
     */
    public NodeTraverser( FieldNode node ) {
    }

    /**
     * Gets root and its descendants in pre-order, root first.
     */
    public Iterable<FieldNode> preOrderTraversal( FieldNode root ) {
        return TREE.depthFirstPreOrder( root );
    }
}
