package t3.utils.export.source;

/**
 * The kinds of export source; the name is stored as the "type" entry of a source's map.
 */
public enum SourceType {
    COLLECTION
}
