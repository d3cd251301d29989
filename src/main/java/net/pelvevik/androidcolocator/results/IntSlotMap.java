/*
 * Stores each slot's presence, its flag bit 0 and its flag bit 1 as bit i of three separate int
 * masks, next to a parallel array of values. put writes all three bits and the value of one slot,
 * and getFlags packs the two flag bits back into 0 to 3. The typed getters test a presence bit
 * before reading, and return -1 or a caller default when the slot is absent. reset clears every
 * mask and value for reuse.
 */
package net.pelvevik.androidcolocator.results;

import java.util.Arrays;

/**
 * Ten int slots; each slot has a presence bit and two flag bits (bit 0 and bit 1 of the flags).
 */
public final class IntSlotMap {
    private final int[] values = new int[10];
    private int keyMask;
    private int flagMask;
    private int kindMask;

    void reset() {
        keyMask = 0;
        flagMask = 0;
        kindMask = 0;
        Arrays.fill(values, 0);
    }

    int getFlags(int key) {
        int flags = isKind(key) ? 2 : 0;
        // Kind gives bit 1 and flag gives bit 0, so a slot with both set returns 3, the same
        // layout that put reads.
        return isFlagSet(key) ? flags | 1 : flags;
    }

    int getValue(int key) {
        return values[key];
    }

    int getSecondValue() {
        // 2 is 1 << 1, the presence bit of slot 1. The getters below test 128, 16 and 32, which
        // are the presence bits of slots 7, 4 and 5.
        return ((keyMask & 2) != 0) ? values[1] : -1;
    }

    int getValueAt7OrDefault(int def) {
        return ((keyMask & 128) != 0) ? values[7] : def;
    }

    int getValueAt4OrDefault(int def) {
        return ((keyMask & 16) != 0) ? values[4] : def;
    }

    int getValueAt5OrDefault(int def) {
        return ((keyMask & 32) != 0) ? values[5] : def;
    }

    boolean isKind(int key) {
        return (kindMask & (1 << key)) != 0;
    }

    boolean hasKey(int key) {
        return (keyMask & (1 << key)) != 0;
    }

    void putAll(IntSlotMap from) {
        for (int i = 0; i < 10; i++) {
            if (from.hasKey(i)) {
                // Copies only the slots present in from, with their flags and values. Slots
                // present here but absent in from keep their current contents.
                put(i, from.getFlags(i), from.getValue(i));
            }
        }
    }

    boolean isFlagSet(int key) {
        return (flagMask & (1 << key)) != 0;
    }

    IntSlotMap put(int key, int flags, int value) {
        // Keys of 10 or more are ignored, and the map is returned unchanged.
        if (key >= values.length) {
            return this;
        }
        int mask = 1 << key;
        keyMask |= mask;
        // Example: put(3, 2, 9) sets mask 8, clears flag bit 3, sets kind bit 3 and stores 9, so
        // getFlags(3) then returns 2.
        flagMask = (flags & 1) != 0 ? (flagMask | mask) : (flagMask & ~mask);
        kindMask = (flags & 2) != 0 ? (kindMask | mask) : (kindMask & ~mask);
        values[key] = value;
        return this;
    }

    int size() {
        // Counts present slots, whatever their flags or values. A slot put with value 0 still
        // counts.
        return Integer.bitCount(keyMask);
    }
}
