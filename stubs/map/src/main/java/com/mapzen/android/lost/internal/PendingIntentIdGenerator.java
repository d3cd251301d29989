// Stand-in for com.mapzen.android.lost.internal.PendingIntentIdGenerator (LOST 3.0.4, support-library based, not in the build): ids counting up from 1.
package com.mapzen.android.lost.internal;

public class PendingIntentIdGenerator implements IdGenerator {
    private int lastId;

    @Override
    public synchronized int generateId() {
        return ++lastId;
    }
}
