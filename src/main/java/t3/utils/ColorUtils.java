/*
 * Packs red, green and blue bytes into one int with red lowest, so (1, 2, 3) gives 0x030201, and
 * unpacks such an int into an SWT RGB.
 */
package t3.utils;

import org.eclipse.swt.graphics.RGB;

public class ColorUtils {
    public static int packRgb(int r, int g, int b) {
        return (r & 0xFF) | (g & 0xFF) << 8 | (b & 0xFF) << 16;
    }

    public static RGB toRgb(Integer rgb) {
        if (rgb == null) return null;
        int r = rgb & 0xFF;
        int g = rgb >> 8 & 0xFF;
        int b = rgb >> 16 & 0xFF;
        return new RGB(r, g, b);
    }
}
