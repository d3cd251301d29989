// Stand-in for com.mapzen.android.lost.internal.FusedLocationProviderApiImpl (LOST 3.0.4,
// support-library based, not in the build): built once with its managers; nothing else is called.
package com.mapzen.android.lost.internal;

public class FusedLocationProviderApiImpl {
    private final FusedLocationServiceConnectionManager serviceConnectionManager;
    private final FusedLocationServiceCallbackManager serviceCallbackManager;
    private final RequestManager requestManager;
    private final ClientManager clientManager;

    public FusedLocationProviderApiImpl(FusedLocationServiceConnectionManager serviceConnectionManager,
            FusedLocationServiceCallbackManager serviceCallbackManager, RequestManager requestManager, ClientManager clientManager) {
        this.serviceConnectionManager = serviceConnectionManager;
        this.serviceCallbackManager = serviceCallbackManager;
        this.requestManager = requestManager;
        this.clientManager = clientManager;
    }
}
