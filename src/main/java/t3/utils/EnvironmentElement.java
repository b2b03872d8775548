/*
 * Describes one named, typed entry with an optional signature, detail text, function description
 * document, two version rules and an optional set of allowed shell dialects. Every constructor
 * ends in the ten-argument one. The withPrimaryRule, withSecondaryRule and withDialects methods
 * return a new element built through it rather than changing this one. Label and JSON text come
 * either from values fixed at construction or from suppliers called on each request. The operator
 * set is the one part changed in place, through addOperator.
 */
package t3.utils;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import org.bson.Document;
import org.eclipse.jface.viewers.StyledString;

import t3.utils.connman.server.ServerRequirement;
import t3.utils.connman.server.ServerVersion;

public class EnvironmentElement {

    private final String name;
    private final String type;
    private final String functionSignature;
    private final String detail;
    private final ValueFilter primaryRule;
    private final ValueFilter secondaryRule;
    /**
     * Null means the element is not restricted to any dialect; see supportsDialect.
     */
    private final Set dialects;

    /**
     * Called again on every getStyledLabel call, and its result is cast to StyledString.
     */
    private final Supplier styledLabelSupplier;
    /**
     * Consulted by getFunctionDescriptionJson only when no function description was given.
     */
    private final Supplier jsonSupplier;

    private final Document functionDescription;
    private final String functionDescriptionJson;
    /**
     * Null until addOperator first accepts a keyword; it is left out of equals, hashCode and the
     * copies built by the with methods.
     */
    private Set operators;

    public EnvironmentElement(String name, String type) {
        this(name, type, "");
    }

    public EnvironmentElement(String name, String type, String functionSignature) {
        this(name, type, functionSignature, null, null, null, null, null, null, null);
    }

    public EnvironmentElement(String name, String type, Document functionDescription) {
        this(name, type, "", null, functionDescription, null, null, null, null, null);
    }

    /**
     * For labels and JSON computed on demand; the suppliers come in the opposite order from the
     * full constructor, which takes the label supplier first.
     */
    public EnvironmentElement(String name,
                              String type,
                              Supplier jsonSupplier,
                              Supplier styledLabelSupplier) {
        this(name, type, "", null, null, null, null, styledLabelSupplier, jsonSupplier, null);
    }

    public EnvironmentElement(String name, String type, String functionSignature, Document functionDescription) {
        this(name, type, functionSignature, null, functionDescription, null, null, null, null, null);
    }

    public EnvironmentElement(String name, String type, String functionSignature, String detail) {
        this(name, type, functionSignature, detail, null, null, null, null, null, null);
    }

    public EnvironmentElement(String name, String type, String functionSignature, String detail, Document functionDescription) {
        this(name, type, functionSignature, detail, functionDescription, null, null, null, null, null);
    }

    public EnvironmentElement(String name,
                              String type,
                              String functionSignature,
                              String detail,
                              Document functionDescription,
                              ValueFilter primaryRule,
                              Set dialects,
                              Supplier styledLabelSupplier,
                              Supplier jsonSupplier,
                              ValueFilter secondaryRule) {

        this.name = name;
        this.type = type;
        this.functionSignature = functionSignature;
        this.detail = detail;
        if (functionDescription == null) {
            this.functionDescription = null;
            this.functionDescriptionJson = null;
        } else {
            // Add the function signature to the description
            this.functionDescription = new Document(functionDescription);
            // Added after functionSignature is set, so an element made by the name, type and
            // Document constructor gets a "signature" entry of "".
            this.functionDescription.append("signature", this.functionSignature);

            // Cache the json description as a string
            this.functionDescriptionJson = this.functionDescription.toJson();
        }
        this.primaryRule = primaryRule;
        this.dialects = dialects;
        this.styledLabelSupplier = styledLabelSupplier;
        this.jsonSupplier = jsonSupplier;
        this.secondaryRule = secondaryRule;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns null without a supplier, otherwise whatever a fresh supplier call produces.
     */
    public StyledString getStyledLabel() {
        if (styledLabelSupplier != null) {
            return (StyledString) styledLabelSupplier.get();
        }
        return null;
    }

    public String getType() {
        return this.type;
    }

    public String getSignature() {
        return this.functionSignature;
    }

    public String getDetail() {
        return this.detail;
    }

    public Document getFunctionDescription() {
        return this.functionDescription;
    }

    /**
     * Precedence is the cached description JSON, then the supplier, then null.
     */
    public String getFunctionDescriptionJson() {
        if (functionDescriptionJson != null) {
            return functionDescriptionJson;
        } else if (jsonSupplier != null) {
            return (String) jsonSupplier.get();
        } else {
            return null;
        }
    }

    public EnvironmentElement withPrimaryRule(ServerRequirement requirement) {
        return withPrimaryRule(requirement, null, null);
    }

    public EnvironmentElement withPrimaryRule(ServerVersion minVersion, ServerVersion maxVersion) {
        return withPrimaryRule(null, minVersion, maxVersion);
    }

    /**
     * The new ValueFilter is given this element, not the returned copy; the copy keeps the current
     * secondary rule and dialects.
     */
    public EnvironmentElement withPrimaryRule(ServerRequirement requirement, ServerVersion minVersion, ServerVersion maxVersion) {
        return new EnvironmentElement(name, type, functionSignature, detail, functionDescription, new ValueFilter(this, requirement, minVersion, maxVersion), dialects, styledLabelSupplier, jsonSupplier, secondaryRule);
    }

    public ValueFilter getPrimaryRule() {
        return primaryRule;
    }

    public EnvironmentElement withSecondaryRule(ServerRequirement requirement) {
        return withSecondaryRule(requirement, null, null);
    }

    public EnvironmentElement withSecondaryRule(ServerVersion minVersion, ServerVersion maxVersion) {
        return withSecondaryRule(null, minVersion, maxVersion);
    }

    public EnvironmentElement withSecondaryRule(ServerRequirement requirement, ServerVersion minVersion, ServerVersion maxVersion) {
        // Mirrors withPrimaryRule: only the secondary rule is replaced, and the filter again
        // receives this element.
        return new EnvironmentElement(name, type, functionSignature, detail, functionDescription, primaryRule, dialects, styledLabelSupplier, jsonSupplier, new ValueFilter(this, requirement, minVersion, maxVersion));
    }

    public ValueFilter getSecondaryRule() {
        return secondaryRule;
    }

    public EnvironmentElement withDialects(ShellDialect... dialects) {
        // Set.of throws on a null or repeated dialect; with no arguments the set is empty, so
        // supportsDialect then rejects every dialect, unlike the null set of an unrestricted
        // element.
        return new EnvironmentElement(name, type, functionSignature, detail, functionDescription, primaryRule, Set.of(dialects), styledLabelSupplier, jsonSupplier, secondaryRule);
    }

    public boolean supportsDialect(ShellDialect dialect) {
        // For example, after withDialects(ShellDialect.MONGOSH), MONGOSH is accepted and MONGO
        // rejected.
        return dialects == null || dialects.contains(dialect);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so detail, rules, dialects, suppliers and operators
        // never affect equality or hashing.
        return Objects.hash(name, type, functionDescription, functionSignature);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other == null) || (getClass() != other.getClass())) {
            return false;
        } else {
            EnvironmentElement otherElement = (EnvironmentElement) other;
            return (Objects.equals(name, otherElement.getName()) &&
                    Objects.equals(type, otherElement.getType()) &&
                    Objects.equals(functionDescription, otherElement.getFunctionDescription()) &&
                    Objects.equals(functionSignature, otherElement.getSignature()));
        }
    }

    @Override
    public String toString() {
        return "EnvironmentElement{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", functionSignature='" + functionSignature + '\'' +
                ", functionDescription=" + functionDescription +
                '}';
    }

    public static boolean isOperatorKeyword(String name) {
        return name.equals("find-query-operator") ||
                name.equals("projection-query-operator") ||
                name.equals("sort-query-operator");
    }

    /**
     * Mutates and returns this element for chaining; the keyword is kept only when the type is
     * "operator" and isOperatorKeyword accepts it, so addOperator("sort-query-operator") on a
     * "function" element changes nothing. Repeats are absorbed by the set.
     */
    public EnvironmentElement addOperator(String operator) {
        if (type.equals("operator") && isOperatorKeyword(operator)) {
            if (operators == null) {
                operators = new HashSet<>();
            }
            operators.add(operator);
        }
        return this;
    }

    /**
     * Returns the live set itself, or null when nothing was ever added.
     */
    public Set getOperators() {
        return operators;
    }

}
