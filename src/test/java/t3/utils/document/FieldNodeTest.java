/*
 * Checks the FieldNode tree, made of containers, object nodes and bindings. It covers paths,
 * lookups by path and by node list, traversal order, text search with character offsets, value
 * equality, one-sided comparison roots, extensions, and the map and XStream forms. buildTree
 * rebuilds the tree before each test, so bindings or members that one test adds never reach
 * another.
 */
package t3.utils.document;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.math3.util.Pair;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.thoughtworks.xstream.XStream;

class FieldNodeTest {

    /**
     * These fields hold each node of the tree, so tests can compare lookup results with the exact
     * instances.
     */
    private ContainerNode doc, address, tags, empty;
    private FieldNode name, city, zip, tag0, tag1, id;
    private ObjectNode ref;

    // doc { name: "Alice", address { city: "Prague", zip: 11000 }, tags [ "Red", "red" ], empty {}, ref { id: 7 } }
    @BeforeEach
    void buildTree() {
        doc = new ContainerNode( "doc", FieldType.DOCUMENT );
        doc.addChild( name = new FieldNode( "name", FieldType.STRING, "Alice" ) );
        doc.addChild( address = new ContainerNode( "address", FieldType.OBJECT ) );
        address.addChild( city = new FieldNode( "city", FieldType.STRING, "Prague" ) );
        address.addChild( zip = new FieldNode( "zip", FieldType.INT32, 11000 ) );
        doc.addChild( tags = new ContainerNode( "tags", FieldType.ARRAY ) );
        tags.addChild( tag0 = new FieldNode( "0", FieldType.STRING, "Red" ) );
        tags.addChild( tag1 = new FieldNode( "1", FieldType.STRING, "red" ) );
        doc.addChild( empty = new ContainerNode( "empty", FieldType.OBJECT ) );
        // An ObjectNode takes members through putMember rather than addChild; the traversal test
        // shows that members then act as its children.
        doc.addChild( ref = new ObjectNode( "ref" ) );
        ref.putMember( id = new FieldNode( "id", FieldType.INT32, 7 ) );
    }

    @Test
    void pathsStopAtBinding() {
        assertEquals( "doc.address.zip", zip.getPath() );
        assertEquals( List.of( "doc", "address", "zip" ), zip.getPathSegments() );
        assertEquals( List.of( doc, address, zip ), zip.getPathNodes() );
        assertSame( doc, zip.getRoot() );
        assertTrue( zip.getParent().isChildOfDocument() );
        assertTrue( tag0.isChildOfArray() && !tag0.isChildOfDocument() );

        // The binding's arguments are its target path and the lower and upper bounds that the
        // nodes it binds report.
        Binding binding = new Binding( "b", FieldType.ARRAY, "doc.tags", 0, 1 );
        doc.addChild( binding );
        FieldNode x = new FieldNode( "x", FieldType.INT32, 5 );
        binding.addChild( x );
        // A node below a binding has a path that starts after the binding, so x's path is just its
        // own name.
        assertEquals( "x", x.getPath() );
        assertEquals( List.of( "x" ), x.getPathSegments() );
        assertEquals( List.of( x ), x.getPathNodes() );

        assertNull( tags.getBinding() );
        assertFalse( tags.isBindingPath() );
        // Binding the container marks it as a binding path, but x, which sits inside the binding,
        // is not one.
        binding.bind( tags );
        binding.bind( x );
        assertTrue( tags.isBindingPath() );
        assertFalse( x.isBindingPath() );
        assertEquals( 0, x.getBindingLower() );
        assertEquals( 1, x.getBindingUpper() );
        // resolveBinding applies the function to the binding found for x; name has no binding, so
        // it gives null instead of the function's result.
        assertEquals( "doc.tags", x.resolveBinding( n -> ((Binding) n).getTargetPath() ) );
        assertNull( name.resolveBinding( n -> "unbound" ) );
        assertFalse( binding.isSelfBound() );
        binding.bind( binding );
        assertTrue( binding.isSelfBound() );
        // Even with the binding bound to itself, getRoot has to reach doc; the preemptive timeout
        // fails the test if it keeps looping.
        assertSame( doc, assertTimeoutPreemptively( Duration.ofSeconds( 5 ), () -> x.getRoot() ) );
    }

    @Test
    void resolving() {
        // A leading $ segment is skipped, and an ObjectNode's members are found just like
        // children.
        assertSame( zip, doc.findByPath( "address.zip" ) );
        assertSame( zip, doc.findByPath( "$.address.zip" ) );
        assertSame( id, doc.findByPath( "ref.id" ) );
        assertEquals( "Prague", doc.getValueByPath( "$.address.city" ) );
        // A $ between segments is skipped too, and an empty segment list gives the node itself.
        assertSame( tag1, doc.resolveSegments( Arrays.asList( "tags", "$", "1" ) ) );
        assertSame( doc, doc.resolveSegments( List.of() ) );
        // a missing segment, or a step below a primitive, gives null
        assertNull( doc.findByPath( "address.street" ) );
        assertNull( doc.findByPath( "name.first" ) );
        assertNull( doc.getValueByPath( "nope" ) );

        // node paths skip the root by index and match name and type
        assertSame( zip, doc.resolvePath( zip.getPathNodes(), 1 ) );
        assertSame( id, doc.resolvePath( id.getPathNodes(), 1 ) );
        // resolvePathRange walks indices 1 up to but not including 2, which is address alone; a
        // null list gives the root itself.
        assertSame( address, doc.resolvePathRange( zip.getPathNodes(), 1, 2 ) );
        assertSame( doc, doc.resolvePathRange( null, 0, 5 ) );
        // The middle node has the right name but the wrong type, so nothing matches.
        List wrongType = List.of( doc, new FieldNode( "address", FieldType.ARRAY ), zip );
        assertNull( doc.resolvePath( wrongType, 1 ) );
    }

    @Test
    void traversal() {
        FieldNode kind = new FieldNode( "kind", FieldType.STRING, "user" );
        ref.putMember( kind );
        // Descendants come depth-first, parent before children, starting with the node itself.
        // Leaves are the primitive nodes in that same order, so the empty container is not one,
        // and a leaf's only leaf is itself.
        assertEquals( List.of( doc, name, address, city, zip, tags, tag0, tag1, empty, ref, id, kind ), doc.getDescendants() );
        assertEquals( List.of( name, city, zip, tag0, tag1, id, kind ), doc.getLeaves() );
        assertEquals( List.of( zip ), zip.getLeaves() );
        // Siblings leave out the node itself and keep the parent's order.
        assertEquals( List.of( name, tags, empty, ref ), List.copyOf( address.getSiblings() ) );
        // an object's members are its children, in the order they were put
        assertEquals( List.of( id, kind ), ref.getChildren() );
        assertEquals( 2, ref.countChildren() );
        assertSame( kind, ref.getChild( "kind" ) );
        assertEquals( List.of( kind ), List.copyOf( id.getSiblings() ) );
        // contains also searches an object node's members, written as name: value.
        assertTrue( doc.contains( "kind: user", true ) );
    }

    @Test
    void searching() {
        // text: "doc\nname: Alice\naddress\ncity: Prague\nzip: 11000\ntags\n0: Red\n1: red\nempty\nref\nid: 7"
        assertTrue( doc.contains( "Prague", true ) );
        assertFalse( doc.contains( "PRAGUE", true ) );
        assertTrue( doc.contains( "PRAGUE", false ) );
        assertTrue( address.contains( "zip: 11000", true ) );
        assertFalse( address.contains( "Alice", false ) );
        assertFalse( doc.contains( null, false ) );

        // Offsets are start and end-exclusive positions in that text. The lines before "0: Red"
        // take 53 characters, so Red sits at 56 to 59 and red at 63 to 66, and a case-sensitive
        // "red" skips Red.
        assertEquals( List.of( new Pair<>( 63, 66 ) ), doc.findIndexes( "red", true ) );
        assertEquals( List.of( new Pair<>( 56, 59 ), new Pair<>( 63, 66 ) ), doc.findIndexes( "RED", false ) );
        assertEquals( List.of( new Pair<>( 56, 59 ) ), doc.findRegexMatches( "R.d", true ) );
        assertEquals( List.of( new Pair<>( 56, 59 ), new Pair<>( 63, 66 ) ), doc.findRegexMatches( "r[a-z]d", false ) );

        // A query of only a space finds nothing even though the text has spaces, and an empty
        // regex finds nothing either.
        assertEquals( List.of(), doc.findIndexes( " ", true ) );
        assertEquals( List.of(), doc.findRegexMatches( "", true ) );
        // An invalid regex throws PatternSyntaxException instead of giving an empty result.
        assertThrows( PatternSyntaxException.class, () -> doc.findRegexMatches( "(", false ) );
    }

    @Test
    void valueEqualityAndEmptiness() {
        FieldNode p1 = new FieldNode( "p", FieldType.REGEX, Pattern.compile( "a+", Pattern.CASE_INSENSITIVE ) );
        // Regex values are equal only when pattern and flags both match, and never equal a STRING
        // node with the same text; node names don't count.
        assertTrue( p1.valueEquals( new FieldNode( "q", FieldType.REGEX, Pattern.compile( "a+", Pattern.CASE_INSENSITIVE ) ) ) );
        assertFalse( p1.valueEquals( new FieldNode( "q", FieldType.REGEX, Pattern.compile( "a+" ) ) ) );
        assertFalse( p1.valueEquals( new FieldNode( "q", FieldType.STRING, "a+" ) ) );
        FieldNode b1 = new FieldNode( "b", FieldType.BINARY, new byte[]{ 1, 2 } );
        // Byte arrays are compared by content.
        assertTrue( b1.valueEquals( new FieldNode( "c", FieldType.BINARY, new byte[]{ 1, 2 } ) ) );
        assertFalse( b1.valueEquals( new FieldNode( "c", FieldType.BINARY, new byte[]{ 1, 3 } ) ) );
        assertFalse( b1.valueEquals( new FieldNode( "c", FieldType.STRING, "x" ) ) );
        assertTrue( name.valueEquals( new FieldNode( "other", FieldType.STRING, "Alice" ) ) );
        assertFalse( name.valueEquals( null ) );

        // Null, an empty string, an empty array and an empty list count as empty, while a space,
        // zero, an empty byte array and a one-item list count as values, whatever the declared
        // type.
        for ( Object v : new Object[]{ null, "", new Object[0], List.of() } ) {
            assertTrue( new FieldNode( "e", FieldType.STRING, v ).isEmpty() );
        }
        for ( Object v : new Object[]{ " ", 0, new byte[0], List.of( 1 ) } ) {
            assertTrue( new FieldNode( "e", FieldType.STRING, v ).hasValue() );
        }
    }

    @Test
    void oneSideRoot() {
        address.setComparison( ComparisonMode.LEFT_ONLY );
        city.setComparison( ComparisonMode.LEFT_ONLY );
        zip.setComparison( ComparisonMode.RIGHT_ONLY );
        // city shares address's LEFT_ONLY mode, so address is its root. zip differs from its
        // parent's mode, so it is its own root, and name, with no one-sided mode or a null mode,
        // has none.
        assertSame( address, city.getOneSideRoot() );
        assertSame( address, address.getOneSideRoot() );
        assertSame( zip, zip.getOneSideRoot() );
        assertNull( name.getOneSideRoot() );
        name.setComparison( null );
        assertNull( name.getOneSideRoot() );
    }

    @Test
    void extensions() {
        // The search checks ancestors, so a value put on doc is found from city, and one put later
        // on the closer address wins.
        assertEquals( Optional.empty(), city.findExtensionInAncestors( String.class ) );
        doc.putExtension( String.class, "top" );
        assertEquals( Optional.of( "top" ), city.findExtensionInAncestors( String.class ) );
        // computeExtension looks only at the node's own extensions: address has none even though
        // doc does, so the supplier runs once, and the stored value is returned afterwards.
        assertEquals( "mid", address.computeExtension( String.class, () -> "mid" ) );
        assertEquals( "mid", address.computeExtension( String.class, () -> "again" ) );
        assertEquals( Optional.of( "mid" ), city.findExtensionInAncestors( String.class ) );
        assertEquals( Optional.empty(), city.findExtensionInAncestors( Integer.class ) );
    }

    @Test
    void mapRoundTrip() {
        Map map = zip.toMap();
        // The map's keys come in the order type, name, value, and the type is stored by its
        // display name.
        assertEquals( List.of( "type", "name", "value" ), List.copyOf( map.keySet() ) );
        assertEquals( "Int32", map.get( "type" ) );
        FieldNode back = FieldNode.fromMap( map );
        assertEquals( "zip", back.getName() );
        assertEquals( FieldType.INT32, back.getFieldType() );
        assertEquals( 11000, back.getValue() );
        // Every FieldType comes back from the map as the same constant.
        for ( FieldType type : FieldType.values() ) {
            assertSame( type, FieldNode.fromMap( new FieldNode( "n", type ).toMap() ).getFieldType() );
        }
    }

    @Test
    void xstreamRoundTrip() {
        XStream xstream = new XStream();
        // XStream accepts only types under t3.utils here, and FieldNode registers its converters
        // before any toXML call.
        xstream.allowTypesByWildcard( new String[]{ "t3.utils.**" } );
        FieldNode.registerConverters( xstream );

        city.setLabel( "City" );
        city.setRequired( true );
        city.setComparison( ComparisonMode.LEFT_ONLY );
        city.putExtension( String.class, "ext" );
        String xml = xstream.toXML( doc );
        assertTrue( xml.startsWith( "<t3.utils.document.ContainerNode>" ), xml );
        // The root element is written under its class name, and the label under its registered
        // element name.
        assertTrue( xml.contains( "<t3.utils.document.h>" ) && xml.contains( "<bhQ>City</bhQ>" ), xml );

        FieldNode back = (FieldNode) xstream.fromXML( xml );
        FieldNode c = back.findByPath( "address.city" );
        // Parent links are rebuilt on reading, so the path runs from doc again.
        assertEquals( "doc.address.city", c.getPath() );
        assertEquals( List.of( FieldType.STRING, "Prague", "City", true, ComparisonMode.LEFT_ONLY, Optional.of( "ext" ) ),
                Arrays.asList( c.getFieldType(), c.getValue(), c.getLabel(), c.isRequired(), c.getComparison(), c.findExtension( String.class ) ) );
        assertEquals( 7, back.getValueByPath( "ref.id" ) );
        // data written with the older alias sets reads into the same fields
        FieldNode old = ((FieldNode) xstream.fromXML( xml.replace( "bhQ>", "bgm>" ).replace( "wR>", "wQ>" ) ) ).findByPath( "address.city" );
        assertEquals( "City", old.getLabel() );
        assertTrue( old.isRequired() );
    }

    @Test
    void arrayMatchOptions() {
        // The defaults print as EXACT with true.
        assertEquals( "(Array:EXACT) (Subs:true)", ArrayMatchOptions.create().toString() );
        List<ArrayMatchOptions> all = ArrayMatchOptions.allCombinations();
        // allCombinations pairs each MatchType with both flag values, flag varying fastest, so the
        // second entry is EXACT with false.
        assertEquals( 2 * MatchType.values().length, all.size() );
        assertEquals( "(Array:EXACT) (Subs:false)", all.get( 1 ).toString() );
        // All combinations print differently.
        assertEquals( all.size(), all.stream().map( Object::toString ).distinct().count() );
    }
}
