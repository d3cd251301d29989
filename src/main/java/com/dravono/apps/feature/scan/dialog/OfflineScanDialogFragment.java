/*
 * Reads the scanned content from the navigation arguments on first use and, when Save is clicked,
 * hands it to the view model with the event id and name from the same arguments. The view model
 * answers through onRenderState, and a state carrying a saved scan pops this screen and starts
 * OfflineScansActivity with that one scan. Close only pops the back stack. Both buttons get their
 * listeners in onViewCreated, after the layout from onCreateView exists.
 */
package com.dravono.apps.feature.scan.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.LottieEmptyView;
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import com.dravono.apps.android.confex.R;

/**
 * Screen that saves the content carried in its arguments and, once a state arrives with getOfflineScan() set,
 * opens the offline scans screen for that result.
 */
public final class OfflineScanDialogFragment extends BaseFragment<OfflineScanDialogState, OfflineScanDialogViewModel> implements ToolbarHost {
    /**
     * Parses the arguments bundle once, on the first getContent() call, and caches the content
     * string. requireArguments() throws if the fragment has no arguments, so the first read must
     * come after they are set.
     */
    private final kotlin.Lazy contentLazy = kotlin.LazyKt.lazy(
            new kotlin.jvm.functions.Function0<String>() {
                @Override
                public final String invoke() {
                    OfflineScanDialogFragmentArgs.Companion companion2 = OfflineScanDialogFragmentArgs.Companion;
                    Bundle requireArguments = requireArguments();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
                    return companion2.fromBundle(requireArguments).getScanContent();
                }
            });
    public net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory2;

    static {
        new Companion(null);
    }

    private final String getContent() {
        return (String) contentLazy.getValue();
    }

    /**
     * Parses the bundle again to read the event id and name. The content arrives as a parameter,
     * and a null value is passed on for saveContent to handle.
     */
    private final void submitContent(String content2) {
        OfflineScanDialogFragmentArgs args = OfflineScanDialogFragmentArgs.Companion.fromBundle(requireArguments());
        getViewModel().saveContent(content2, args.getEventId(), args.getEventName());
    }

    /**
     * Pops only this destination, returning to the screen that opened the dialog.
     */
    private final void goBack() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
    }

    private static final void onCloseClicked(OfflineScanDialogFragment offlineScanDialogFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineScanDialogFragment, "this$0");
        offlineScanDialogFragment.goBack();
    }

    private static final void onSaveClicked(OfflineScanDialogFragment offlineScanDialogFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineScanDialogFragment, "this$0");
        // Each click starts a new save: the view model queues another worker run and calls
        // clearDisposables() before subscribing again.
        offlineScanDialogFragment.submitContent(offlineScanDialogFragment.getContent());
    }

    @Override
    protected void onColoringChanged(net.pelvevik.androidcolocator.theme.Coloring coloring) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // Tints the empty-state view and the save button with the new coloring. Both are found
        // through getView(), so this needs the view to exist.
        View view = getView();
        ((LottieEmptyView) (view == null ? null : view.findViewById(R.id.emptyView))).applyColoring(coloring);
        View view3 = getView();
        ((Button) (view3 != null ? view3.findViewById(R.id.saveButton) : null))
                .setBackgroundTintList(ColorStateList.valueOf(coloring.getPrimaryColor()));
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        // Null before onCreateView has returned or after the view is destroyed, which is why
        // onViewCreated checks the result.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public OfflineScanDialogViewModel createViewModel() {
        // The provider is scoped to this fragment, so the same view model instance comes back
        // across configuration changes while the fragment lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(OfflineScanDialogViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProvider(this, viewModelFactory)[OfflineScanDialogViewModel::class.java]");
        return (OfflineScanDialogViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_offline_scan_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.scan_title));
        }
        View closeRoot = getView();
        ((Button) (closeRoot == null ? null : closeRoot.findViewById(R.id.closeButton)))
                .setOnClickListener(clicked -> onCloseClicked(this, clicked));
        View saveRoot = getView();
        ((Button) (saveRoot != null ? saveRoot.findViewById(R.id.saveButton) : null))
                .setOnClickListener(clicked -> onSaveClicked(this, clicked));
    }

    @Override
    public void onRenderState(OfflineScanDialogState offlineScanState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineScanState, "state");
        // States with a null getOfflineScan() are ignored here, so an error state leaves the dialog open.
        if (offlineScanState.getOfflineScan() != null) {
            // The pop happens before the context check, so if the fragment is already detached the
            // dialog still closes but no activity starts.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
            Context context = getContext();
            if (context != null) {
                // buildIntent takes an array of scans, so the single result is wrapped in an array
                // of length 1.
                startActivity(OfflineScansActivity.Companion.buildIntent(context,
                        new net.pelvevik.androidcolocator.data2.OfflineScan[]{offlineScanState.getOfflineScan()}, 0));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
