/*
 * Function object that turns one ConnectionRequest into a ConnectionRequestItem by calling
 * ConnectionRequestsViewModel.toLocalModel through its static bridge. A page response can
 * therefore convert its items using the view model's error reporting. The result is null when the
 * request has no user.
 */
package com.dravono.apps.android.ui.notification.request.connection;

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.requests.ConnectionRequestItem;

final class ExhibitorPredicate extends Lambda<ConnectionRequestItem> implements Function1<ConnectionRequest, ConnectionRequestItem> {
    final ConnectionRequestsViewModel this$0;

    ExhibitorPredicate(ConnectionRequestsViewModel $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public final ConnectionRequestItem invoke(ConnectionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return ConnectionRequestsViewModel.convertRequest(this.this$0, request);
    }
}
