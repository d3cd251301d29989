// Stand-in for com.mapzen.android.lost.internal.LostRequestManager (LOST 3.0.4, support-library based,
// not in the build): the shared location-request registry.
package com.mapzen.android.lost.internal;

public class LostRequestManager implements RequestManager {
    private static final LostRequestManager SHARED = new LostRequestManager();

    public static LostRequestManager shared() {
        return SHARED;
    }
}
