/*
 * Turns SQL text into ANTLR CommonTokens for SqlParser in one left-to-right pass. tokenize
 * alternates skipBlanks, which drops whitespace and comments, with next, which picks a reader by
 * the first character. The cursor index, with line and lineStart, gives each token its offsets, a
 * 1-based line and a 0-based column.
 */
package t3.utils.sql.mongo.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.Token;

/**
 * Splits SQL text into tokens: words (keywords or identifiers), quoted identifiers, strings,
 * numbers (a '-' right before one is its sign) and symbols. Any other character becomes a
 * one-character symbol, so the statements that are only recognised can hold any SQL.
 */
public class SqlLexer
{
    /**
     * Token types that SqlParser compares through getType; each differs from ANTLR's Token.EOF.
     */
    public static final int IDENTIFIER = 1;
    public static final int QUOTED = 2;
    public static final int KEYWORD = 3;
    public static final int NUMBER = 4;
    public static final int STRING = 5;
    public static final int SYMBOL = 6;

    /**
     * The words the SELECT grammar uses; they are never taken as names unless quoted.
     */
    static final Set<String> keywords = new HashSet<>(Arrays.asList(
            "SELECT", "DISTINCT", "ALL", "FROM", "WHERE", "GROUP", "BY", "HAVING", "ORDER", "ASC",
            "DESC", "LIMIT", "OFFSET", "AND", "OR", "NOT", "LIKE", "UNION", "INTERSECT", "EXCEPT",
            "WITH"));

    /**
     * Two-character operators, tried before the one-character fallback so "<=" stays one token
     * instead of "<" then "=".
     */
    private static final String[] symbols = {"<=", ">=", "<>", "!=", "=="};

    private final String sql;
    private int index = 0;
    private int line = 1;
    /**
     * Offset where the current line begins; a token's column is its start minus this, so it counts
     * from 0.
     */
    private int lineStart = 0;

    public SqlLexer(String sql)
    {
        this.sql = sql;
    }

    /**
     * Returns every token of the text, ending with an EOF token.
     */
    public List<Token> tokenize()
    {
        List<Token> tokens = new ArrayList<>();
        while (true) {
            skipBlanks();
            if (index >= sql.length()) {
                // EOF sits at sql.length() as both start and stop, and SqlParser's next never
                // moves past it, so peeks at the end stay in range.
                tokens.add(token(Token.EOF, "<EOF>", index, index));
                return tokens;
            }
            tokens.add(next());
        }
    }

    private void skipBlanks()
    {
        while (index < sql.length()) {
            char c = sql.charAt(index);
            if (sql.startsWith("--", index)) {
                // A -- comment stops before the newline, which the whitespace branch then consumes
                // through advanceTo so the line is counted.
                while (index < sql.length() && sql.charAt(index) != '\n') {
                    index++;
                }
            }
            else if (sql.startsWith("/*", index)) {
                int end = sql.indexOf("*/", index + 2);
                // An unclosed block comment swallows the rest of the text; advanceTo counts any
                // newlines inside it.
                advanceTo(end < 0 ? sql.length() : end + 2);
            }
            else if (Character.isWhitespace(c)) {
                advanceTo(index + 1);
            }
            else {
                return;
            }
        }
    }

    private void advanceTo(int end)
    {
        for (; index < end; index++) {
            if (sql.charAt(index) == '\n') {
                line++;
                lineStart = index + 1;
            }
        }
    }

    private Token next()
    {
        int begin = index;
        char c = sql.charAt(index);
        if (Character.isLetter(c) || c == '_') {
            while (index < sql.length()
                    && (Character.isLetterOrDigit(sql.charAt(index)) || sql.charAt(index) == '_' || sql.charAt(index) == '$')) {
                index++;
            }
            String word = sql.substring(begin, index);
            // Upper-casing with Locale.ROOT makes keyword matching case-insensitive and
            // independent of the default locale, while the token keeps its spelling: "select" is a
            // KEYWORD with text "select".
            return token(keywords.contains(word.toUpperCase(Locale.ROOT)) ? KEYWORD : IDENTIFIER, word, begin, index - 1);
        }
        else if (startsNumber(index) || (c == '-' && startsNumber(index + 1))) {
            // Consumes the first character (a digit, a '.' or the sign), then takes digits and
            // dots, so "-.5" is one NUMBER.
            index++;
            while (index < sql.length() && (Character.isDigit(sql.charAt(index)) || sql.charAt(index) == '.')) {
                index++;
            }
            if (index < sql.length() && (sql.charAt(index) == 'e' || sql.charAt(index) == 'E')) {
                index++;
                if (index < sql.length() && (sql.charAt(index) == '+' || sql.charAt(index) == '-')) {
                    index++;
                }
                while (index < sql.length() && Character.isDigit(sql.charAt(index))) {
                    index++;
                }
            }
            return token(NUMBER, sql.substring(begin, index), begin, index - 1);
        }
        else if (c == '\'') {
            return quoted(STRING, '\'');
        }
        else if (c == '"' || c == '`') {
            return quoted(QUOTED, c);
        }
        for (String symbol : symbols) {
            if (sql.startsWith(symbol, index)) {
                index += symbol.length();
                return token(SYMBOL, symbol, begin, index - 1);
            }
        }
        // A character matched by no branch above becomes a one-character SYMBOL, so the lexer
        // fails only on an unterminated quote.
        index++;
        return token(SYMBOL, String.valueOf(c), begin, begin);
    }

    /**
     * A quote inside is written twice. The token's text is the unquoted value.
     */
    private Token quoted(int type, char quote)
    {
        int begin = index;
        int beginLine = line;
        // Position is taken before reading because a quoted value may span lines, and token()
        // would report the line where it ends.
        int beginColumn = index - lineStart;
        StringBuilder value = new StringBuilder();
        index++;
        while (true) {
            if (index >= sql.length()) {
                throw new SqlSyntaxException(beginLine, beginColumn, "unterminated " + (type == STRING ? "string" : "quoted name"));
            }
            char c = sql.charAt(index);
            if (c == quote) {
                if (index + 1 < sql.length() && sql.charAt(index + 1) == quote) {
                    // A doubled quote: the first is skipped and the second appended below as a
                    // literal, so 'it''s' gives it's.
                    index++;
                }
                else {
                    break;
                }
            }
            value.append(c);
            advanceTo(index + 1);
        }
        // Steps past the closing quote; the stop index is that quote, while the text holds only
        // the unquoted value.
        index++;
        CommonToken token = new CommonToken(type, value.toString());
        token.setLine(beginLine);
        token.setCharPositionInLine(beginColumn);
        token.setStartIndex(begin);
        token.setStopIndex(index - 1);
        return token;
    }

    private boolean startsNumber(int i)
    {
        // A '.' starts a number only when a digit follows, so the dot in "a.b" stays a SYMBOL.
        return i < sql.length() && (Character.isDigit(sql.charAt(i))
                || (sql.charAt(i) == '.' && i + 1 < sql.length() && Character.isDigit(sql.charAt(i + 1))));
    }

    private Token token(int type, String text, int start, int stop)
    {
        CommonToken token = new CommonToken(type, text);
        token.setLine(line);
        // Uses the current line, so it fits only tokens without a newline; quoted records its own
        // start instead.
        token.setCharPositionInLine(start - lineStart);
        token.setStartIndex(start);
        token.setStopIndex(stop);
        return token;
    }
}
