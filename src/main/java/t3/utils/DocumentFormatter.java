package t3.utils;

import org.bson.Document;
import org.bson.json.JsonMode;
import org.bson.json.JsonWriterSettings;

/**
 * Prints BSON documents as text.
 */
public class DocumentFormatter
{
    private static final JsonWriterSettings settings = JsonWriterSettings.builder().outputMode(JsonMode.RELAXED).build();

    /**
     * The document as relaxed extended JSON on one line.
     */
    public static String format(Document document)
    {
        return document.toJson(settings);
    }
}
