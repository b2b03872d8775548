/*
 * Turns a parsed SQL statement tree into a Query, accepting only SELECT forms and throwing
 * UnsupportedSqlException or InvalidSqlException for the rest. The SELECT, factored and compound
 * entry points check the statement shape, visit its single select core, and wrap the core's Query
 * in an outer Query that then gets LIMIT/OFFSET and WHERE. The core path, buildSelectCore or
 * buildSimpleSelect, requires FROM and passes each clause to buildQuery, which fills the clauses
 * through one sub-visitor each and builds the pipeline once. Exceptions raised inside their try
 * blocks go through toQueryException with the statement being built.
 */
package t3.utils.sql.mongo;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.apache.commons.math3.util.Pair;

import t3.utils.sql.mongo.parser.AlterTableStmtContext;
import t3.utils.sql.mongo.parser.AnalyzeStmtContext;
import t3.utils.sql.mongo.parser.AttachStmtContext;
import t3.utils.sql.mongo.parser.BeginStmtContext;
import t3.utils.sql.mongo.parser.CommitStmtContext;
import t3.utils.sql.mongo.parser.CompoundOperatorContext;
import t3.utils.sql.mongo.parser.CompoundSelectStmtContext;
import t3.utils.sql.mongo.parser.CreateIndexStmtContext;
import t3.utils.sql.mongo.parser.CreateTableStmtContext;
import t3.utils.sql.mongo.parser.CreateTriggerStmtContext;
import t3.utils.sql.mongo.parser.CreateViewStmtContext;
import t3.utils.sql.mongo.parser.CreateVirtualTableStmtContext;
import t3.utils.sql.mongo.parser.DeleteStmtContext;
import t3.utils.sql.mongo.parser.DeleteStmtLimitedContext;
import t3.utils.sql.mongo.parser.DetachStmtContext;
import t3.utils.sql.mongo.parser.DropIndexStmtContext;
import t3.utils.sql.mongo.parser.DropTableStmtContext;
import t3.utils.sql.mongo.parser.DropTriggerStmtContext;
import t3.utils.sql.mongo.parser.DropViewStmtContext;
import t3.utils.sql.mongo.parser.FactoredSelectStmtContext;
import t3.utils.sql.mongo.parser.GroupByContext;
import t3.utils.sql.mongo.parser.HavingContext;
import t3.utils.sql.mongo.parser.InsertStmtContext;
import t3.utils.sql.mongo.parser.LimitClauseContext;
import t3.utils.sql.mongo.parser.OrderByContext;
import t3.utils.sql.mongo.parser.PragmaStmtContext;
import t3.utils.sql.mongo.parser.ReindexStmtContext;
import t3.utils.sql.mongo.parser.ReleaseStmtContext;
import t3.utils.sql.mongo.parser.RollbackStmtContext;
import t3.utils.sql.mongo.parser.SavepointStmtContext;
import t3.utils.sql.mongo.parser.SelectCoreContext;
import t3.utils.sql.mongo.parser.SelectStmtContext;
import t3.utils.sql.mongo.parser.SimpleSelectStmtContext;
import t3.utils.sql.mongo.parser.TableListContext;
import t3.utils.sql.mongo.parser.UpdateStmtContext;
import t3.utils.sql.mongo.parser.UpdateStmtLimitedContext;
import t3.utils.sql.mongo.parser.VacuumStmtContext;
import t3.utils.sql.mongo.parser.WhereClauseContext;
import t3.utils.sql.mongo.parser.WhereExprContext;

/**
 * Builds a query from a parsed SQL statement.
 * <p>
 * Only SELECT statements are supported; every other statement type
 * is rejected as unsupported.
 */
public class SqlToQueryVisitor extends BaseSqlVisitor
{
    /**
     * There is one sub-visitor per clause. Each is created once in the constructor over the same
     * SQL text and reused for every statement this instance visits, so any mode set on one, like
     * whereVisitor's aggregate mode, carries over unless reset.
     */
    private TableVisitor tableVisitor;
    private ExpressionVisitor exprVisitor;
    private WhereVisitor whereVisitor;
    private OrderByVisitor orderVisitor;
    private LimitOffsetVisitor limitVisitor;
    private GroupByVisitor groupVisitor;

    /**
     * The sub-visitors are built here, after super(sql), so each one gets the SQL text already
     * stored in this.sql.
     */
    SqlToQueryVisitor(String sql)
    {
        super(sql);
        tableVisitor = new TableVisitor(this.sql);
        exprVisitor = new ExpressionVisitor(this.sql);
        whereVisitor = new WhereVisitor(this.sql);
        orderVisitor = new OrderByVisitor(this.sql);
        limitVisitor = new LimitOffsetVisitor(this.sql);
        groupVisitor = new GroupByVisitor(this.sql);
    }

    /**
     * Copies the bounds from extractLimitOffset onto the target. A clause with expressions 10 and
     * 5 sets limit 10 and offset 5, while a clause with only 10 leaves the offset untouched.
     */
    private void applyLimitOffset(Query target, LimitClauseContext limitOffsetClause)
    {
        if (limitOffsetClause == null) {
            return;
        }

        Pair limitOffset = limitVisitor.extractLimitOffset(limitOffsetClause);
        // The casts to Long hold because extractLimitOffset boxes each longValue into a Long or
        // leaves the slot null.
        if (limitOffset.getFirst() != null) {
            target.setLimit((Long)limitOffset.getFirst());
        }
        if (limitOffset.getSecond() != null) {
            target.setOffset((Long)limitOffset.getSecond());
        }
    }

    /**
     * Sets the outer query's WHERE from the general ExpressionVisitor. This is separate from the
     * condition that buildQuery sets through whereVisitor on the select core's own WHERE
     * expression.
     */
    private void applyWhere(Query target, WhereClauseContext whereClause)
    {
        if (whereClause == null) {
            return;
        }
        target.setWhere((Expression)exprVisitor.visit(whereClause));
    }

    /**
     * Entry for a full SELECT statement. It rejects a WITH clause or more than one select core,
     * builds the single core through visitSelectCore, and wraps it in a new Query before applying
     * the statement's LIMIT/OFFSET and then its WHERE.
     */
    public Query buildSelect(
            SelectStmtContext stmt)
    {
        // These checks run before the try block, so their exceptions reach the caller as thrown
        // and are not passed through toQueryException.
        if (stmt.withClause() != null) {
            throw new InvalidSqlException(
                    this,
                    stmt,
                    "WITH clause is not supported");
        }
        else if (stmt.selectCoreList().size() > 1) {
            throw new UnsupportedSqlException(
                    this,
                    stmt,
                    "Compound SELECT");
        }

        try {
            // visit on the core context lands in visitSelectCore, so this inner Query is already
            // complete from buildQuery, pipeline check included, before the outer one is made.
            Query result = new Query(
                    (Query)visit(stmt.selectCore(0)),
                    sql,
                    stmt);

            // LIMIT/OFFSET and WHERE go on the outer Query, not on the core Query built by visit.
            applyLimitOffset(result, stmt.limitClause());
            applyWhere(result, stmt.whereClause());
            return result;
        }
        catch (Exception e) {
            // Any failure from the core build, LIMIT/OFFSET parsing or WHERE is passed to
            // toQueryException with this outer statement, including errors that buildQuery already
            // passed through it for the core.
            throw toQueryException(stmt, e);
        }
    }

    /**
     * Builds the core Query from its clause contexts in this order: FROM, WHERE, GROUP BY with
     * HAVING, DISTINCT, ORDER BY. toPipeline runs last, after every clause is set.
     */
    private Query buildQuery(
            ParserRuleContext stmt,
            TableListContext tables,
            OrderByContext order,
            boolean distinct,
            GroupByContext groupBy,
            WhereExprContext where)
    {
        try {
            Query result = new Query(sql, stmt);

            // FROM
            List from = (List)tableVisitor.visit(tables);
            // The raw List returned by the table visitor is wrapped as an ExpressionList for the
            // FROM entries.
            result.setFrom(new ExpressionList(from));

            // WHERE
            if (where != null) {
                // The condition is always built in normal mode first. WHERE is visited a second
                // time, in aggregate mode, only when the query then reports aggregates; that
                // second pass builds the separate aggregate condition, and aggregate mode is then
                // switched off again for the next statement.
                result.setCondition((Expression)whereVisitor.visit(where));
                if (result.hasAggregates()) {
                    whereVisitor.setAggregateMode(result.hasAggregates());
                    result.setAggregateCondition((Expression)whereVisitor.visit(where));
                    whereVisitor.setAggregateMode(false);
                }
            }

            // GROUP BY and HAVING
            if (groupBy != null) {
                // groupVisitor builds both GROUP BY and HAVING. HAVING is reached only through
                // groupBy.having(), so it is read only when a GROUP BY context exists.
                result.setGroupBy((Expression)groupVisitor.visit(groupBy));

                HavingContext having = groupBy.having();
                if (having != null) {
                    result.setHaving((Expression)groupVisitor.visit(having));
                }
            }

            // DISTINCT is set from the caller's flag. ORDER BY, below, is passed to its visitor
            // even when the order context is null, with no check like those on WHERE and GROUP BY,
            // and the result is stored as is.
            result.setDistinct(distinct);

            // ORDER BY
            result.setOrderBy((Expression)orderVisitor.visit(order));

            // Building the pipeline once checks the grouped, DISTINCT, ordered and selected
            // columns, so their errors are found here, with the statement's position.
            result.toPipeline();
            return result;
        }
        catch (Exception e) {
            // This covers every step above, including toPipeline, so validation errors are
            // reported against this select core's context.
            throw toQueryException(stmt, e);
        }
    }

    /**
     * Core of a SELECT. A missing FROM is rejected with InvalidSqlException before any clause is
     * built; then all clause contexts go to buildQuery, with distinct true whenever the DISTINCT
     * token is present.
     */
    public Query buildSelectCore(
            SelectCoreContext stmt)
    {
        if (stmt.tableList() == null) {
            throw new InvalidSqlException(
                    this,
                    stmt,
                    "FROM clause must be present");
        }

        return buildQuery(
                stmt,
                stmt.tableList(),
                stmt.orderBy(),
                stmt.distinct() != null,
                stmt.groupBy(),
                stmt.whereExpr());
    }

    /**
     * Applies the same wrapping as buildSelect to the factored form, which is given no WITH check
     * or compound check here.
     */
    public Query buildFactoredSelect(
            FactoredSelectStmtContext stmt)
    {
        try {
            // The single core is reached with selectCore(), with no index, unlike the list-based
            // forms.
            Query result = new Query(
                    (Query)visit(stmt.selectCore()),
                    sql,
                    stmt);

            applyLimitOffset(result, stmt.limitClause());
            applyWhere(result, stmt.whereClause());
            return result;
        }
        catch (Exception e) {
            throw toQueryException(stmt, e);
        }
    }

    /**
     * Compound form with only one core allowed. More than one core is rejected before the try
     * block, and a single core is wrapped as in buildSelect, with LIMIT/OFFSET then WHERE. No WITH
     * clause check is made here.
     */
    public Query buildCompoundSelect(
            CompoundSelectStmtContext stmt)
    {
        if (stmt.selectCoreList().size() > 1) {
            throw new UnsupportedSqlException(
                    this,
                    stmt,
                    "Compound SELECT");
        }

        try {
            Query result = new Query(
                    (Query)visit(stmt.selectCore(0)),
                    sql,
                    stmt);

            applyLimitOffset(result, stmt.limitClause());
            applyWhere(result, stmt.whereClause());
            return result;
        }
        catch (Exception e) {
            throw toQueryException(stmt, e);
        }
    }

    /**
     * Mirrors buildSelectCore for the simple SELECT form; FROM is required here too.
     */
    public Query buildSimpleSelect(SimpleSelectStmtContext stmt)
    {
        if (stmt.tableList() == null) {
            throw new InvalidSqlException(
                    this,
                    stmt,
                    "FROM clause must be present");
        }

        // Shares buildQuery with buildSelectCore, so any change to clause handling there applies
        // to both select core forms.
        return buildQuery(
                stmt,
                stmt.tableList(),
                stmt.orderBy(),
                stmt.distinct() != null,
                stmt.groupBy(),
                stmt.whereExpr());
    }

    /**
     * A compound operator node is always rejected, whatever its operands.
     */
    public Query buildCompoundOperator(CompoundOperatorContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "Compound SELECT");
    }

    /**
     * Each build method from here through buildBegin only throws UnsupportedSqlException with the
     * statement context and the name shown in its message. None returns a Query, and none goes
     * through toQueryException.
     */
    public Query buildInsert(InsertStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "INSERT/REPLACE");
    }

    public Query buildUpdate(UpdateStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "UPDATE");
    }

    /**
     * UpdateStmtLimited reports the same "UPDATE" name as UpdateStmt, so messages do not tell the
     * two apart.
     */
    public Query buildUpdateLimited(UpdateStmtLimitedContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "UPDATE");
    }

    public Query buildAlterTable(AlterTableStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "ALTER TABLE");
    }

    public Query buildCreateIndex(CreateIndexStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "CREATE INDEX");
    }

    public Query buildCreateTable(CreateTableStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "CREATE TABLE");
    }

    public Query buildCreateTrigger(CreateTriggerStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "CREATE TRIGGER");
    }

    public Query buildCreateView(CreateViewStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "CREATE VIEW");
    }

    public Query buildDelete(DeleteStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DELETE");
    }

    /**
     * DeleteStmtLimited likewise reports plain "DELETE".
     */
    public Query buildDeleteLimited(DeleteStmtLimitedContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DELETE");
    }

    public Query buildDropIndex(DropIndexStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DROP INDEX");
    }

    public Query buildDropTable(DropTableStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DROP TABLE");
    }

    public Query buildDropTrigger(DropTriggerStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DROP TRIGGER");
    }

    public Query buildDropView(DropViewStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DROP VIEW");
    }

    public Query buildReindex(ReindexStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "REINDEX");
    }

    public Query buildRollback(RollbackStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "ROLLBACK");
    }

    public Query buildSavepoint(SavepointStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "SAVEPOINT");
    }

    public Query buildPragma(PragmaStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "PRAGMA");
    }

    public Query buildRelease(ReleaseStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "RELEASE");
    }

    public Query buildVacuum(VacuumStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "VACUUM");
    }

    public Query buildAnalyze(AnalyzeStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "ANALYZE");
    }

    /**
     * The message names COMMIT/END together for this one statement kind.
     */
    public Query buildCommit(CommitStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "COMMIT/END");
    }

    public Query buildCreateVirtualTable(CreateVirtualTableStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "CREATE VIRTUAL TABLE");
    }

    public Query buildDetach(DetachStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "DETACH");
    }

    public Query buildAttach(AttachStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "ATTACH");
    }

    public Query buildBegin(BeginStmtContext stmt)
    {
        throw new UnsupportedSqlException(
                this,
                stmt,
                "BEGIN");
    }

    /**
     * Each visit override below forwards its context to the matching build method, so ANTLR's
     * visit dispatch lands in a build method; every one returns a Query or throws. The simple form
     * returns the core Query from buildQuery directly, with no outer Query and no applyLimitOffset
     * or applyWhere call.
     */
    @Override
    public Object visitSimpleSelectStmt(SimpleSelectStmtContext stmt)
    {
        return buildSimpleSelect(stmt);
    }

    @Override
    public Object visitVacuumStmt(VacuumStmtContext stmt)
    {
        return buildVacuum(stmt);
    }

    @Override
    public Object visitUpdateStmtLimited(UpdateStmtLimitedContext stmt)
    {
        return buildUpdateLimited(stmt);
    }

    @Override
    public Object visitUpdateStmt(UpdateStmtContext stmt)
    {
        return buildUpdate(stmt);
    }

    @Override
    public Object visitSelectCore(SelectCoreContext stmt)
    {
        // buildSelect and the other wrapping methods reach buildSelectCore through this override.
        return buildSelectCore(stmt);
    }

    /**
     * Top-level entry for a SELECT statement; the core inside it comes back through
     * visitSelectCore.
     */
    @Override
    public Object visitSelectStmt(SelectStmtContext stmt)
    {
        return buildSelect(stmt);
    }

    @Override
    public Object visitFactoredSelectStmt(FactoredSelectStmtContext stmt)
    {
        return buildFactoredSelect(stmt);
    }

    @Override
    public Object visitSavepointStmt(SavepointStmtContext stmt)
    {
        return buildSavepoint(stmt);
    }

    @Override
    public Object visitRollbackStmt(RollbackStmtContext stmt)
    {
        return buildRollback(stmt);
    }

    @Override
    public Object visitReleaseStmt(ReleaseStmtContext stmt)
    {
        return buildRelease(stmt);
    }

    @Override
    public Object visitReindexStmt(ReindexStmtContext stmt)
    {
        return buildReindex(stmt);
    }

    @Override
    public Object visitPragmaStmt(PragmaStmtContext stmt)
    {
        return buildPragma(stmt);
    }

    @Override
    public Object visitInsertStmt(InsertStmtContext stmt)
    {
        return buildInsert(stmt);
    }

    @Override
    public Object visitCompoundSelectStmt(CompoundSelectStmtContext stmt)
    {
        // Compound statements are routed to buildCompoundSelect, which still accepts a single
        // core.
        return buildCompoundSelect(stmt);
    }

    @Override
    public Object visitDropViewStmt(DropViewStmtContext stmt)
    {
        return buildDropView(stmt);
    }

    @Override
    public Object visitDropTriggerStmt(DropTriggerStmtContext stmt)
    {
        return buildDropTrigger(stmt);
    }

    @Override
    public Object visitDropTableStmt(DropTableStmtContext stmt)
    {
        return buildDropTable(stmt);
    }

    @Override
    public Object visitDropIndexStmt(DropIndexStmtContext stmt)
    {
        return buildDropIndex(stmt);
    }

    @Override
    public Object visitDetachStmt(DetachStmtContext stmt)
    {
        return buildDetach(stmt);
    }

    @Override
    public Object visitDeleteStmtLimited(DeleteStmtLimitedContext stmt)
    {
        return buildDeleteLimited(stmt);
    }

    @Override
    public Object visitDeleteStmt(DeleteStmtContext stmt)
    {
        return buildDelete(stmt);
    }

    @Override
    public Object visitCreateVirtualTableStmt(CreateVirtualTableStmtContext stmt)
    {
        return buildCreateVirtualTable(stmt);
    }

    @Override
    public Object visitCreateViewStmt(CreateViewStmtContext stmt)
    {
        return buildCreateView(stmt);
    }

    @Override
    public Object visitCreateTriggerStmt(CreateTriggerStmtContext stmt)
    {
        return buildCreateTrigger(stmt);
    }

    @Override
    public Object visitCreateTableStmt(CreateTableStmtContext stmt)
    {
        return buildCreateTable(stmt);
    }

    @Override
    public Object visitCreateIndexStmt(CreateIndexStmtContext stmt)
    {
        return buildCreateIndex(stmt);
    }

    /**
     * Reached only when a compound operator node itself is visited; it always throws.
     */
    @Override
    public Object visitCompoundOperator(CompoundOperatorContext stmt)
    {
        return buildCompoundOperator(stmt);
    }

    @Override
    public Object visitCommitStmt(CommitStmtContext stmt)
    {
        return buildCommit(stmt);
    }

    @Override
    public Object visitBeginStmt(BeginStmtContext stmt)
    {
        return buildBegin(stmt);
    }

    @Override
    public Object visitAttachStmt(AttachStmtContext stmt)
    {
        return buildAttach(stmt);
    }

    @Override
    public Object visitAnalyzeStmt(AnalyzeStmtContext stmt)
    {
        return buildAnalyze(stmt);
    }

    @Override
    public Object visitAlterTableStmt(AlterTableStmtContext stmt)
    {
        return buildAlterTable(stmt);
    }
}
