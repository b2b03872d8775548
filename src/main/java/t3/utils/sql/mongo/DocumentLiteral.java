/*
 * Holds a BSON Document as a literal value; its text form comes from DocumentFormatter rather than
 * the document's own toString.
 */
package t3.utils.sql.mongo;

import org.bson.Document;

import t3.utils.DocumentFormatter;

/**
 * A literal holding a BSON document.
 */
public class DocumentLiteral extends Literal
{
    protected DocumentLiteral(Document value)
    {
        super(value);
    }

    @Override
    public String toString()
    {
        return DocumentFormatter.format((Document)getValue());
    }
}
