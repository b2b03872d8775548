/*
 * Tests that SQL text given to SqlQueryParser becomes a MongoDB aggregation pipeline of Document
 * stages, and that unsupported statements and bad clauses are refused with messages that give a
 * line and column. Expected pipelines are written as JSON strings, so key order inside each stage
 * and the order of stages are both checked. The helper pipeline builds a whole pipeline as one
 * string, and refusal captures the message of any runtime error the parser throws.
 */
package t3.utils.sql.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.bson.Document;
import org.junit.jupiter.api.Test;

import t3.utils.sql.mongo.parser.SqlSyntaxException;

class SqlQueryParserTest
{
    /**
     * Joins the JSON of each stage with ", ". A clause absent from the SQL adds no stage, so the
     * expected string lists only the stages the query needs.
     */
    private static String pipeline(String sql)
    {
        return SqlQueryParser.parse(sql).toPipeline().stream().map(Document::toJson).collect(Collectors.joining(", "));
    }

    private static String refusal(String sql)
    {
        // Accepts any RuntimeException, so these checks rest on the message text, not the
        // exception type. Most callers use startsWith, which leaves the text after the location
        // free to change.
        return assertThrows(RuntimeException.class, () -> SqlQueryParser.parse(sql)).getMessage();
    }

    @Test
    void selectWithWhereOrderLimitOffset()
    {
        Query query = SqlQueryParser.parse(
                "SELECT name, age FROM people WHERE age > 30 AND name LIKE 'A%' ORDER BY age DESC LIMIT 5 OFFSET 2");
        assertEquals("people", query.getCollection());
        List<Document> stages = query.toPipeline();
        // LIKE 'A%' becomes an anchored regex with option i, and both AND operands share a single
        // $match stage.
        assertEquals("{\"$match\": {\"$and\": [{\"age\": {\"$gt\": 30}}, {\"name\": {\"$regularExpression\": "
                + "{\"pattern\": \"^A.*$\", \"options\": \"i\"}}}]}}", stages.get(0).toJson());
        // The expected order is $sort, $skip, $limit, $project even though the SQL puts LIMIT 5
        // before OFFSET 2. Skipping 2 and then taking 5 yields rows 3 to 7. _id is dropped because
        // it was not selected.
        assertEquals("{\"$sort\": {\"age\": -1}}, {\"$skip\": 2}, {\"$limit\": 5}, {\"$project\": {\"name\": 1, \"age\": 1, \"_id\": 0}}",
                stages.subList(1, stages.size()).stream().map(Document::toJson).collect(Collectors.joining(", ")));
    }

    @Test
    void groupByHavingAndDistinct()
    {
        // Aggregates are keyed by their SQL text, such as "COUNT(*)". HAVING becomes a $match
        // placed after $group, and the projection reads the grouped column back from "$_id.city".
        assertEquals("{\"$group\": {\"_id\": {\"city\": \"$city\"}, \"COUNT(*)\": {\"$sum\": 1}, \"AVG(age)\": {\"$avg\": \"$age\"}}}, "
                        + "{\"$match\": {\"COUNT(*)\": {\"$gt\": 1}}}, "
                        + "{\"$project\": {\"city\": \"$_id.city\", \"COUNT(*)\": 1, \"AVG(age)\": 1, \"_id\": 0}}",
                pipeline("SELECT city, COUNT(*), AVG(age) FROM people GROUP BY city HAVING COUNT(*) > 1"));
        // DISTINCT is expressed as a $group on the selected column with no accumulators.
        assertEquals("{\"$group\": {\"_id\": {\"city\": \"$city\"}}}, {\"$project\": {\"city\": \"$_id.city\", \"_id\": 0}}",
                pipeline("SELECT DISTINCT city FROM people"));
        // HAVING aggregates that are not selected are grouped too; a grouped column is read from _id.
        assertEquals("{\"$group\": {\"_id\": {\"city\": \"$city\"}, \"STDEV(age)\": {\"$stdDevSamp\": \"$age\"}}}, "
                        + "{\"$match\": {\"$and\": [{\"_id.city\": {\"$ne\": \"x\"}}, {\"STDEV(age)\": {\"$gte\": 2.5}}]}}, "
                        + "{\"$sort\": {\"_id.city\": 1}}, {\"$project\": {\"city\": \"$_id.city\", \"_id\": 0}}",
                pipeline("SELECT city FROM people GROUP BY city HAVING city <> 'x' AND STDEV(age) >= 2.5 ORDER BY city"));
    }

    @Test
    void datesCompareWithDates() throws Exception
    {
        Document match = (Document)SqlQueryParser.parse("SELECT name FROM people WHERE born > DATE('2020-01-31')")
                .toPipeline().get(0).get("$match");
        // DATE('2020-01-31') must equal that day at midnight as SimpleDateFormat reads it in the
        // default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-31"), ((Document)match.get("born")).get("$gt"));

        // The constant is on the left here, so <= is flipped to $gte on born.
        match = (Document)SqlQueryParser.parse("SELECT name FROM people WHERE ISODATE('2020-01-31T10:00:00.000') <= born")
                .toPipeline().get(0).get("$match");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-01-31 10:00"), ((Document)match.get("born")).get("$gte"));
    }

    @Test
    void refusals()
    {
        // Locations are 1-based line and column of the token where the refused part begins.
        assertTrue(refusal("WITH x AS (SELECT a FROM t) SELECT a FROM x").startsWith("WITH clause is not supported at line 1, column 1"));
        assertTrue(refusal("SELECT a FROM t UNION SELECT b FROM u").startsWith("Compound SELECT is not supported"));
        // Column 25 is where EXCEPT begins, because "SELECT a FROM t LIMIT 1 " is 24 characters
        // long.
        assertTrue(refusal("SELECT a FROM t LIMIT 1 EXCEPT SELECT b FROM u").startsWith("Compound SELECT is not supported at line 1, column 25"));
        // Each pair is a statement and the name its message must start with. Trailing LIMIT, ORDER
        // BY or ";" still produce a refusal at column 1.
        String[][] statements = {
                {"UPDATE people SET age = 1", "UPDATE"}, {"UPDATE people SET age = 1 LIMIT 2", "UPDATE"},
                {"INSERT INTO people VALUES (1)", "INSERT/REPLACE"}, {"REPLACE INTO people VALUES (1)", "INSERT/REPLACE"},
                {"DELETE FROM people", "DELETE"}, {"DELETE FROM people ORDER BY a LIMIT 1", "DELETE"},
                {"ALTER TABLE t ADD c", "ALTER TABLE"}, {"ANALYZE", "ANALYZE"}, {"ATTACH 'f' AS d", "ATTACH"},
                {"BEGIN", "BEGIN"}, {"END", "COMMIT/END"}, {"CREATE UNIQUE INDEX i ON t(a)", "CREATE INDEX"},
                {"CREATE TEMP TABLE t (a)", "CREATE TABLE"}, {"CREATE TRIGGER x AFTER INSERT ON t BEGIN END", "CREATE TRIGGER"},
                {"CREATE VIEW v AS SELECT a FROM t", "CREATE VIEW"}, {"CREATE VIRTUAL TABLE v USING m", "CREATE VIRTUAL TABLE"},
                {"DETACH d", "DETACH"}, {"DROP INDEX i", "DROP INDEX"}, {"DROP TABLE t", "DROP TABLE"},
                {"DROP TRIGGER x", "DROP TRIGGER"}, {"DROP VIEW v", "DROP VIEW"}, {"PRAGMA p", "PRAGMA"}, {"REINDEX", "REINDEX"},
                {"RELEASE s", "RELEASE"}, {"ROLLBACK", "ROLLBACK"}, {"SAVEPOINT s", "SAVEPOINT"}, {"VACUUM;", "VACUUM"}};
        for (String[] statement : statements) {
            // Unlike refusal, this requires the UnsupportedSqlException type itself. The message
            // is passed as the failure text so a mismatch shows what was thrown.
            UnsupportedSqlException e = assertThrows(UnsupportedSqlException.class, () -> SqlQueryParser.parse(statement[0]));
            assertTrue(e.getMessage().startsWith(statement[1] + " is not supported at line 1, column 1"), e.getMessage());
        }

        assertTrue(refusal("CREATE TRIGGER tr AFTER DELETE ON staff BEGIN INSERT INTO log VALUES (old.name); END")
                .startsWith("CREATE TRIGGER is not supported at line 1, column 1"));
        assertTrue(refusal("SELECT 1").startsWith("FROM clause must be present"));
        // A grouped query may select only grouped columns or aggregates, so v is refused.
        assertTrue(refusal("SELECT v, COUNT(*) FROM t GROUP BY c").startsWith("v must be present in GROUP BY at line 1, column 1"));
        assertTrue(refusal("SELECT DISTINCT c FROM t ORDER BY v").startsWith("v must be selected with DISTINCT at line 1, column 1"));
        assertTrue(refusal("SELECT DISTINCT 'k' FROM t").startsWith("DISTINCT takes column names only: 'k' at line 1, column 1"));
        assertTrue(refusal("SELECT city FROM people GROUP BY city HAVING age > 3").startsWith("age must be present in GROUP BY"));
        assertTrue(refusal("SELECT a FROM t LIMIT 'x'").startsWith("LIMIT must be a number"));
        assertTrue(refusal("SELECT a FROM t LIMIT 1 OFFSET 'x'").startsWith("OFFSET must be a number"));
        // "SELECT a FROM t LIMIT " is 22 characters long, so b at column 23 is reported as the
        // non-constant.
        assertTrue(refusal("SELECT a FROM t LIMIT b").startsWith("A constant value is expected at line 1, column 23"));
        assertEquals("argument to AVG must be an identifier at line 1, column 8: AVG(1)", refusal("SELECT AVG(1) FROM t"));
        assertEquals("Syntax error at line 3, column 10: unexpected \">\"",
                assertThrows(SqlSyntaxException.class, () -> SqlQueryParser.parse("SELECT a\nFROM t\nWHERE a >> 1")).getMessage());
        // At end of input the column is one past the last character: the statement is 21
        // characters long, giving column 22.
        assertEquals("Syntax error at line 1, column 22: unexpected end of statement",
                assertThrows(SqlSyntaxException.class, () -> SqlQueryParser.parse("SELECT a FROM t WHERE")).getMessage());
    }

    @Test
    void limitWithAndWithoutOffset()
    {
        // Without OFFSET no $skip stage is produced.
        assertEquals("{\"$limit\": 3}, {\"$project\": {\"a\": 1, \"_id\": 0}}", pipeline("SELECT a FROM t LIMIT 3"));
        // A fraction is cut off.
        assertEquals("{\"$skip\": 1}, {\"$limit\": 2}", pipeline("SELECT * FROM t LIMIT 2.9 OFFSET 1"));
    }

    @Test
    void conditionRules()
    {
        // NOT becomes $nor, OR $or; a constant on the left swaps the comparison.
        assertEquals("{\"$match\": {\"$nor\": [{\"$or\": [{\"a\": {\"$eq\": 1}}, {\"b\": {\"$lt\": \"x\"}}]}]}}",
                pipeline("SELECT * FROM t WHERE NOT (a == 1 OR 'x' > b)"));
        // A column compared with another column cannot be written as a single field condition, so
        // it is refused.
        assertTrue(refusal("SELECT a FROM t WHERE a = b").startsWith("WHERE clause must compare a column with a constant"));
        assertTrue(refusal("SELECT a FROM t WHERE a LIKE 3").startsWith("LIKE pattern must be a string"));
        assertTrue(refusal("SELECT a FROM t WHERE COUNT(*) > 1").startsWith("WHERE clause may not use an aggregate"));
        assertTrue(refusal("SELECT a FROM t WHERE a").startsWith("WHERE clause must be a condition"));
        // A quoted identifier starting with $ would read as an operator name in a MongoDB filter,
        // so it is refused as a field.
        assertTrue(refusal("SELECT a FROM t WHERE \"$where\" = 1").startsWith("Invalid field name in WHERE clause"));
        // Negative constants keep their sign and kind: -10 stays an integer and -1.5 a decimal.
        assertEquals("{\"$match\": {\"$or\": [{\"a\": {\"$lt\": -10}}, {\"b\": {\"$gte\": -1.5}}]}}",
                pipeline("SELECT * FROM t WHERE a < -10 OR b >= -1.5"));
    }
}
