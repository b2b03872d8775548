package t3.utils.help.docs;

/**
 * Kinds of section in a completion entry's documentation. The name is what the documentation
 * JSON stores as an element's "type".
 */
public enum DocSection {
    DESCRIPTION,
    EXAMPLE
}
