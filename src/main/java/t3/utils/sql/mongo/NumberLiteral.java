package t3.utils.sql.mongo;

/**
 * A number constant: a Long when written without fraction or exponent, else a Double.
 */
public class NumberLiteral extends Literal
{
    public NumberLiteral(String text)
    {
        super(text.matches("-?[0-9]+") ? (Number)Long.valueOf(text) : (Number)Double.valueOf(text));
    }
}
