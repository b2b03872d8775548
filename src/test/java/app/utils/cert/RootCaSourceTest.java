/*
 * Checks that each RootCaSource constant comes back unchanged from fromString(toString()), and
 * that fromString gives FROM_OS for both null and "FROM_FILE".
 */
package app.utils.cert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RootCaSourceTest {

    @Test
    void storedFormRoundTripsAndUnknownGivesFromOs() {
        for (RootCaSource source : RootCaSource.values()) {
            assertEquals(source, RootCaSource.fromString(source.toString()));
        }
        assertEquals(RootCaSource.FROM_OS, RootCaSource.fromString(null));
        assertEquals(RootCaSource.FROM_OS, RootCaSource.fromString("FROM_FILE"));
    }
}
