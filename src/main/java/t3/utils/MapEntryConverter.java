/*
 * Replaces XStream's map reading so each entry element is read as its first child, the key,
 * followed by its second child, the value; registerWith installs it ahead of converters of normal
 * priority.
 */
package t3.utils;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.collections.MapConverter;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.Map;

import org.pmw.tinylog.Logger;

/**
 * A map converter that reads each entry as a key item followed by a value item.
 * Entries that fail to read are logged and skipped.
 */
public class MapEntryConverter extends MapConverter {

    public MapEntryConverter(Mapper mapper) {
        super(mapper);
    }

    @Override
    protected void putCurrentEntryIntoMap(HierarchicalStreamReader reader, UnmarshallingContext context, Map root, Map target) {
        try {

            reader.moveDown();
            Object key = null;
            try {
                key = readItem(reader, context, root);
            } finally {
                // Calling moveUp in finally returns the reader to the entry level even when the
                // item read throws.
                reader.moveUp();
            }

            reader.moveDown();
            Object value;
            try {
                value = readItem(reader, context, root);
            } finally {
                reader.moveUp();
            }

            // Reached only after both items are read, so a failing entry never puts a partial key
            // or value.
            target.put(key, value);

        } catch (Exception e) {
            Logger.error(e);
        }
    }
    public static void registerWith(XStream xs) {
        xs.registerConverter(new MapEntryConverter(xs.getMapper()), 1);
    }
}
