package t3.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.math3.util.Pair;
import org.eclipse.jface.viewers.StyledString;

/**
 * Small text helpers: occurrence ranges, styled labels and short number texts.
 */
public class TextUtils {

    private TextUtils() {
    }

    /**
     * Finds each non-overlapping occurrence of search in text, left to right, as a Pair of start
     * (inclusive) and end (exclusive). "ab" in "xabab" gives (1,3) and (3,5). An empty search or a
     * null text or search finds nothing.
     */
    public static List<Pair<Integer, Integer>> findAll(String text, String search) {
        List<Pair<Integer, Integer>> ranges = new ArrayList<>();
        if (text == null || search == null || search.isEmpty()) {
            return ranges;
        }
        int index = text.indexOf(search);
        while (index >= 0) {
            ranges.add(new Pair<>(index, index + search.length()));
            index = text.indexOf(search, index + search.length());
        }
        return ranges;
    }

    /**
     * The name in the default style followed by " (detail)" in the decorations style. A blank
     * detail gives the name alone.
     */
    public static StyledString styled(String name, String detail) {
        final StyledString styled = new StyledString(StringUtils.defaultString(name));
        if (StringUtils.isNotBlank(detail)) {
            styled.append(" (" + detail + ")", StyledString.DECORATIONS_STYLER);
        }
        return styled;
    }

    /**
     * Formats a number with at most two decimals and no grouping, e.g. 0.5 gives "0.5", 1.0 gives
     * "1" and 0.3333 gives "0.33". A null value gives "".
     */
    public static String formatDouble(Double value) {
        if (value == null) {
            return "";
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }
}
