// Stand-in for com.mapzen.android.lost.internal.FusedLocationProviderApiImpl (LOST 3.0.4,
// support-library based, not in the build): the last location, from a FusionEngine.
package com.mapzen.android.lost.internal;

import android.content.Context;
import android.location.Location;

public class FusedLocationProviderApiImpl {
    private final FusedLocationServiceConnectionManager serviceConnectionManager;
    private final FusedLocationServiceCallbackManager serviceCallbackManager;
    private final RequestManager requestManager;
    private final ClientManager clientManager;
    private FusionEngine engine;

    public FusedLocationProviderApiImpl(FusedLocationServiceConnectionManager serviceConnectionManager,
            FusedLocationServiceCallbackManager serviceCallbackManager, RequestManager requestManager, ClientManager clientManager) {
        this.serviceConnectionManager = serviceConnectionManager;
        this.serviceCallbackManager = serviceCallbackManager;
        this.requestManager = requestManager;
        this.clientManager = clientManager;
    }

    public void connect(Context context) {
        engine = new FusionEngine(context, null);
    }

    public Location getLastLocation() {
        return engine == null ? null : engine.getLastLocation();
    }
}
