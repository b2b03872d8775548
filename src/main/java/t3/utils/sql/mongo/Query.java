/*
 * Holds the parts of one SQL SELECT as the setters fill them, and builds a MongoDB aggregation
 * pipeline from them on demand. The condition and WHERE filters are translated as soon as they are
 * set, but the grouping, sort and projection stages are built only in toPipeline. A wrapping query
 * reads the collection of its inner query and lets the inner query build the pipeline; it adds
 * only its own WHERE document, OFFSET and LIMIT, and these come after the inner query's grouping.
 * A query is grouped when it has GROUP BY, DISTINCT or any aggregate, and its columns are then
 * read back from the group key.
 */
package t3.utils.sql.mongo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.antlr.v4.runtime.ParserRuleContext;
import org.bson.Document;

import t3.utils.sql.mongo.parser.ExprContext;
import t3.utils.sql.mongo.parser.SelectCoreContext;

/**
 * A translated SELECT: the collection it reads (FROM) and the parts that make its MongoDB
 * aggregation pipeline.
 * <p>
 * A query built for a select core takes the selected columns from it. A query built around an
 * inner one (for a statement's LIMIT, OFFSET and WHERE) adds those to the inner query's pipeline.
 */
public class Query
{
    /**
     * Set only for a wrapping query; both the collection and the pipeline then come from this
     * inner query.
     */
    private final Query inner;

    /**
     * The selected expressions in SELECT order; filled only when the statement is a select core,
     * otherwise left empty.
     */
    private final List<Expression> columns = new ArrayList<>();
    /**
     * Insertion order fixes the order of the accumulators in $group, and an aggregate equal to one
     * already held is kept once.
     */
    private final Set<AggregateFunction> aggregates = new LinkedHashSet<>();
    private String collection;
    private Expression condition;
    /**
     * Becomes the first $match of the pipeline, ahead of any grouping.
     */
    private Document conditionDocument;
    private Expression aggregateCondition;
    private Expression where;
    /**
     * Unlike conditionDocument, its $match comes after $group and after the HAVING $match.
     */
    private Document whereDocument;
    /**
     * Null means no GROUP BY; a non-null value alone makes the query grouped, even with no
     * aggregates.
     */
    private Expression groupBy;
    private final Set<Identifier> groupByColumns = new LinkedHashSet<>();
    private Expression having;
    private Document havingDocument;
    /**
     * Empty by default, so toPipeline can merge HAVING aggregates when there is no HAVING.
     */
    private Set<AggregateFunction> havingAggregates = Collections.emptySet();
    private Set<Identifier> havingColumns = Collections.emptySet();
    private boolean distinct;
    private Expression orderBy;
    /**
     * Null when the clause is absent; no $limit or $skip stage is added then.
     */
    private Long limit;
    private Long offset;

    public Query(String sql, ParserRuleContext stmt)
    {
        this.inner = null;

        if (stmt instanceof SelectCoreContext) {
            ExpressionVisitor visitor = new ExpressionVisitor(sql);
            for (ExprContext column : ((SelectCoreContext)stmt).exprList()) {
                Expression expr = (Expression)visitor.visit(column);
                columns.add(expr);
                // Only top-level aggregates are collected; for SELECT a, COUNT(*), COUNT(*) goes
                // into both lists and a only into columns.
                if (expr instanceof AggregateFunction) {
                    aggregates.add((AggregateFunction)expr);
                }
            }
        }
    }

    public Query(Query inner, String sql, ParserRuleContext stmt)
    {
        // Only inner is set here; every other part stays unset until the setters run.
        this.inner = inner;
    }

    /**
     * The name of the collection the query reads.
     */
    public String getCollection()
    {
        return inner != null ? inner.getCollection() : collection;
    }

    public void setFrom(ExpressionList from)
    {
        // Only the first FROM expression is read, and it must be an Identifier or the cast throws.
        collection = ((Identifier)from.getExpression(0)).getName();
    }

    public void setCondition(Expression condition)
    {
        this.condition = condition;
        // Translating here means an invalid condition throws from this setter rather than later
        // from toPipeline.
        conditionDocument = new WhereClause(this).translate(condition);
    }

    public void setAggregateCondition(Expression aggregateCondition)
    {
        this.aggregateCondition = aggregateCondition;
    }

    public void setWhere(Expression where)
    {
        this.where = where;
        whereDocument = new WhereClause(this).translate(where);
    }

    /**
     * True when an aggregate is selected.
     */
    public boolean hasAggregates()
    {
        // Only selected aggregates count; aggregates used only in HAVING or ORDER BY leave this
        // false.
        return !aggregates.isEmpty();
    }

    public void setGroupBy(Expression groupBy)
    {
        this.groupBy = groupBy;
        for (Expression column : ((ExpressionList)groupBy).getExpressions()) {
            if (!(column instanceof Identifier)) {
                // Rejects a computed term such as a + 1; the first-seen order kept by the set
                // becomes the key order in _id.
                throw new IllegalArgumentException("GROUP BY takes column names only: " + column);
            }
            groupByColumns.add((Identifier)column);
        }
    }

    public Set<Identifier> getGroupByColumns()
    {
        return groupByColumns;
    }

    /**
     * Translated at once, so an error in HAVING is found while parsing.
     */
    public void setHaving(Expression having)
    {
        this.having = having;
        // The translated result is not stored here; havingDocument is set only through
        // setHavingDocument.
        new HavingClause(this).translate(having);
    }

    public void setHavingDocument(Document havingDocument)
    {
        this.havingDocument = havingDocument;
    }

    public void setHavingAggregates(Set<AggregateFunction> havingAggregates)
    {
        this.havingAggregates = havingAggregates;
    }

    public void setHavingColumns(Set<Identifier> havingColumns)
    {
        this.havingColumns = havingColumns;
    }

    public void setDistinct(boolean distinct)
    {
        this.distinct = distinct;
    }

    public void setOrderBy(Expression orderBy)
    {
        this.orderBy = orderBy;
    }

    public void setLimit(Long limit)
    {
        this.limit = limit;
    }

    public void setOffset(Long offset)
    {
        this.offset = offset;
    }

    /**
     * The key under which $group keeps a grouped column in _id; keys may not hold dots.
     */
    static String groupKey(Identifier id)
    {
        // For example, a.b becomes a_b, so a grouped column a.b is held at _id.a_b.
        return id.getName().replace('.', '_');
    }

    /**
     * The aggregation pipeline: $match (WHERE), $group (GROUP BY, aggregates, DISTINCT), $match
     * (HAVING), $sort, $skip, $limit and $project (the selected columns).
     */
    public List<Document> toPipeline()
    {
        // A wrapping query passes its own WHERE document, OFFSET and LIMIT to the inner query;
        // otherwise the query uses its own.
        return inner != null
                ? inner.toPipeline(whereDocument, offset, limit)
                : toPipeline(whereDocument, offset, limit);
    }

    private List<Document> toPipeline(Document outerWhere, Long skip, Long count)
    {
        List<Document> pipeline = new ArrayList<>();
        if (conditionDocument != null) {
            pipeline.add(new Document("$match", conditionDocument));
        }

        // $group has to compute every aggregate used later, each once: the selected ones first,
        // then those in HAVING and ORDER BY.
        Set<AggregateFunction> groupAggregates = new LinkedHashSet<>(aggregates);
        groupAggregates.addAll(havingAggregates);
        List<OperatorExpression> terms = orderBy != null ? (List)((ExpressionList)orderBy).getExpressions() : List.of();
        for (OperatorExpression term : terms) {
            if (term.getOperands().get(0) instanceof AggregateFunction) {
                groupAggregates.add((AggregateFunction)term.getOperands().get(0));
            }
        }

        // Without GROUP BY, DISTINCT groups by the selected columns.
        List<Identifier> keys = new ArrayList<>(groupByColumns);
        // SELECT DISTINCT a, b FROM t has no GROUP BY and no aggregates, so a and b become the
        // group keys; when aggregates are present, DISTINCT adds no keys.
        if (groupBy == null && groupAggregates.isEmpty() && distinct) {
            for (Expression column : columns) {
                if (!(column instanceof Identifier)) {
                    throw new IllegalArgumentException("DISTINCT takes column names only: " + column);
                }
                keys.add((Identifier)column);
            }
        }
        boolean grouped = groupBy != null || distinct || !groupAggregates.isEmpty();

        if (grouped) {
            Document id = new Document();
            for (Identifier key : keys) {
                id.put(groupKey(key), "$" + key.getName());
            }
            // With no keys, _id is null and every document falls into one group, as in SELECT
            // COUNT(*) FROM t.
            Document group = new Document("_id", keys.isEmpty() ? null : id);
            for (AggregateFunction aggregate : groupAggregates) {
                group.put(aggregate.getAlias(), aggregate.toMongoExpression());
            }
            pipeline.add(new Document("$group", group));
            // HAVING filters groups, so its $match is added only to a grouped query.
            if (havingDocument != null) {
                pipeline.add(new Document("$match", havingDocument));
            }
        }
        if (outerWhere != null) {
            pipeline.add(new Document("$match", outerWhere));
        }
        if (!terms.isEmpty()) {
            Document sort = new Document();
            for (OperatorExpression term : terms) {
                Expression key = term.getOperands().get(0);
                if (!(key instanceof Identifier) && !(key instanceof AggregateFunction)) {
                    throw new IllegalArgumentException("ORDER BY takes column names and aggregates only: " + key);
                }
                // An aggregate sorts by its $group alias and a column by field(); any operator
                // other than DESC sorts ascending (1).
                sort.put(key instanceof AggregateFunction ? ((AggregateFunction)key).getAlias() : field((Identifier)key, keys, grouped),
                        term.getOperator().equals("DESC") ? -1 : 1);
            }
            pipeline.add(new Document("$sort", sort));
        }
        // $skip comes before $limit, so OFFSET 5 LIMIT 10 returns rows 6 to 15.
        if (skip != null) {
            pipeline.add(new Document("$skip", skip));
        }
        if (count != null) {
            pipeline.add(new Document("$limit", count));
        }

        Document project = new Document();
        for (Expression column : columns) {
            // An ungrouped '*' returns at once with no $project, which keeps whole documents;
            // columns listed before the '*' are not projected either. A '*' in a grouped query
            // reaches the last branch and throws.
            if (column instanceof Wildcard && !grouped) {
                return pipeline;
            }
            else if (column instanceof AggregateFunction) {
                project.put(((AggregateFunction)column).getAlias(), 1);
            }
            else if (column instanceof Identifier) {
                Identifier id = (Identifier)column;
                // In a grouped query a column is copied out of the group key, so a becomes
                // "$_id.a"; otherwise 1 keeps the field.
                project.put(id.getName(), grouped ? "$" + field(id, keys, true) : 1);
            }
            else {
                throw new IllegalArgumentException("Only columns, '*' and aggregates can be selected: " + column);
            }
        }
        // $project keeps _id unless it is excluded, so _id is dropped unless a selected column is
        // named _id.
        if (!project.containsKey("_id")) {
            project.put("_id", 0);
        }
        pipeline.add(new Document("$project", project));
        return pipeline;
    }

    /**
     * The field that holds a column at the end of grouping: its key in _id.
     */
    private String field(Identifier id, List<Identifier> keys, boolean grouped)
    {
        if (!grouped) {
            return id.getName();
        }
        for (Identifier key : keys) {
            if (key.equals(id) || key.matches(id)) {
                return "_id." + groupKey(key);
            }
        }
        // SELECT DISTINCT a FROM t ORDER BY b fails with "b must be selected with DISTINCT"; with
        // GROUP BY or an aggregate, the message names GROUP BY.
        throw new IllegalArgumentException(id + (groupBy != null || !distinct ? " must be present in GROUP BY" : " must be selected with DISTINCT"));
    }
}
