/*
 * Turns a Serializable object into a Base64 string of its Java serialization bytes and back,
 * logging and returning null when the stream step fails with an I/O or class-lookup error.
 */
package t3.utils;

import com.oracle.truffle.js.runtime.SuppressFBWarnings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

import org.pmw.tinylog.Logger;

/**
 * Base64 helpers for Java object serialization.
 */
public class SerializationUtils {

    private static final Base64.Encoder encoder = Base64.getEncoder();
    private static final Base64.Decoder decoder = Base64.getDecoder();

    public static String serializeToBase64(Serializable obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // Any object in the graph that is not serializable makes writeObject throw an
            // IOException, which ends in null.
            new ObjectOutputStream(bytes).writeObject(obj);
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
        return encoder.encodeToString(bytes.toByteArray());
    }

    @SuppressFBWarnings(value = "OBJECT_DESERIALIZATION", justification = "Object deserialization is only used for error reporting")
    public static Object deserializeFromBase64(String base64String) {
        if (base64String == null) return null;
        // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught here
        // and reaches the caller.
        byte[] bytes = decoder.decode(base64String);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        try {
            return new ObjectInputStream(bais).readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.error(e);
            return null;
        }
    }

}
