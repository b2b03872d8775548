/*
 * Checks small static helpers: RGB packing in ColorUtils, the ordering of ComparablePair,
 * home-path expansion and file checks in PathUtils, and Base64 serialization in
 * SerializationUtils. The files are written under a JUnit temporary directory.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValueUtilsTest {

    @TempDir
    Path dir;

    @Test
    void colorPackingRoundTrip() {
        // Red takes the low byte and blue the high byte, so (1, 2, 3) packs to 0x030201. The
        // masking below turns 256 into 0, 257 into 1 and -1 into 255.
        assertEquals(0x030201, ColorUtils.packRgb(1, 2, 3));
        assertEquals(new RGB(10, 200, 255), ColorUtils.toRgb(ColorUtils.packRgb(10, 200, 255)));
        // Each channel is masked to 0-255.
        assertEquals(ColorUtils.packRgb(0, 1, 255), ColorUtils.packRgb(256, 257, -1));
        assertNull(ColorUtils.toRgb(null));
    }

    @Test
    void comparablePairsOrderByFirstThenSecond() {
        // A pair built from a map entry equals the pair built from the same two values, and the
        // sort orders all three pairs by first value, then second.
        List<ComparablePair> pairs = new ArrayList<>(List.of(new ComparablePair("b", 1),
                new ComparablePair(Map.entry("a", 2)), new ComparablePair("a", 1)));
        Collections.sort(pairs);
        assertEquals(List.of(new ComparablePair("a", 1), new ComparablePair("a", 2), new ComparablePair("b", 1)),
                pairs);
        // Building a pair from a value that is not Comparable fails at once with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new ComparablePair(Map.entry("a", new Object())));
    }

    @Test
    void pathRules() throws IOException {
        String home = System.getProperty("user.home");
        String sep = File.separator;
        assertEquals(new File(home, "a").getPath(), new File(PathUtils.expandHomePath("~" + sep + "a")).getPath());
        // Only a tilde followed by the separator is expanded; a lone tilde, or ~user, is left as
        // it is.
        assertEquals("~", PathUtils.expandHomePath("~"));
        assertEquals("~user" + sep + "a", PathUtils.expandHomePath("~user" + sep + "a"));

        Path gz = dir.resolve("a.gz");
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(gz))) {
            out.write("data".getBytes());
        }
        Path plain = Files.writeString(dir.resolve("a.txt"), "data");
        // a.gz holds gzip data and a.txt plain text, and a missing file gives false rather than an
        // exception.
        assertTrue(PathUtils.isGzipFile(gz));
        assertFalse(PathUtils.isGzipFile(plain));
        assertFalse(PathUtils.isGzipFile(dir.resolve("missing")));

        // A path whose parent directories don't exist yet still counts as creatable.
        assertTrue(PathUtils.isWritableOrCreatable(dir.resolve("x/y/z.txt").toFile()));
        // a bare name is created in the working directory
        assertTrue(PathUtils.isWritableOrCreatable(new File("not-created-yet.txt")));
        assertFalse(PathUtils.isWritableOrCreatable(null));
    }

    @Test
    void serializationRoundTripAndFailures() {
        ArrayList<Object> value = new ArrayList<>(List.of("text", 42, Map.of("k", 1.5)));
        assertEquals(value, SerializationUtils.deserializeFromBase64(SerializationUtils.serializeToBase64(value)));
        ArrayList<Object> unserializable = new ArrayList<>(List.of(new Object()));
        // A list holding a plain Object can't be serialized, so the result is null rather than an
        // exception.
        assertNull(SerializationUtils.serializeToBase64(unserializable));
        assertNull(SerializationUtils.deserializeFromBase64(null));
        // Well-formed Base64 that does not deserialize gives null, but malformed Base64 throws
        // IllegalArgumentException.
        assertNull(SerializationUtils.deserializeFromBase64("AAAA"));
        assertThrows(IllegalArgumentException.class, () -> SerializationUtils.deserializeFromBase64("not base64!"));
    }
}
