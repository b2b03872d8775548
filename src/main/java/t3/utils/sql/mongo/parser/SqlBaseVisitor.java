/*
 * Default visitor for the SQL parse tree, with one method per node kind. Each method calls the
 * ANTLR visitChildren, which visits the children in order and by default returns the last child's
 * result, or null for a node with no children. A subclass overrides only the node kinds it
 * translates; all other nodes fall through to their children.
 */
package t3.utils.sql.mongo.parser;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * A visit method for each kind of parse-tree node; each visits the node's children unless
 * overridden.
 */
public class SqlBaseVisitor<T> extends AbstractParseTreeVisitor<T>
{
    /**
     * The statements that are only recognised, from here to visitDropViewStmt, return the default
     * result unless a subclass overrides them to reject them.
     */
    public T visitAlterTableStmt(AlterTableStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitAnalyzeStmt(AnalyzeStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitAttachStmt(AttachStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitBeginStmt(BeginStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitCommitStmt(CommitStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * Visiting the operator node does not, by itself, reject a compound select.
     */
    public T visitCompoundOperator(CompoundOperatorContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * By default yields the result of the last child, so a subclass must override this to handle
     * compound SELECTs at all.
     */
    public T visitCompoundSelectStmt(CompoundSelectStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitCreateIndexStmt(CreateIndexStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitCreateTableStmt(CreateTableStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitCreateTriggerStmt(CreateTriggerStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitCreateViewStmt(CreateViewStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitCreateVirtualTableStmt(CreateVirtualTableStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDeleteStmt(DeleteStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDeleteStmtLimited(DeleteStmtLimitedContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDetachStmt(DetachStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDropIndexStmt(DropIndexStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDropTableStmt(DropTableStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDropTriggerStmt(DropTriggerStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitDropViewStmt(DropViewStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * Expression nodes nest, so the default result of a whole expression is that of its last
     * child.
     */
    public T visitExpr(ExprContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitFactoredSelectStmt(FactoredSelectStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * The HAVING node is a child of GROUP BY, so the default walk reaches visitHaving from here.
     */
    public T visitGroupBy(GroupByContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitHaving(HavingContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitInsertStmt(InsertStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitLimitClause(LimitClauseContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitOrderBy(OrderByContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * The root holds the statement, and, after a LIMIT, a compound operator and a second
     * statement; by default the last of these gives the result.
     */
    public T visitParse(ParseContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitPragmaStmt(PragmaStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitReindexStmt(ReindexStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitReleaseStmt(ReleaseStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitRollbackStmt(RollbackStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitSavepointStmt(SavepointStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * SimpleSelectStmtContext extends SelectCoreContext but dispatches to visitSimpleSelectStmt,
     * so overriding this method alone does not cover a plain SELECT.
     */
    public T visitSelectCore(SelectCoreContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitSelectStmt(SelectStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * Override this together with visitSelectCore to treat a plain SELECT like any other select
     * core.
     */
    public T visitSimpleSelectStmt(SimpleSelectStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitTableList(TableListContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitUpdateStmt(UpdateStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitUpdateStmtLimited(UpdateStmtLimitedContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitVacuumStmt(VacuumStmtContext ctx)
    {
        return visitChildren(ctx);
    }

    /**
     * SelectCoreContext reaches the expression through this clause node, so the default walk goes
     * clause, then visitWhereExpr.
     */
    public T visitWhereClause(WhereClauseContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitWhereExpr(WhereExprContext ctx)
    {
        return visitChildren(ctx);
    }

    public T visitWithClause(WithClauseContext ctx)
    {
        return visitChildren(ctx);
    }
}
