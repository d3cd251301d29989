/*
 * Holds shared style constants: float pairs, a text size of 12, a unit value and single-font
 * arrays. withCustomPrefix adds the same "custom_" prefix that CustomStyleBuilder reads first.
 */
package io.pellatro.mapwizesdk.map;

public class StyleDefaults {
    public static final Float[] ZOOM_BOUNDS = new Float[]{1f, -0f};
    public static final Float[] ZERO_PAIR = new Float[]{0f, 0f};
    public static final Float[] OFFSET_PAIR = new Float[]{10f, -10f};
    public static final Float TEXT_SIZE = 12f;
    public static final Float ONE = 1f;

    public static final String[] REGULAR_FONTS = new String[]{"Open Sans Regular"};
    public static final String[] BOLD_FONTS = new String[]{"Open Sans Bold"};

    static String withCustomPrefix(String value) {
        return "custom_" + value;
    }
}
