package t3.utils.document;

import com.google.common.collect.Lists;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.math3.util.Pair;
import org.pmw.tinylog.Logger;

import t3.utils.TextUtils;
import t3.utils.Visitor;
import t3.utils.ar.Metadata;
import t3.utils.y.TextSerializer;

/**
 * A typed field node in a document tree.
 *
 *
 */
public class FieldNode {
    /**
     * Path segment that marks the root.
     */
    public static final String bPv = "$";

    /**
     * Dynamic extensions.
     */
    private Map bPw = null;
    /**
     * The data type of this node.
     */
    protected FieldType type;
    /**
     * The name of this field.
     */
    protected String name;
    /**
     * The associated data.
     */
    protected Object value;
    /**
     * Binding context.
     */
    protected Binding bPx = null;

    protected FieldNode bPy = null;       // parent node
    protected boolean bPz = false;        // repeatable flag
    protected boolean La = false;         // required flag
    protected String bgZ = "";            // label
    protected ObjectNode bPA = null;      // reference

    private ComparisonMode bPB = ComparisonMode.IDENTICAL;   // comparison mode
    /**
     * Attached metadata.
     */
    private Metadata bPC;
    private boolean bPD;                  // marked flag
    private FieldNode bPE;                // owner node

    /**
     * Returns this node's type, name and value as a Map.
     * @return a Map with the type, name and value
     */
    public Map toMap() {
        // Insertion order is kept, so the map always lists type, name and value in that order. The
        // type is stored as its description, so fromMap can rebuild it only if
        // FieldType.fromString accepts that form.
        Map map = new LinkedHashMap();
        map.put( "type", type.getDescription() );
        map.put( "name", name );
        map.put( "value", value );
        return map;
    }

    /**
     * Creates a FieldNode from a Map holding a type, name and value.
     * @param map
     * @return a new FieldNode
     */
    public static FieldNode fromMap( Map map ) {
        // Only type, name and value are restored; parent, binding, flags, label and extensions
        // start at their defaults.
        FieldType type = FieldType.fromString( (String) map.get( "type" ) );
        String name = (String) map.get( "name" );
        Object value = map.get( "value" );
        return new FieldNode( name, type, value );
    }

    /**
     * Creates a new FieldNode instance.
     *
     * @param name
     * @param type
     */
    public FieldNode( String name, FieldType type ) {
        this.name = name;
        this.type = type;
    }

    /**
     * Creates a new FieldNode instance.
     *
     * @param name
     * @param type
     * @param value
     */
    public FieldNode( String name, FieldType type, Object value ) {
        this( name, type );
        this.value = value;
    }

    /**
     * Creates a new FieldNode instance with a parent.
     */
    public FieldNode( FieldNode parent, String name, FieldType type ) {
        this.bPy = parent;
        this.name = name;
        this.type = type;
    }

    /**
     * Creates a new FieldNode instance with a parent and a value.
     */
    public FieldNode( FieldNode parent, String name, FieldType type, Object value ) {
        this.bPy = parent;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    /**
     * Sets the parent node.
     */
    public void setParent( FieldNode parent ) {
        this.bPy = parent;
    }

    /**
     * Finds an extension.
     */
    public Optional findExtension( Class c ) {
        // Before the first put or compute the map is null, and every lookup is empty.
        return Optional.ofNullable( bPw != null ? bPw.get( c ) : null );
    }

    /**
     * Locates an extension in this node (if any) or an ancestor, or none if not found.
     *
     * @param c
     * @return an extension
     */
    public Optional findExtensionInAncestors( Class c ) {
        // lookup the parent stack for an instance
        for ( FieldNode node = this; node != null; node = node.getParent() ) {
            // The nearest node wins. This node is checked first, so its own extension hides one of
            // the same class on an ancestor.
            Optional extension = node.findExtension( c );
            if ( extension.isPresent() ) return extension;
        }
        return Optional.empty();
    }

    /**
     * Gets an extension or creates a new one by invoking the given supplier.
     */
    public Object computeExtension( Class c, Supplier supplier ) {
        // The map is a ConcurrentHashMap, so computeIfAbsent runs the supplier at most once per
        // key, even under concurrent calls. If the supplier returns null, nothing is stored and
        // null is returned.
        ensureExtensionMap();
        return bPw.computeIfAbsent( c, cls -> supplier.get() );
    }

    public void putExtension( Class c, Object o ) {
        // ConcurrentHashMap rejects null keys and values, so a null class or extension throws
        // NullPointerException here.
        ensureExtensionMap();
        bPw.put( c, o );
    }

    /**
     * Synchronized so that two threads adding the first extension cannot each install a separate
     * map and lose each other's entries.
     */
    private synchronized void ensureExtensionMap() {
        if ( bPw == null ) bPw = new ConcurrentHashMap();
    }

    /**
     * Gets the type.
     * @return a FieldType enum value
     */
    public FieldType getFieldType() {
        return this.type;
    }

    public void setType( FieldType type ) {
        this.type = type;
    }

    /**
     * Gets the value.
     * @return the value
     */
    public Object getValue() {
        return this.value;
    }

    /**
     * Double-dispatch visitor.
     */
    public Object visit( Visitor visitor ) {
        return visitor.visit( this );
    }

    /**
     * Sets the value.
     * @param value
     */
    public void setValue( Object value ) {
        this.value = value;
    }

    /**
     * Gets the name.
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the name.
     * @param name
     */
    public void setName( String name ) {
        this.name = name;
    }

    /**
     * Gets the parent.
     * @return the parent
     */
    public FieldNode getParent() {
        return this.bPy;
    }

    /**
     * Gets the root node.
     */
    public FieldNode getRoot() {
        FieldNode node = this;
        while ( node != null && node.getParent() != null ) {
            // When the walk reaches this node's own parent, it continues through that parent's
            // binding, if it has one other than itself, rather than its parent.
            Binding binding = node == bPy ? node.getBinding() : null;
            node = binding != null && binding != node ? binding : node.getParent();
        }
        return node;
    }

    public boolean isSyntheticRoot() {
        return false;
    }

    /**
     * Determines whether the given node is an ancestor of this one.
     *
     * @return true if the given node is an ancestor of this one
     */
    public boolean hasAncestor( FieldNode ancestor ) {
        // search the ancestor tree
        FieldNode node = this.bPy;
        // The walk starts at the parent, so a node is never its own ancestor. Nodes are compared
        // by identity, and bindings are not followed, unlike in getRoot.
        while ( node != null ) {
            if ( node == ancestor ) {
                return true;
            }
            node = node.bPy;
        }

        return false;
    }

    /**
     * Counts the child nodes.
     */
    public int countChildren() {
        return 0;
    }

    /**
     * Gets the child node by name.
     */
    public FieldNode getChild( String name ) {
        return null;
    }

    public Collection getSiblings() {
        Collection siblings = new ArrayList();
        // This requires a parent, because bPy is dereferenced without a null check. Null entries
        // and this very instance (by identity) are left out, so an equal but distinct node is
        // still returned.
        for ( FieldNode parentChild : (List<FieldNode>) bPy.getChildren() ) {
            if ( parentChild == null || parentChild == this ) continue;
            siblings.add( parentChild );
        }
        return siblings;
    }

    public boolean isRepeatable() {
        return bPz;
    }

    public void setRepeatable( boolean repeatable ) {
        this.bPz = repeatable;
    }

    public boolean isRequired() {
        return La;
    }

    public void setRequired( boolean required ) {
        this.La = required;
    }

    public String getLabel() {
        return bgZ;
    }

    public void setLabel( String label ) {
        this.bgZ = label;
    }

    public Binding getBinding() {
        return bPx;
    }

    public Object getBindingLower() {
        return bPx != null ? bPx.getLowerBound() : null;
    }

    public Object getBindingUpper() {
        return bPx != null ? bPx.getUpperBound() : null;
    }

    /**
     * Evaluates the binding expression and returns its value.
     * @param visitor
     * @return a value
     */
    public Object resolveBinding( Visitor visitor ) {
        Binding binding = this.bPx;
        return binding != null ? binding.evaluate( visitor ) : null;
    }

    /**
     * Returns the path from the root node as a dot delimited string.
     */
    public String getPath() {
        // This node's name must not be null, because StringBuilder rejects a null string. For
        // example, root "a" with child "b" and grandchild "c" gives "a.b.c" for the grandchild.
        StringBuilder path = new StringBuilder( this.name );
        FieldNode node = this.bPy;
        while ( node != null ) {
            // The walk stops at the first Binding ancestor and leaves its name out, so the path is
            // relative to the binding.
            if ( node instanceof Binding ) break;

            // insert the node name separated by a dot
            path.insert( 0, '.' );
            path.insert( 0, node.name );
            node = node.bPy;
        }
        return path.toString();
    }

    /**
     * Returns the path from the root node as an ordered list of field names.
     */
    public List getPathSegments() {
        List names = new ArrayList();
        names.add( this.name );
        FieldNode node = this.bPy;
        while ( node != null ) {
            // Same walk as getPath, returning the names root first. A Binding ancestor and
            // everything above it are left out.
            if ( node instanceof Binding ) break;

            // insert the node name at the front
            names.add( 0, node.name );
            node = node.bPy;
        }
        return names;
    }

    /**
     * Returns the path from the root node as an ordered list of nodes.
     */
    public List getPathNodes() {
        List nodes = new ArrayList();
        nodes.add( this );
        FieldNode node = this.bPy;
        while ( node != null ) {
            // Same walk as getPath, returning the nodes root first with this node last.
            if ( node instanceof Binding ) break;

            // insert the node at the front
            nodes.add( 0, node );
            node = node.bPy;
        }
        return nodes;
    }

    /**
     * Returns true if this field is the immediate child of the root node in the document.
     */
    public boolean isChildOfDocument() {
        return bPy != null && bPy.getFieldType() == FieldType.DOCUMENT;
    }

    /**
     * Returns true only if the binding path is equal to this path.
     */
    public boolean isBindingPath() {
        // The target path is compared with getPath by exact string equality. No "$" segments are
        // skipped and no other normalization is applied.
        String path = getPath();
        if ( getBinding() == null ) return false;

        String bindingPath = getBinding().getTargetPath();
        return path.equals( bindingPath );
    }

    /**
     * Returns true if this field is the immediate child of an array node in the document.
     */
    public boolean isChildOfArray() {
        return bPy != null && bPy.getFieldType() == FieldType.ARRAY;
    }

    public ObjectNode getReference() {
        return bPA;
    }

    public ComparisonMode getComparison() {
        return bPB;
    }

    public void setComparison( ComparisonMode comparison ) {
        this.bPB = comparison;
    }

    public Metadata getMetadata() {
        return bPC;
    }

    public void setMetadata( Metadata metadata ) {
        this.bPC = metadata;
    }

    /**
     * Sets the comparison mode.
     * @param comparison
     */
    public void resetComparison( ComparisonMode comparison ) {
        this.bPB = comparison;
    }

    public FieldNode getOwner() {
        return bPE;
    }

    public void setOwner( FieldNode owner ) {
        this.bPE = owner;
    }

    public boolean isMarked() {
        return bPD;
    }

    public void setMarked( boolean marked ) {
        this.bPD = marked;
    }

    /**
     * Resolves the given list of path nodes, starting at the given index.
     */
    public FieldNode resolvePath( List path, int index ) {
        return resolvePathRange( path, index, path.size() );
    }

    /**
     * Resolves the given list of path nodes between the lower and upper index.
     */
    public FieldNode resolvePathRange( List path, int lower, int upper ) {
        // A null path resolves to this node, as does an empty range (lower at or past upper).
        if ( path == null ) return this;

        FieldNode found = this;
        // The upper bound is clamped to the list size. For example, lower 1 and upper 10 on a
        // three-node path visit indexes 1 and 2 only.
        int end = Math.min( path.size(), upper );

        for ( int i = lower; i < end; i++ ) {
            FieldNode seg = (FieldNode) path.get( i );
            // ContainerNode is tested first, so a node that is both uses getChild. Any other node
            // has no children and ends the walk with null.
            if ( found instanceof ContainerNode ) {
                found = found.getChild( seg.name );
            }
            else if ( found instanceof ObjectNode ) {
                found = ((ObjectNode) found).getMember( seg.name );
            }
            else {
                found = null;
            }

            // if not found or type mismatch, bail out
            if ( found == null || found.getFieldType() != seg.type ) {
                // A segment must match both name and field type; a name hit with another type
                // counts as not found.
                return null;
            }
        }
        return found;
    }

    /**
     * Retrieves a FieldNode at the given fully qualified path.
     * <p/>
     * Root segments are skipped.
     *
     * @param segments
     * @return a FieldNode, or null if not found
     */
    public FieldNode resolveSegments( List segments ) {
        // Unlike resolvePathRange, segments match by name only; field types are not checked.
        if ( segments.isEmpty() ) return this;

        // walk down the path, if found
        FieldNode found = this;
        for ( int i = 0; i < segments.size(); i++ ) {
            // A "$" segment is skipped wherever it appears, not only at the front, so "$.a.b" and
            // "a.$.b" both resolve a, then b. A null segment throws NullPointerException on the
            // equals call.
            String segment = (String) segments.get( i );
            // skip root segment
            if ( segment.equals( bPv ) ) continue;

            // advance
            if ( found instanceof ContainerNode ) {
                found = found.getChild( segment );
            }
            else if ( found instanceof ObjectNode ) {
                found = ((ObjectNode) found).getMember( segment );
            }
            else {
                found = null;
            }

            // abort if null
            if ( found == null ) {
                // Stops at the first missing segment and returns null.
                break;
            }
        }

        return found;
    }

    /**
     * Retrieves a FieldNode at the given path.
     * <p/>
     * The path is dot delimited and may be absolute.  Root segments are skipped.
     *
     * @param path
     * @return a FieldNode, or null if not found
     */
    public FieldNode findByPath( String path ) {
        if ( path == null ) return null;

        // split the path into segments, then use it to walk to a leaf node
        List segments = Arrays.asList( path.split( "\\." ) );
        // String.split drops trailing empty strings, so "a.b." resolves like "a.b".
        return resolveSegments( segments );
    }

    /**
     * Retrieves a value at the given fully qualified path.
     *
     * @param path a dot-delimited field name
     * @return an Object value
     */
    public Object getValueByPath( String path ) {
        if ( path == null ) return null;

        List segments = Arrays.asList( path.split( "\\." ) );
        FieldNode found = resolveSegments( segments );

        // A missing node and a node whose value is null both return null.
        return found == null ? null : found.getValue();
    }

    /**
     * Returns the root node of a one-side branch of a comparison tree.
     */
    public FieldNode getOneSideRoot() {
        // Only modes in ONE_SIDE_ONLY have a one-side root; any other mode, or null, returns null.
        if ( bPB == null || !ComparisonMode.ONE_SIDE_ONLY.contains( bPB ) ) return null;

        // search up until the parent in null, or its state is different from this one.
        // Note: for one-sided fields only
        FieldNode node = this;
        // Climbs while the parent has this node's mode and stops at the first parent with a
        // different mode or at the top. The result is always this node or an ancestor.
        while ( node.bPy != null && bPB.equals( node.bPy.bPB ) ) {
            node = node.bPy;
        }
        return node;
    }

    /**
     * Tests for a primitive value match.
     *
     * @param other a field node
     * @return true if the two nodes have the same value
     */
    public boolean valueEquals( FieldNode other ) {
        if ( other == null ) return false;

        // test if both values are patterns
        if ( value instanceof Pattern ) {
            // Pattern does not override equals, so two compilations of the same regex are compared
            // by source text and flags. A Pattern value never equals a non-Pattern value.
            if ( other.value instanceof Pattern ) {
                Pattern myPattern = (Pattern) value;
                Pattern otherPattern = (Pattern) other.value;

                // test the pattern definitions
                return (myPattern.flags() == otherPattern.flags()) &&
                        (myPattern.pattern().equals( otherPattern.pattern() ));
            }
            else {
                // exclusive pattern
                return false;
            }
        }

        // test if both values are byte arrays
        if ( value instanceof byte[] ) {
            // Objects.equals compares arrays by identity, so byte arrays are compared element by
            // element here. Other array types fall through to Objects.equals.
            if ( other.value instanceof byte[] ) {
                return Arrays.equals( (byte[]) value, (byte[]) other.value );
            }
            else {
                // exclusive byte array
                return false;
            }
        }

        // test normal values
        return Objects.equals( value, other.value );
    }

    /**
     * Tests if this field field is populated by a value.
     *
     * @return true if the value is null, empty or absent
     */
    public boolean isEmpty() {
        // Only null, empty strings, empty object arrays and empty collections count as empty.
        // Whitespace strings, zero numbers and primitive arrays of any length do not.
        if ( value == null ) return true;
        if ( value instanceof String ) return ((String) value).isEmpty();
        if ( value instanceof Object[] ) return ((Object[]) value).length == 0;
        if ( value instanceof Collection ) return ((Collection) value).isEmpty();

        return false;
    }

    /**
     * Tests if this field has a value.
     *
     * @return true if this field has a value
     */
    public final boolean hasValue() {
        return !isEmpty();
    }

    /**
     * Gets the string representation of this value.
     *
     * @return the string value of this object
     */
    @Override
    public String toString() {
        // Returns the value's text, not the name or type; a null value gives the text "null".
        if ( value == null ) return "null";

        return value.toString();
    }

    /**
     * Gets the child nodes of this node.
     */
    public List getChildren() {
        // A new list is returned on every call, so changes made by callers are never kept.
        return Lists.newArrayList();
    }

    /**
     * Gets this node and its descendants in pre-order.
     *
     * @return a List of FieldNode instances
     */
    public List getDescendants() {
        // Pre-order puts this node first, then each subtree in turn.
        NodeTraverser traverser = new NodeTraverser( this );
        Iterable<FieldNode> descendants = traverser.preOrderTraversal( this );
        return Lists.newArrayList( descendants );
    }

    /**
     * Gets this node's leaf descendants by recursive depth-first traversal.
     *
     * @return a List of FieldNode instances
     */
    public List getLeaves() {
        // The recursion follows getChildren. An object, array or document node with no children
        // adds nothing, while a primitive node is always exactly one leaf.
        List nodes = new ArrayList();

        // if this is a container, visit its children.
        if ( !isPrimitive() ) {
            for ( FieldNode child : (List<FieldNode>) getChildren() ) {
                nodes.addAll( child.getLeaves() );
            }
        }
        else {
            // no children, this is a leaf
            nodes.add( this );
        }
        return nodes;
    }

    /**
     * Tests whether this field is its own binding.
     */
    public boolean isSelfBound() {
        return getBinding() == this;
    }

    /**
     * Returns true if this field is a leaf. False otherwise.
     */
    public boolean isPrimitive() {
        // check whether this field is an object or an array type
        return !getFieldType().equals( FieldType.DOCUMENT ) &&
                !getFieldType().equals( FieldType.ARRAY ) &&
                !getFieldType().equals( FieldType.OBJECT );
    }

    /**
     * Gets this structure as searchable text.
     * <p/>
     * If the search is case-insensitive the text is also converted to lowercase.
     */
    private String getSearchText( boolean matchCase ) {
        // The whole subtree is serialized on every search. When matchCase is false the text is
        // lowercased so it lines up with the lowercased search string in applySearch.
        String dataTree = new TextSerializer().serialize( this );

        // support case-insensitive searches
        if ( !matchCase ) {
            dataTree = dataTree.toLowerCase( Locale.ROOT );
        }
        return dataTree;
    }

    /**
     * Applies a matching operator and returns the result.
     * The search text is converted to lowercase if it is not expected to match case.
     */
    public Object applySearch( String search, boolean matchCase, StringMatcher matcher ) {
        String text = search;
        // The matcher receives the search string first and the serialized text second.
        if ( !matchCase ) text = text.toLowerCase( Locale.ROOT );
        return matcher.apply( text, getSearchText( matchCase ) );
    }

    /**
     * Tests for a match of a search string within this tree.
     */
    public boolean contains( String search, boolean matchCase ) {
        // Any exception, including one caused by a null search, yields false instead of
        // propagating.
        try {
            return (boolean) applySearch( search, matchCase, ( str, text ) -> text.contains( str ) );
        }
        catch ( Exception e ) {
            // swallowed
        }
        return false;
    }

    /**
     * Enumerates the match ranges for this search string in the searchable text of this tree.
     */
    public List findIndexes( String search, boolean matchCase ) {
        // A blank search returns an empty list without serializing the tree; errors also give an
        // empty list.
        List locations = new ArrayList();

        // skip blanks
        if ( StringUtils.isBlank( search ) ) {
            return locations;
        }

        // collect match ranges in the searchable text
        try {
            return (List) applySearch( search, matchCase, ( str, text ) -> TextUtils.findAll( text, str ) );
        }
        catch ( Exception e ) {
            // swallowed
        }
        return locations;
    }

    /**
     * Searches the text of this tree for a regular expression and returns the ranges of all matches.
     *
     * @param regex a regular expression to match
     * @return a List of start/end ranges
     */
    public List findRegexMatches( String regex, boolean matchCase ) {
        List matches = new ArrayList();
        if ( StringUtils.isBlank( regex ) ) {
            return matches;
        }

        // convert the search term to a regex pattern
        Pattern pattern;
        // The pattern is compiled outside the try, so an invalid regex throws
        // PatternSyntaxException to the caller. Only serialization and matching errors are
        // swallowed.
        if ( matchCase ) {
            pattern = Pattern.compile( regex, Pattern.UNICODE_CHARACTER_CLASS );
        }
        else {
            // UNICODE_CHARACTER_CLASS makes classes such as \w Unicode-aware and also turns on
            // Unicode case folding for CASE_INSENSITIVE.
            pattern = Pattern.compile( regex, Pattern.UNICODE_CHARACTER_CLASS | Pattern.CASE_INSENSITIVE );
        }

        // convert the document tree to plaintext
        TextSerializer serializer = new TextSerializer();

        try {
            // Each pair is start inclusive and end exclusive, and matches do not overlap. For
            // example, regex "ab" on "xabab" gives (1,3) and (3,5). Pairs found before a failure
            // are kept.
            Matcher matcher = pattern.matcher( serializer.serialize( this ) );
            while ( matcher.find() ) {
                // iterate over the matched ranges
                matches.add( new Pair( matcher.start(), matcher.end() ) );
            }
        }
        catch ( Exception e ) {
            // swallowed
        }
        return matches;
    }

    /**
     * Returns a copy of this node.
     *
     * @return a clone of this node
     */
    public FieldNode copyShallow() {
        // Only name, type and value are carried over; parent, binding, flags, label, metadata and
        // extensions are not. The value object is shared, not duplicated, and the copy is always a
        // plain FieldNode even when called on a subclass.
        FieldNode copy = new FieldNode( this.name, this.type );
        copy.value = this.value;
        return copy;
    }

    /**
     * Registers field aliases for XStream.
     *
     * @param xstream
     */
    public static void registerConverters( XStream xstream ) {
        xstream.aliasType( "t3.utils.document.h", FieldNode.class );
        // aliasType also names every subclass "h", which reads back as a plain FieldNode; the
        // subclasses keep their own names so their fields read back.
        xstream.alias( ContainerNode.class.getName(), ContainerNode.class );
        xstream.alias( ObjectNode.class.getName(), ObjectNode.class );
        xstream.alias( Binding.class.getName(), Binding.class );

        // map alternate serialized field names onto this class's fields
        try {
            // Each of the three groups maps one alias per field onto the same twelve fields, so
            // data written with any of these alias sets loads into the same fields. Field names
            // are looked up by reflection: renaming a field makes getDeclaredField throw, which is
            // logged and skips every alias after that line.
            xstream.aliasField( "bgh", FieldNode.class, FieldNode.class.getDeclaredField( "bPv" ).getName() );
            xstream.aliasField( "bgi", FieldNode.class, FieldNode.class.getDeclaredField( "bPw" ).getName() );
            xstream.aliasField( "bgj", FieldNode.class, FieldNode.class.getDeclaredField( "bPx" ).getName() );
            xstream.aliasField( "bgk", FieldNode.class, FieldNode.class.getDeclaredField( "bPy" ).getName() );
            xstream.aliasField( "bgl", FieldNode.class, FieldNode.class.getDeclaredField( "bPz" ).getName() );
            xstream.aliasField( "wB", FieldNode.class, FieldNode.class.getDeclaredField( "La" ).getName() );
            xstream.aliasField( "bgm", FieldNode.class, FieldNode.class.getDeclaredField( "bgZ" ).getName() );
            xstream.aliasField( "bgn", FieldNode.class, FieldNode.class.getDeclaredField( "bPA" ).getName() );
            xstream.aliasField( "bgo", FieldNode.class, FieldNode.class.getDeclaredField( "bPB" ).getName() );
            xstream.aliasField( "bgp", FieldNode.class, FieldNode.class.getDeclaredField( "bPC" ).getName() );
            xstream.aliasField( "bgq", FieldNode.class, FieldNode.class.getDeclaredField( "bPD" ).getName() );
            xstream.aliasField( "bgr", FieldNode.class, FieldNode.class.getDeclaredField( "bPE" ).getName() );

            xstream.aliasField( "bhj", FieldNode.class, FieldNode.class.getDeclaredField( "bPv" ).getName() );
            xstream.aliasField( "bhk", FieldNode.class, FieldNode.class.getDeclaredField( "bPw" ).getName() );
            xstream.aliasField( "bhl", FieldNode.class, FieldNode.class.getDeclaredField( "bPx" ).getName() );
            xstream.aliasField( "bhm", FieldNode.class, FieldNode.class.getDeclaredField( "bPy" ).getName() );
            xstream.aliasField( "bhn", FieldNode.class, FieldNode.class.getDeclaredField( "bPz" ).getName() );
            xstream.aliasField( "wQ", FieldNode.class, FieldNode.class.getDeclaredField( "La" ).getName() );
            xstream.aliasField( "bho", FieldNode.class, FieldNode.class.getDeclaredField( "bgZ" ).getName() );
            xstream.aliasField( "bhp", FieldNode.class, FieldNode.class.getDeclaredField( "bPA" ).getName() );
            xstream.aliasField( "bhq", FieldNode.class, FieldNode.class.getDeclaredField( "bPB" ).getName() );
            xstream.aliasField( "bhr", FieldNode.class, FieldNode.class.getDeclaredField( "bPC" ).getName() );
            xstream.aliasField( "bhs", FieldNode.class, FieldNode.class.getDeclaredField( "bPD" ).getName() );
            xstream.aliasField( "bht", FieldNode.class, FieldNode.class.getDeclaredField( "bPE" ).getName() );

            xstream.aliasField( "bhL", FieldNode.class, FieldNode.class.getDeclaredField( "bPv" ).getName() );
            xstream.aliasField( "bhM", FieldNode.class, FieldNode.class.getDeclaredField( "bPw" ).getName() );
            xstream.aliasField( "bhN", FieldNode.class, FieldNode.class.getDeclaredField( "bPx" ).getName() );
            xstream.aliasField( "bhO", FieldNode.class, FieldNode.class.getDeclaredField( "bPy" ).getName() );
            xstream.aliasField( "bhP", FieldNode.class, FieldNode.class.getDeclaredField( "bPz" ).getName() );
            xstream.aliasField( "wR", FieldNode.class, FieldNode.class.getDeclaredField( "La" ).getName() );
            xstream.aliasField( "bhQ", FieldNode.class, FieldNode.class.getDeclaredField( "bgZ" ).getName() );
            xstream.aliasField( "bhR", FieldNode.class, FieldNode.class.getDeclaredField( "bPA" ).getName() );
            xstream.aliasField( "bhS", FieldNode.class, FieldNode.class.getDeclaredField( "bPB" ).getName() );
            xstream.aliasField( "bhT", FieldNode.class, FieldNode.class.getDeclaredField( "bPC" ).getName() );
            xstream.aliasField( "bhU", FieldNode.class, FieldNode.class.getDeclaredField( "bPD" ).getName() );
            xstream.aliasField( "bhV", FieldNode.class, FieldNode.class.getDeclaredField( "bPE" ).getName() );
        }
        catch ( NoSuchFieldException e ) {
            Logger.error( e, "Field not found" );
        }
    }
}
