/*
 * A quoted string constant that prints back as SQL with each quote doubled, so it's prints as
 * 'it''s'.
 */
package t3.utils.sql.mongo;

/**
 * A quoted string constant.
 */
public class StringLiteral extends Literal
{
    public StringLiteral(String value)
    {
        super(value);
    }

    @Override
    public String toString()
    {
        return "'" + getValue().toString().replace("'", "''") + "'";
    }
}
