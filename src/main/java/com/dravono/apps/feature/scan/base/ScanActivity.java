package com.dravono.apps.feature.scan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.NavActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.scan.ContactCreatedNotifier;
import net.pelvevik.androidcolocator.scan.ScanSwitcherFragmentArgs;

/**
 * The scanner: hosts the nav_scan graph, which opens on the scan switcher (business card or badge
 * QR code, as the intent's mode says) and goes on to the crop, OCR, offline-scan and error
 * screens. A contact made from a scan closes it.
 */
public final class ScanActivity extends NavActivity<ViewState, DefaultViewModel> {
    public static final Companion Companion = new Companion(null);

    public ContactCreatedNotifier scanCommunicator;

    private Disposable contactCreated;

    @Override
    protected int getNavGraphId() {
        return R.navigation.nav_scan;
    }

    @Override
    protected Bundle getStartArgs() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new IllegalStateException("ScanActivity needs the ScanSwitcherFragmentArgs of createIntent");
        }
        return ScanSwitcherFragmentArgs.fromBundle(extras).toBundle();
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    public void onRenderState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupNavHost();
        contactCreated = scanCommunicator.getContactCreatedRelay().subscribe(created -> finish());
    }

    @Override
    protected void onDestroy() {
        if (contactCreated != null) {
            contactCreated.dispose();
        }
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** The scanner opening on mode; the event's name and id may be null (scans outside an event). */
        public final Intent createIntent(Context context, ScanMode mode, String eventName, String eventId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtras(new ScanSwitcherFragmentArgs(mode, eventName, eventId).toBundle());
            return intent;
        }
    }
}
