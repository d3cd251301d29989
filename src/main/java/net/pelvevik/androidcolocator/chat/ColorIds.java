/*
 * Holds four int constants, each equal to the number in its name. They are set in a static block,
 * so they are not compile-time constants.
 */
package net.pelvevik.androidcolocator.chat;

public final class ColorIds {
    public static final int color2131623936;
    public static final int color2131623941;
    public static final int color2131623958;
    public static final int color2131623959;

    static {
        color2131623936 = 2131623936;
        color2131623941 = 2131623941;
        color2131623958 = 2131623958;
        color2131623959 = 2131623959;
    }
}
