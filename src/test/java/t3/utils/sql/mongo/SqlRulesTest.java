/*
 * Exercises two helpers directly. LikePattern turns SQL LIKE text into an anchored regex string or
 * a compiled Pattern, optionally treating [..] as a character class. DateLiteral parses date text
 * against a list of formats and builds dates from DATE and ISODATE argument lists, rejecting wrong
 * argument counts or kinds.
 */
package t3.utils.sql.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class SqlRulesTest
{
    private static String regex(String like, boolean brackets)
    {
        // The flag says whether [..] is read as a character class; with false, brackets are
        // escaped as literal characters.
        return new LikePattern(like, brackets).toRegexString();
    }

    @Test
    void likePattern()
    {
        assertEquals("^A.*$", regex("A%", true));
        assertEquals("^a.c$", regex("a_c", true));
        // The escape makes % and _ literal; regex metacharacters are escaped.
        assertEquals("^100%_$", regex("100\\%\\_", true));
        assertEquals("^a\\.b\\(c\\)\\$$", regex("a.b(c)$", true));
        assertEquals("^[a-c]x$", regex("[a-c]x", true));
        assertEquals("^[^ab].*$", regex("[^ab]%", true));
        // Inside brackets % and _ are literal.
        assertEquals("^[%_]$", regex("[%_]", true));
        assertEquals("^\\[a\\]$", regex("[a]", false));
        // The compiled pattern ignores case, so "a%Z" matches "ABCz".
        assertTrue(new LikePattern("a%Z", true).toPattern().matcher("ABCz").matches());
        // _ stands for exactly one character, so "a_" cannot match the three characters of "abc".
        assertTrue(!new LikePattern("a_", true).toPattern().matcher("abc").matches());
    }

    @Test
    void dateFormats() throws Exception
    {
        Date day = new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-31");
        assertEquals(day, DateLiteral.parseDate("20200131", DateLiteral.dateFormats).getValue());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-01-31 10:15"),
                DateLiteral.parseDate("2020-01-31T10:15", DateLiteral.dateFormats).getValue());
        // The zoned ISO form keeps its offset.
        assertEquals(Date.from(java.time.Instant.parse("2020-01-31T08:00:00Z")),
                DateLiteral.fromIsoArgs(new ExpressionList(List.of(new StringLiteral("2020-01-31T10:00:00.000+0200")))).getValue());
        // With no arguments the current time is returned, checked to within 5 seconds.
        Date now = (Date)DateLiteral.fromDateArgs(new ExpressionList(List.of())).getValue();
        assertTrue(Math.abs(now.getTime() - System.currentTimeMillis()) < 5000);

        assertEquals("Invalid date/time string format: \"\"",
                assertThrows(RuntimeException.class, () -> DateLiteral.parseDate("", DateLiteral.dateFormats)).getMessage());
        assertThrows(RuntimeException.class, () -> DateLiteral.parseDate("2020-01-31x", DateLiteral.dateFormats));
        // The ISO form requires a time part, so a plain date is refused.
        assertThrows(RuntimeException.class, () -> DateLiteral.fromIsoArgs(new ExpressionList(List.of(new StringLiteral("2020-01-31")))));
        assertEquals("Invalid arguments: zero or one expected", assertThrows(IllegalArgumentException.class,
                () -> DateLiteral.fromDateArgs(new ExpressionList(List.of(new StringLiteral("a"), new StringLiteral("b"))))).getMessage());
        // A number literal is refused even when its digits form a valid date.
        assertEquals("invalid argument (should be a literal string)", assertThrows(IllegalArgumentException.class,
                () -> DateLiteral.fromDateArgs(new ExpressionList(List.of(new NumberLiteral("20200131"))))).getMessage());
    }
}
