package t3.utils.y;

import java.util.List;

import t3.utils.document.FieldNode;

/**
 * Writes a field subtree as searchable text: one line per node in pre-order, the node's name and,
 * when it has one, ": " and its value. A leaf "a" with value 1 under "doc" gives "doc\na: 1".
 */
public class TextSerializer {

    public String serialize(FieldNode node) {
        final StringBuilder text = new StringBuilder();
        for (FieldNode each : (List<FieldNode>) node.getDescendants()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(each.getName());
            if (each.getValue() != null) {
                text.append(": ").append(each.getValue());
            }
        }
        return text.toString();
    }
}
