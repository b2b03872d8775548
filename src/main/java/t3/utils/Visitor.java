package t3.utils;

import t3.utils.document.FieldNode;

/**
 * Visits a field node and returns a result (FieldNode.visit and Binding.evaluate dispatch here).
 */
public interface Visitor {

    Object visit(FieldNode node);
}
