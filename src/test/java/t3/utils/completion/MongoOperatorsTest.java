/*
 * Checks the static completion lists in MongoOperators after they load. It looks at chosen entries
 * in each list (their types, signatures, rules, dialects and description JSON) and at
 * completionsByScope, which exposes the lists by scope key. The find helper looks up an entry by
 * name in a raw list and fails the test when none matches.
 */
package t3.utils.completion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bson.Document;
import org.junit.jupiter.api.Test;

import t3.dataman.gui.query.aggregation.AggregationStage;
import t3.utils.EnvironmentElement;
import t3.utils.ShellDialect;

class MongoOperatorsTest {

    private static EnvironmentElement find(List list, String name) {
        for (Object o : list) {
            EnvironmentElement e = (EnvironmentElement) o;
            if (e.getName().equals(name)) {
                return e;
            }
        }
        // fail always throws; its generic return type lets it stand as the return value.
        return fail("no entry " + name);
    }

    @Test
    void listsLoadWithTheirEntries() {
        assertEquals("shell-helper", find(MongoOperators.SHELL_HELPERS, "show dbs").getType());
        assertEquals("NumberLong(number?)", find(MongoOperators.BSON_FUNCTIONS, "NumberLong").getSignature());
        assertNotNull(find(MongoOperators.BSON_FUNCTIONS, "NumberDecimal").getPrimaryRule());

        // Query operators carry their keywords; every aggregation stage is listed with its definition.
        assertEquals(Set.of("find-query-operator"), find(MongoOperators.operators, "$eq").getOperators());
        assertEquals(Set.of("sort-query-operator"), find(MongoOperators.operators, "$natural").getOperators());
        Set<String> names = ((List<?>) MongoOperators.operators).stream()
                .map(o -> ((EnvironmentElement) o).getName()).collect(Collectors.toSet());
        // Every AggregationStage constant has to have its operator name among the operators.
        for (AggregationStage stage : AggregationStage.values()) {
            assertTrue(names.contains(stage.getOperatorName()), stage.name());
        }
        // A stage's description JSON has no link, a single DESCRIPTION element holding the stage
        // definition, and an empty signature.
        Document addFields = Document.parse(find(MongoOperators.operators, "$addFields").getFunctionDescriptionJson());
        assertNull(addFields.get("link"));
        assertEquals(List.of(new Document("type", "DESCRIPTION").append("value", AggregationStage.ADDFIELDS.getDefinition())),
                addFields.get("elements"));
        assertEquals("", addFields.get("signature"));

        EnvironmentElement today = find(MongoOperators.hashtagSuggestions, "#today");
        assertEquals("hashtag", today.getType());
        // The hashtag's description JSON holds its explanation text.
        assertTrue(today.getFunctionDescriptionJson().contains("Any time today."));

        // shellCompletions is keyed first by scope, then by method name, and gives a set of
        // strings for that method.
        assertEquals(Set.of("query-cursor", "prettyable"), MongoOperators.shellCompletions.get("collection").get("find"));

        // A help entry's documentation: link, (type, value) elements in order, then the signature.
        Document aggregate = Document.parse(find(MongoOperators.HELP_ENTRIES, "aggregate").getFunctionDescriptionJson());
        assertEquals("https://www.mongodb.com/docs/manual/reference/method/db.aggregate/", aggregate.get("link"));
        List<Document> elements = aggregate.getList("elements", Document.class);
        assertEquals(4, elements.size());
        assertEquals("DESCRIPTION", elements.get(0).get("type"));
        assertEquals("EXAMPLE", elements.get(3).get("type"));
        assertTrue(elements.get(3).getString("value").startsWith("use admin\ndb.aggregate(["));
        assertEquals("aggregate(pipeline, options?)", aggregate.get("signature"));

        // Dialect-restricted entries; unrestricted ones take every dialect.
        EnvironmentElement cloneDatabase = find(MongoOperators.HELP_ENTRIES, "cloneDatabase");
        // cloneDatabase is limited to the MONGO dialect and also carries a secondary rule.
        assertTrue(cloneDatabase.supportsDialect(ShellDialect.MONGO));
        assertFalse(cloneDatabase.supportsDialect(ShellDialect.MONGOSH));
        assertNotNull(cloneDatabase.getSecondaryRule());
        assertTrue(find(MongoOperators.HELP_ENTRIES, "addUser").supportsDialect(ShellDialect.MONGOSH));

        Map scopes = MongoOperators.completionsByScope;
        // These scope keys map to the very same list instances, not to copies.
        assertSame(MongoOperators.operators, scopes.get("operators"));
        assertSame(MongoOperators.hashtagSuggestions, scopes.get("hashtags"));
        assertSame(MongoOperators.HELP_ENTRIES, scopes.get("root.db"));
        // The root and root.sh scopes are read from the map itself; a root.sh entry can carry its
        // own link and dialect limit.
        assertEquals("connect(url, user?, password?)", find((List) scopes.get("root"), "connect").getSignature());
        EnvironmentElement distribution = find((List) scopes.get("root.sh"), "getShardedDataDistribution");
        assertEquals("https://www.mongodb.com/docs/manual/reference/operator/aggregation/shardedDataDistribution/",
                distribution.getFunctionDescription().get("link"));
        assertFalse(distribution.supportsDialect(ShellDialect.MONGO));
    }
}
