/*
 * Hosts the scanner's tab switcher. It sets the toolbar title, adds two tabs with the one matching
 * the argument mode already selected, and swaps the child fragment in the scan container whenever
 * a tab is selected. The arguments are read in onViewCreated, so showScanner only works once that
 * has run. When the view is recreated, the scanner the child fragment manager restored is kept
 * rather than replaced.
 */
package com.dravono.apps.feature.scan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.scan.card.CardScanFragment;
import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;
import com.google.android.material.tabs.TabLayout;

import net.pelvevik.androidcolocator.barcode.EmptyTabSelectedListener;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.scan.ContactCreatedNotifier;
import net.pelvevik.androidcolocator.scan.ScanSwitcherFragmentArgs;

/**
 * The scanner's first screen: two tabs, the business-card camera and the badge QR-code camera,
 * opening on the mode of its arguments. The chosen scanner is shown below the tabs.
 */
public final class ScanSwitcherFragment extends BaseListFragment implements ToolbarHost {
    public ContactCreatedNotifier scanCommunicator;

    /**
     * Set in onViewCreated. showScanner reads the event id and name from it, so it must not run
     * before then.
     */
    private ScanSwitcherFragmentArgs args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_switcher, container, false);
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        // Null before the view exists or after it is destroyed. The toolbar is looked up by id on
        // each call rather than kept.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        args = ScanSwitcherFragmentArgs.fromBundle(requireArguments());
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.scan_title));
        }
        TabLayout tabs = view.findViewById(R.id.tabLayout);
        // The second argument selects the tab as it is added, so the tab matching the argument
        // mode starts selected. The listener is added afterwards, so this first selection fires no
        // callback.
        tabs.addTab(tabs.newTab().setText(R.string.scan_tab_card), args.getMode() == ScanMode.CARD);
        tabs.addTab(tabs.newTab().setText(R.string.scan_tab_qr_code), args.getMode() == ScanMode.QR_CODE);
        tabs.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the card tab and any other position is the QR-code tab, matching
                // the order the tabs were added.
                showScanner(tab.getPosition() == 0 ? ScanMode.CARD : ScanMode.QR_CODE);
            }
        });
        // After a configuration change the child fragment manager restores the previous scanner,
        // so only an empty container gets the initial one and a restored scanner is not recreated.
        if (getChildFragmentManager().findFragmentById(R.id.scanContainer) == null) {
            showScanner(args.getMode());
        }
    }

    /** Replaces the scanner below the tabs: the card camera or the QR-code camera. */
    private void showScanner(ScanMode mode) {
        Fragment scanner = mode == ScanMode.CARD
                ? CardScanFragment.Companion.newInstance(args.getEventId())
                : QrCodeScanFragment.Companion.newInstance(args.getEventName(), args.getEventId());
        // replace removes whatever scanner is in the container. The transaction is not added to
        // the back stack, so Back does not return to the previous tab's scanner.
        getChildFragmentManager().beginTransaction().replace(R.id.scanContainer, scanner).commit();
    }
}
