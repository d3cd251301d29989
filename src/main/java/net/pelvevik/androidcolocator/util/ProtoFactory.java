package net.pelvevik.androidcolocator.util;

import net.pelvevik.androidcolocator.lm.q;
import net.pelvevik.androidcolocator.lm.t;

/**
 * Holds no state. Each method only delegates to a static method of t, e or q.
 */
public final class ProtoFactory {

    public final t newSettings() {
        return t.i0();
    }

    public final net.pelvevik.androidcolocator.lm.e newEntryBuilder() {
        return net.pelvevik.androidcolocator.lm.e.K();
    }

    public final q newQueryBuilder() {
        return q.H();
    }
}
