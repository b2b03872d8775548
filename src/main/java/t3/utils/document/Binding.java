package t3.utils.document;

import t3.utils.Visitor;

/**
 * Binds nodes to a target path, between a lower and an upper bound (e.g. a range of array
 * indexes). A Binding holds nodes like any container; paths of the nodes under it are relative
 * to it.
 */
public class Binding extends ContainerNode {

    private final String targetPath;
    private final Object lowerBound;
    private final Object upperBound;

    public Binding( String name, FieldType type, String targetPath, Object lowerBound, Object upperBound ) {
        super( name, type );
        this.targetPath = targetPath;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * Makes this binding the given node's binding; a binding may bind itself.
     */
    public void bind( FieldNode node ) {
        node.bPx = this;
    }

    public Object getLowerBound() {
        return lowerBound;
    }

    public Object getUpperBound() {
        return upperBound;
    }

    /**
     * Gets the dot-delimited path of the field this binding targets.
     */
    public String getTargetPath() {
        return targetPath;
    }

    /**
     * Evaluates the binding: the visitor gets this binding, with its target path and bounds, and
     * its result is the value.
     */
    public Object evaluate( Visitor visitor ) {
        return visitor.visit( this );
    }
}
