/*
 * Shows connection requests in the shared request-list screen by supplying what differs for this
 * list: header and error texts, the item class the adapter displays, and a view model built
 * through the fragment's factory. The base fragment drives rendering, and this class hooks into
 * view setup and state rendering by calling super first.
 */
package com.dravono.apps.android.ui.notification.request.connection;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.notification.request.RequestListFragment;

import net.pelvevik.androidcolocator.connection.ConnectionRequestsViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.requests.ConnectionRequestItem;

public final class ConnectionRequestsFragment extends RequestListFragment<ConnectionRequestsViewState, ConnectionRequestsViewModel> {
    /**
     * Fixed per instance and returned unchanged by getErrorStringRes; headerStringRes below works
     * the same way through getHeaderRes.
     */
    private final int errorStringRes = R.string.error_fail_connection_requests;
    private final int headerStringRes = R.string.notifications_header_connection_requests;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public int getErrorStringRes() {
        return this.errorStringRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view is rejected before the base class does any setup.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base setup is in place. It declares
        // ConnectionRequestItem as the adapter's item type, matching the item type the view model
        // produces.
        getAdapter().setItemClass(ConnectionRequestItem.class);
    }

    @Override
    public int getHeaderRes() {
        return this.headerStringRes;
    }

    @Override
    public ConnectionRequestsViewModel createViewModel() {
        // Asking ViewModelProviders scoped to this fragment returns the same view model for as
        // long as that scope lives, so recreating the view reuses it instead of building a new
        // one.
        ViewModel of = ViewModelProviders.of(this, getViewModelFactory()).get(ConnectionRequestsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(of, "ViewModelProviders.of(this, viewModelFactory)[ConnectionRequestsViewModel::class.java]");
        return (ConnectionRequestsViewModel) of;
    }

    @Override
    public void onRenderState(ConnectionRequestsViewState state) {
        // A null state is rejected before the base class renders it.
        Intrinsics.checkNotNullParameter(state, "state");
        super.onRenderState(state);
        state.isNextPageLoading();
    }

    static {
        new Companion(null);
    }
}
