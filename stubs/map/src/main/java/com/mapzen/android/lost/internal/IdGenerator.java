// Stand-in for com.mapzen.android.lost.internal.IdGenerator (LOST 3.0.4, support-library based, not in the build): hands out ids for geofence intents.
package com.mapzen.android.lost.internal;

public interface IdGenerator {
    int generateId();
}
