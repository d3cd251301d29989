/*
 * Holds two int constants, each equal to the number in its name.
 */
package net.pelvevik.androidcolocator.chat;

public final class AttrIds {
    public static final int attr2130772001;
    public static final int attr2130772003;

    static {
        attr2130772001 = 2130772001;
        attr2130772003 = 2130772003;
    }
}
