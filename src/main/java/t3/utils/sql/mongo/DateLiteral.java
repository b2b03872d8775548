package t3.utils.sql.mongo;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * A date literal constant in the query/intermediate tree.
 * <p>
 * It accepts zero or one arguments:
 * <p>
 * 1) If the arguments are absent, then the literal's value becomes
 *    the date/time of "now".
 * 2) If the argument is a literal date-time string, then the literal
 *    is set to the first format that matches the whole string.
 * <p>
 * More than one argument is rejected.
 */
public class DateLiteral extends Literal
{
    public static final SimpleDateFormat isoFormatWithZone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /**
     * Tries the zoned ISO form before the plain one, so a string with an offset keeps it.
     */
    public static Expression fromIsoArgs(ExpressionList args)
    {
        Arguments.validate(args);
        return parseDateArgs(args, isoFormatWithZone, isoFormat);
    }

    /**
     * Tries every entry of dateFormats, in order.
     */
    public static Expression fromDateArgs(ExpressionList args)
    {
        Arguments.validate(args);
        return parseDateArgs(args, dateFormats);
    }

    /**
     * Order matters, because the first format that consumes the whole string wins. The first entry
     * uses the default locale's pattern, so its results vary with the machine. Formats are lenient
     * by default, so "2021-13-01" passes "yyyy-MM-dd" and becomes 2022-01-01.
     */
    public static final DateFormat[] dateFormats = {
            new SimpleDateFormat(), // depends on locale
            new SimpleDateFormat("yyyy-MM-dd"),
            new SimpleDateFormat("yyyyMMdd"),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm"),
            isoFormatWithZone,
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz"),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSz"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSX"),
            isoFormat,
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"),
            new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ"),
            new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSz"),
            new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSX"),
            new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS"),
            new SimpleDateFormat("yyyyMMdd'T'HHmmss"),
            new SimpleDateFormat("yyyyMMdd'T'HHmm"),
    };

    /**
     * parse with a ParsePosition reports failure by returning null rather than throwing. It also
     * leaves the index at 0, so the length check below skips that format.
     */
    public static DateLiteral parseDate(String input, DateFormat... formats)
    {
        Date d = null;
        for (DateFormat f : formats) {
            try {
                ParsePosition p = new ParsePosition(0);
                d =  f.parse(input, p);
                // An empty input passes this check with d null. The DateLiteral constructor then
                // throws, the catch moves on, and every format ends in the exception below.
                if (p.getIndex() != input.length()) {
                    // the format must consume the whole string
                    continue;
                }
                return new DateLiteral(d);
            }
            catch (Exception e) {
                // ignore
            }
        }
        throw new RuntimeException("Invalid date/time string format: \"" + input + "\"");
    }

    public static DateLiteral parseDateArgs(ExpressionList args, DateFormat... formats)
    {
        // With no arguments, the literal holds the date and time at translation.
        if (args.isEmpty()) {
            return new DateLiteral(new Date());
        }
        else if (args.size() > 1) {
            throw new IllegalArgumentException("Invalid arguments: zero or one expected");
        }

        Expression first = args.getExpression(0);

        // Only a string literal is accepted, and its value is parsed via toString().
        if (!(first instanceof StringLiteral)) {
            throw new IllegalArgumentException("invalid argument (should be a literal string)");
        }

        return parseDate(first.getValue().toString(), formats);
    }

    public DateLiteral(Date d)
    {
        // A null date is refused here rather than later.
        super(Objects.requireNonNull(d));
    }

    @Override
    public String toString()
    {
        // Always printed in the zoned ISO form, whichever format parsed the value.
        return String.format("%s (DATE)", isoFormatWithZone.format((Date)getValue()));
    }
}
