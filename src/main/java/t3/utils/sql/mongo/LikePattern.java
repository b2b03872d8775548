/*
 * Converts a SQL LIKE pattern into an anchored, case-insensitive Pattern by scanning it one step
 * at a time. '%' becomes .*, '_' becomes ., the escape character makes the next character literal,
 * and, when brackets are enabled, [...] and [^...] pass through as regex character classes. Other
 * regex metacharacters are backslash-escaped so they match literally; for example "a%b_c" gives
 * ^a.*b.c$.
 */
package t3.utils.sql.mongo;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * A SQL LIKE to Java Pattern converter.
 */
public class LikePattern
{
    /**
     * Both sets hold Character values, so char lookups box to Character and match.
     */
    public static final Set regexMetaChars = Sets.newHashSet(
            '\\',
            '[',
            '(',
            ')',
            ']',
            '^',
            '$',
            '*',
            '{',
            '}',
            '?',
            '|',
            '+',
            ',',
            '.');
    public static final Set bracketMetaChars = Sets.newHashSet(
            '\\',
            '[',
            ']',
            '&',
            '^');
    private final String pattern;
    private final char negationChar = '^';
    private final Character escapeChar;
    protected char anyChar = '%';
    protected char singleChar = '_';
    private final boolean bracketsEnabled;
    private boolean inBracket = false;

    // Mutable state while parsing the SQL Like pattern:
    private int index = 0;
    private StringBuilder regex;

    public LikePattern(String pattern, Character escapeChar,
                       boolean bracketsEnabled)
    {
        this.pattern = pattern;
        this.escapeChar = escapeChar;
        this.bracketsEnabled = bracketsEnabled;
    }

    public LikePattern(String pattern, boolean bracketsEnabled)
    {
        this(pattern, '\\', bracketsEnabled);
    }

    /**
     * Resets the scan state first, so one instance can be converted more than once; each
     * translateNext returns how many pattern characters it consumed.
     */
    protected String toRegexString()
    {
        regex = new StringBuilder();
        index = 0;
        inBracket = false;

        while (index < pattern.length()) {
            index += translateNext();
        }
        return "^" + regex.toString() + "$";
    }

    public Pattern toPattern()
    {
        return Pattern.compile(toRegexString(), Pattern.CASE_INSENSITIVE);
    }

    private int translateNext()
    {
        // An escaped character is copied literally with outside-bracket escaping, even inside a
        // bracket: "50\%" gives ^50%$ and "a\.b" gives ^a\.b$.
        if (escapeChar != null && pattern.charAt(index) == escapeChar) {
            if (index + 1 == pattern.length()) {
                throw new IllegalArgumentException("LIKE pattern ends with its escape character: " + pattern);
            }
            regex.append(escapeOutside(pattern.charAt(index + 1)));
            return 2;
        }
        else if (bracketsEnabled && !inBracket && pattern.charAt(index) == '[') {
            inBracket = true;
            regex.append('[');
            // A '^' right after '[' negates the class, unless '^' is itself the escape character;
            // then only '[' is consumed and '^' is handled as an escape on the next step.
            if (index + 1 < pattern.length() && pattern.charAt(index + 1) == negationChar) {
                if (escapeChar == null || negationChar != escapeChar) {
                    regex.append("^");
                    return 2;
                }
            }
        }
        else if (bracketsEnabled && inBracket && pattern.charAt(index) == ']') {
            inBracket = false;
            regex.append(']');
            return 1;
        }
        else {
            regex.append(translateChar(pattern.charAt(index)));
        }
        // An unclosed '[' leaves the regex class open, so "[abc" gives ^[abc$ and Pattern.compile
        // throws PatternSyntaxException.
        return 1;
    }

    private String escapeOutside(char c)
    {
        if (regexMetaChars.contains(c)) {
            return "\\" + c;
        }
        return "" + c;
    }

    private String translateChar(char c)
    {
        // Inside a class only backslash, brackets, '&' and '^' are escaped, and '%' and '_' stay
        // literal characters.
        if (inBracket) {
            if (bracketMetaChars.contains(c)) {
                return "\\" + c;
            }
            else {
                return "" + c;
            }
        }

        if (c == anyChar) {
            return ".*";
        }
        else if (c == singleChar) {
            return ".";
        }
        else {
            return escapeOutside(c);
        }
    }
}
