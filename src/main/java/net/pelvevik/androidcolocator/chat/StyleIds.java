/*
 * Holds one int constant equal to the number in its name.
 */
package net.pelvevik.androidcolocator.chat;

public final class StyleIds {
    public static final int style2131755009;

    static {
        style2131755009 = 2131755009;
    }
}
