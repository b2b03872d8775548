package t3.utils.document;

/**
 * The BSON types a field can hold. DOCUMENT is the top-level document, OBJECT an embedded one.
 * The description is the stored name: fromString takes it back.
 */
public enum FieldType {
    DOUBLE( "Double" ),
    STRING( "String" ),
    DOCUMENT( "Document" ),
    OBJECT( "Object" ),
    ARRAY( "Array" ),
    BINARY( "Binary" ),
    UNDEFINED( "Undefined" ),
    OBJECT_ID( "ObjectId" ),
    BOOLEAN( "Boolean" ),
    DATE( "Date" ),
    NULL( "Null" ),
    REGEX( "Regex" ),
    DB_POINTER( "DBPointer" ),
    JAVASCRIPT( "JavaScript" ),
    SYMBOL( "Symbol" ),
    JAVASCRIPT_WITH_SCOPE( "JavaScriptWithScope" ),
    INT32( "Int32" ),
    TIMESTAMP( "Timestamp" ),
    INT64( "Int64" ),
    DECIMAL128( "Decimal128" ),
    MIN_KEY( "MinKey" ),
    MAX_KEY( "MaxKey" );

    private final String description;

    FieldType( String description ) {
        this.description = description;
    }

    /**
     * Gets the stored name of this type, e.g. "Int32".
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the type with the given stored name, ignoring case.
     *
     * @throws IllegalArgumentException if no type has that name
     */
    public static FieldType fromString( String description ) {
        for ( FieldType type : values() ) {
            if ( type.description.equalsIgnoreCase( description ) ) return type;
        }
        throw new IllegalArgumentException( "Unknown field type: " + description );
    }
}
