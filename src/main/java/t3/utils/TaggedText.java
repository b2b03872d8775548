/*
 * Plain mutable holder for a text with an item list and two maps.
 */
package t3.utils;

import java.util.ArrayList;
import java.util.Map;

public class TaggedText {

    public String text;
    public ArrayList items;
    public Map properties;
    public Map attributes;

}
