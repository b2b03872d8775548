package t3.utils.sql.mongo.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import org.antlr.v4.runtime.Token;

/**
 * Recursive-descent parser for one SQL statement. SELECT is parsed into its clauses; the other
 * statement kinds are only recognised by their leading words, the rest of their text is skipped.
 * <pre>
 * parse       : statement (compoundOperator statement)* ';'? EOF
 * select      : withClause? selectCore (compoundOperator selectCore)* limitClause?
 * selectCore  : SELECT (DISTINCT | ALL)? column (',' column)* (FROM name)? (WHERE expr)?
 *               (GROUP BY expr (',' expr)* (HAVING expr)?)? (ORDER BY term (',' term)*)?
 * limitClause : LIMIT expr (OFFSET expr)?
 * expr        : and (OR and)* ; and : not (AND not)* ; not : NOT not | comparison
 * comparison  : primary (('=' | '==' | '!=' | '&lt;&gt;' | '&lt;' | '&lt;=' | '&gt;' | '&gt;=' | LIKE) primary)?
 * primary     : NUMBER | STRING | '(' expr ')' | name ('.' name)* ('(' ('*' | expr (',' expr)*)? ')')?
 * </pre>
 * A SELECT becomes a SelectStmtContext when it has a WITH clause, a CompoundSelectStmtContext when
 * it has more than one core, a FactoredSelectStmtContext when it has a LIMIT clause, and a
 * SimpleSelectStmtContext otherwise. A compound operator after a LIMIT clause ends that SELECT and
 * is kept in the root between the two statements.
 */
public class SqlParser
{
    private static final List<String> comparisons = List.of("=", "==", "!=", "<>", "<", "<=", ">", ">=", "LIKE");

    private final List<Token> tokens;
    private int index = 0;

    public SqlParser(String sql)
    {
        tokens = new SqlLexer(sql).tokenize();
    }

    /**
     * Parses the whole text, which must hold one statement.
     */
    public ParseContext parse()
    {
        ParseContext root = begin(new ParseContext());
        add(root, statement());
        while (isCompoundOperator()) {
            add(root, compoundOperator());
            add(root, statement());
        }
        accept(";");
        if (peek().getType() != Token.EOF) {
            throw error();
        }
        return end(root);
    }

    static void add(SqlContext parent, SqlContext child)
    {
        child.setParent(parent);
        parent.addChild(child);
    }

    private SqlContext statement()
    {
        if (is("SELECT") || is("WITH")) {
            return select();
        }
        return otherStatement();
    }

    private SqlContext select()
    {
        Token start = peek();
        WithClauseContext with = is("WITH") ? withClause() : null;
        List<SqlContext> parts = new ArrayList<>();
        parts.add(selectCore());
        while (isCompoundOperator()) {
            parts.add(compoundOperator());
            parts.add(selectCore());
        }
        LimitClauseContext limit = is("LIMIT") ? limitClause() : null;

        SqlContext stmt;
        if (with != null) {
            stmt = new SelectStmtContext();
            add(stmt, with);
        }
        else if (parts.size() > 1) {
            stmt = new CompoundSelectStmtContext();
        }
        else if (limit != null) {
            stmt = new FactoredSelectStmtContext();
        }
        else {
            return new SimpleSelectStmtContext((SelectCoreContext)parts.get(0));
        }
        for (SqlContext part : parts) {
            add(stmt, part);
        }
        if (limit != null) {
            add(stmt, limit);
        }
        stmt.start = start;
        return end(stmt);
    }

    /**
     * WITH [RECURSIVE] name ... AS (...), ...: skipped up to the SELECT that follows it.
     */
    private WithClauseContext withClause()
    {
        WithClauseContext with = begin(new WithClauseContext());
        next();
        int depth = 0;
        while (depth > 0 || !is("SELECT")) {
            if (peek().getType() == Token.EOF) {
                throw error();
            }
            depth += is("(") ? 1 : is(")") ? -1 : 0;
            next();
        }
        return end(with);
    }

    private SelectCoreContext selectCore()
    {
        SelectCoreContext core = begin(new SelectCoreContext());
        expect("SELECT");
        if (is("DISTINCT")) {
            core.distinct = next();
        }
        else {
            accept("ALL");
        }
        do {
            add(core, is("*") ? leaf() : expr());
        }
        while (accept(","));

        if (is("FROM")) {
            next();
            TableListContext tables = begin(new TableListContext());
            add(tables, name());
            add(core, end(tables));
        }
        if (is("WHERE")) {
            WhereClauseContext where = begin(new WhereClauseContext());
            next();
            WhereExprContext condition = begin(new WhereExprContext());
            add(condition, expr());
            add(where, end(condition));
            add(core, end(where));
        }
        if (is("GROUP")) {
            GroupByContext groupBy = begin(new GroupByContext());
            next();
            expect("BY");
            do {
                add(groupBy, expr());
            }
            while (accept(","));
            if (is("HAVING")) {
                HavingContext having = begin(new HavingContext());
                next();
                add(having, expr());
                add(groupBy, end(having));
            }
            add(core, end(groupBy));
        }
        if (is("ORDER")) {
            OrderByContext orderBy = begin(new OrderByContext());
            next();
            expect("BY");
            do {
                ExprContext term = expr();
                if (is("ASC") || is("DESC")) {
                    term = operator(next(), term);
                    end(term);
                }
                add(orderBy, term);
            }
            while (accept(","));
            add(core, end(orderBy));
        }
        return end(core);
    }

    private boolean isCompoundOperator()
    {
        return is("UNION") || is("INTERSECT") || is("EXCEPT");
    }

    private CompoundOperatorContext compoundOperator()
    {
        CompoundOperatorContext operator = begin(new CompoundOperatorContext());
        if (next().getText().equalsIgnoreCase("UNION")) {
            accept("ALL");
        }
        return end(operator);
    }

    private LimitClauseContext limitClause()
    {
        LimitClauseContext limit = begin(new LimitClauseContext());
        expect("LIMIT");
        add(limit, expr());
        if (accept("OFFSET")) {
            add(limit, expr());
        }
        return end(limit);
    }

    private ExprContext expr()
    {
        return chain("OR", () -> chain("AND", this::not));
    }

    /**
     * operand (keyword operand)*: one expression holding all the operands.
     */
    private ExprContext chain(String keyword, Supplier<ExprContext> operand)
    {
        ExprContext first = operand.get();
        if (!is(keyword)) {
            return first;
        }
        ExprContext chain = operator(peek(), first);
        while (accept(keyword)) {
            add(chain, operand.get());
        }
        return end(chain);
    }

    private ExprContext not()
    {
        if (!is("NOT")) {
            return comparison();
        }
        ExprContext not = begin(new ExprContext());
        not.op = next();
        add(not, not());
        return end(not);
    }

    private ExprContext comparison()
    {
        ExprContext left = primary();
        if (comparisons.stream().noneMatch(this::is)) {
            return left;
        }
        ExprContext comparison = operator(next(), left);
        add(comparison, primary());
        return end(comparison);
    }

    private ExprContext primary()
    {
        int type = peek().getType();
        if (type == SqlLexer.NUMBER || type == SqlLexer.STRING) {
            return leaf();
        }
        else if (accept("(")) {
            ExprContext expr = expr();
            expect(")");
            return expr;
        }

        ExprContext expr = name();
        if (accept("(")) {
            expr.call = true;
            if (is("*")) {
                add(expr, leaf());
            }
            else if (!is(")")) {
                do {
                    add(expr, expr());
                }
                while (accept(","));
            }
            expect(")");
        }
        return end(expr);
    }

    /**
     * name ('.' name)*
     */
    private ExprContext name()
    {
        if (peek().getType() != SqlLexer.IDENTIFIER && peek().getType() != SqlLexer.QUOTED) {
            throw error();
        }
        ExprContext name = begin(new ExprContext());
        name.op = next();
        name.name = name.op.getText();
        while (is(".")) {
            next();
            if (peek().getType() != SqlLexer.IDENTIFIER && peek().getType() != SqlLexer.QUOTED) {
                throw error();
            }
            name.name += "." + next().getText();
        }
        return end(name);
    }

    /**
     * A one-token expression: a literal or '*'.
     */
    private ExprContext leaf()
    {
        ExprContext leaf = begin(new ExprContext());
        leaf.op = next();
        return end(leaf);
    }

    private ExprContext operator(Token op, ExprContext first)
    {
        ExprContext expr = new ExprContext();
        expr.start = first.start;
        expr.op = op;
        add(expr, first);
        return expr;
    }

    /**
     * Any other statement is recognised by its leading words and taken up to ';' or the end; a
     * trigger's BEGIN ... END body, whose statements end in ';', is taken whole, with any CASE ...
     * END in it. DELETE and UPDATE with ORDER BY or LIMIT (outside parentheses) are the limited
     * forms.
     */
    private SqlContext otherStatement()
    {
        String kind = word(0);
        if (kind.equals("ALTER") || kind.equals("DROP") || kind.equals("CREATE")) {
            int i = 1;
            while (word(i).equals("TEMP") || word(i).equals("TEMPORARY") || word(i).equals("UNIQUE")) {
                i++;
            }
            kind += " " + word(i);
        }
        SqlContext stmt = otherStatement(kind);
        if (stmt == null) {
            throw error();
        }
        Token start = peek();
        boolean limited = false;
        int depth = 0;
        int blocks = 0;
        while (peek().getType() != Token.EOF && (blocks > 0 || !is(";"))) {
            depth += is("(") ? 1 : is(")") ? -1 : 0;
            if (stmt instanceof CreateTriggerStmtContext) {
                blocks += is("BEGIN") || is("CASE") ? 1 : is("END") ? -1 : 0;
            }
            limited |= depth == 0 && (is("ORDER") || is("LIMIT"));
            next();
        }
        if (limited && stmt instanceof DeleteStmtContext) {
            stmt = new DeleteStmtLimitedContext();
        }
        else if (limited && stmt instanceof UpdateStmtContext) {
            stmt = new UpdateStmtLimitedContext();
        }
        stmt.start = start;
        return end(stmt);
    }

    private static SqlContext otherStatement(String kind)
    {
        switch (kind) {
        case "ALTER TABLE": return new AlterTableStmtContext();
        case "ANALYZE": return new AnalyzeStmtContext();
        case "ATTACH": return new AttachStmtContext();
        case "BEGIN": return new BeginStmtContext();
        case "COMMIT":
        case "END": return new CommitStmtContext();
        case "CREATE INDEX": return new CreateIndexStmtContext();
        case "CREATE TABLE": return new CreateTableStmtContext();
        case "CREATE TRIGGER": return new CreateTriggerStmtContext();
        case "CREATE VIEW": return new CreateViewStmtContext();
        case "CREATE VIRTUAL": return new CreateVirtualTableStmtContext();
        case "DELETE": return new DeleteStmtContext();
        case "DETACH": return new DetachStmtContext();
        case "DROP INDEX": return new DropIndexStmtContext();
        case "DROP TABLE": return new DropTableStmtContext();
        case "DROP TRIGGER": return new DropTriggerStmtContext();
        case "DROP VIEW": return new DropViewStmtContext();
        case "INSERT":
        case "REPLACE": return new InsertStmtContext();
        case "PRAGMA": return new PragmaStmtContext();
        case "REINDEX": return new ReindexStmtContext();
        case "RELEASE": return new ReleaseStmtContext();
        case "ROLLBACK": return new RollbackStmtContext();
        case "SAVEPOINT": return new SavepointStmtContext();
        case "UPDATE": return new UpdateStmtContext();
        case "VACUUM": return new VacuumStmtContext();
        default: return null;
        }
    }

    /**
     * The upper-cased word i tokens ahead, or "" when that token is no word.
     */
    private String word(int i)
    {
        Token token = tokens.get(Math.min(index + i, tokens.size() - 1));
        return token.getType() == SqlLexer.IDENTIFIER || token.getType() == SqlLexer.KEYWORD
                ? token.getText().toUpperCase(Locale.ROOT)
                : "";
    }

    private Token peek()
    {
        return tokens.get(index);
    }

    private Token next()
    {
        Token token = tokens.get(index);
        if (token.getType() != Token.EOF) {
            index++;
        }
        return token;
    }

    /**
     * True when the next token is the keyword, word or symbol given (never a string or quoted name).
     */
    private boolean is(String text)
    {
        int type = peek().getType();
        return (type == SqlLexer.KEYWORD || type == SqlLexer.IDENTIFIER || type == SqlLexer.SYMBOL)
                && peek().getText().equalsIgnoreCase(text);
    }

    private boolean accept(String text)
    {
        if (is(text)) {
            next();
            return true;
        }
        return false;
    }

    private void expect(String text)
    {
        if (!accept(text)) {
            throw error();
        }
    }

    private <C extends SqlContext> C begin(C context)
    {
        context.start = peek();
        return context;
    }

    /**
     * The context ends with the last token read.
     */
    private <C extends SqlContext> C end(C context)
    {
        context.stop = tokens.get(Math.max(index - 1, 0));
        return context;
    }

    private SqlSyntaxException error()
    {
        Token token = peek();
        return new SqlSyntaxException(token.getLine(), token.getCharPositionInLine(),
                token.getType() == Token.EOF ? "unexpected end of statement" : "unexpected \"" + token.getText() + "\"");
    }
}
