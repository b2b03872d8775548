/*
 * Checks EnvironmentElement's with-methods, which return copies, along with the keyword filter of
 * addOperator, equality, and the description JSON. Because the with-methods return new elements
 * and leave the receiver unchanged, one base element is used to derive several variants, and each
 * is checked against it.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.bson.Document;
import org.junit.jupiter.api.Test;

import t3.utils.connman.server.ServerVersion;

class EnvironmentElementTest {

    @Test
    void withMethodsReturnCopiesAndLeaveTheOriginal() {
        // addOperator changes this element in place and returns it; find-query-operator is one of
        // the keywords it keeps.
        EnvironmentElement element = new EnvironmentElement("$in", "operator", new Document("link", null))
                .addOperator("find-query-operator");

        EnvironmentElement primary = element.withPrimaryRule(ServerVersion.of(3, 4, 0), null);
        EnvironmentElement secondary = element.withSecondaryRule(ServerVersion.of(4, 2, 0));
        // This copy is made from primary, so it inherits the primary rule.
        EnvironmentElement mongoOnly = primary.withDialects(ShellDialect.MONGO);

        assertNotSame(element, primary);
        assertNull(element.getPrimaryRule());
        assertNotNull(primary.getPrimaryRule());
        assertNull(element.getSecondaryRule());
        assertNotNull(secondary.getSecondaryRule());
        assertNull(secondary.getPrimaryRule());
        // Rules carry over to later copies; operators do not.
        assertNotNull(mongoOnly.getPrimaryRule());
        // primary was copied from element after the keyword was added, yet it has no operators.
        assertNull(primary.getOperators());
        assertEquals(Set.of("find-query-operator"), element.getOperators());

        // An element with no withDialects call supports every dialect, while an empty withDialects
        // call supports none.
        assertTrue(primary.supportsDialect(ShellDialect.MONGOSH));
        assertTrue(mongoOnly.supportsDialect(ShellDialect.MONGO));
        assertFalse(mongoOnly.supportsDialect(ShellDialect.MONGOSH));
        assertFalse(primary.withDialects().supportsDialect(ShellDialect.MONGO));
    }

    @Test
    void addOperatorKeepsOnlyTheThreeKeywordsOnOperators() {
        EnvironmentElement operator = new EnvironmentElement("$meta", "operator");
        // update-operator is not a kept keyword, so the set stays null.
        assertNull(operator.addOperator("update-operator").getOperators());
        // Accepted keywords return the same element, so calls can be chained.
        assertSame(operator, operator.addOperator("projection-query-operator").addOperator("sort-query-operator"));
        assertEquals(Set.of("projection-query-operator", "sort-query-operator"), operator.getOperators());

        EnvironmentElement function = new EnvironmentElement("find", "function", "find()");
        // A function-type element keeps no keywords, not even one that operators accept.
        assertNull(function.addOperator("find-query-operator").getOperators());
    }

    @Test
    void equalityUsesNameTypeDescriptionAndSignature() {
        Document doc = new Document("link", "x");
        EnvironmentElement a = new EnvironmentElement("count", "function", "count()", "detail a", doc);
        EnvironmentElement b = new EnvironmentElement("count", "function", "count()", "detail b", doc)
                .withDialects(ShellDialect.MONGO);
        // The detail text and the dialects do not count for equality, and hashCode agrees with
        // that.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        // Each of these differs from a in exactly one of signature, type, description document or
        // name.
        assertNotEquals(a, new EnvironmentElement("count", "function", "count(query)", "detail a", doc));
        assertNotEquals(a, new EnvironmentElement("count", "method", "count()", "detail a", doc));
        assertNotEquals(a, new EnvironmentElement("count", "function", "count()", "detail a", new Document("link", "y")));
        assertNotEquals(a, new EnvironmentElement("size", "function", "count()", "detail a", doc));
    }

    @Test
    void descriptionJsonAddsTheSignatureAndFallsBackToTheSupplier() {
        EnvironmentElement described = new EnvironmentElement("f", "function", "f(x)",
                new Document("signature", "old").append("link", "l"));
        // The signature in the description document is replaced by the element's own signature,
        // f(x), and the other keys are kept.
        assertEquals(new Document("signature", "f(x)").append("link", "l"),
                Document.parse(described.getFunctionDescriptionJson()));

        // With no description document, the first supplier's string is returned as it is.
        EnvironmentElement supplied = new EnvironmentElement("g", "function", () -> "{\"a\": 1}", () -> null);
        assertEquals("{\"a\": 1}", supplied.getFunctionDescriptionJson());
        // An element built from only a name and a type has no description JSON.
        assertNull(new EnvironmentElement("h", "function").getFunctionDescriptionJson());
    }
}
