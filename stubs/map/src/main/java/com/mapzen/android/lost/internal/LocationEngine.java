// Stand-in for com.mapzen.android.lost.internal.LocationEngine (LOST 3.0.4, support-library based,
// not in the build): a source of locations that reports to a callback.
package com.mapzen.android.lost.internal;

import android.content.Context;
import android.location.Location;

public abstract class LocationEngine {
    private final Context context;
    private final Callback callback;

    public LocationEngine(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract Location getLastLocation();

    protected Context getContext() {
        return context;
    }

    protected Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void reportLocation(Location location);
    }
}
