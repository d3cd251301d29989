// Stand-in for com.mapzen.android.lost.internal.LostClientManager (LOST 3.0.4, support-library based,
// not in the build): the shared client registry.
package com.mapzen.android.lost.internal;

public class LostClientManager implements ClientManager {
    private static final LostClientManager SHARED = new LostClientManager();

    public static LostClientManager shared() {
        return SHARED;
    }
}
