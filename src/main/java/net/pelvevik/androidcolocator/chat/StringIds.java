/*
 * Holds two int constants, each equal to the number in its name.
 */
package net.pelvevik.androidcolocator.chat;

public final class StringIds {
    public static final int string2131820551;
    public static final int string2131820552;

    static {
        string2131820551 = 2131820551;
        string2131820552 = 2131820552;
    }
}
