/*
 * Shows the scan error screen. One layout holds two panels, and onViewCreated makes visible only
 * the one matching the ScanError in the navigation arguments. The same method fills the
 * not-available texts according to whether a redirect url was passed, then binds four buttons
 * across both panels. The action button opens that url in WebViewActivity or pops back to the scan
 * switcher, and both learn-more buttons open helpUrl. helpUrl comes only from states rendered by
 * onRenderState, so help clicks do nothing until such a state has arrived.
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
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dravono.apps.android.confex.R;

/**
 * Holds two error panels, R.id.scanNotAvailable for NOT_AVAILABLE and R.id.scanCodeUnknown for UNKNOWN_CODE, in one layout. The error
 * in the arguments decides which panel is shown.
 */
public final class ScanErrorFragment extends BaseFragment<ScanErrorState, ScanErrorViewModel> implements ToolbarHost {
    /**
     * Parses the arguments bundle on first access and caches the whole args object, so every
     * getArgs() call reads the same instance.
     */
    private final kotlin.Lazy argsLazy = kotlin.LazyKt.lazy(
            new kotlin.jvm.functions.Function0<ScanErrorFragmentArgs>() {
                @Override
                public final ScanErrorFragmentArgs invoke() {
                    ScanErrorFragmentArgs.Companion companion2 = ScanErrorFragmentArgs.Companion;
                    Bundle requireArguments = requireArguments();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
                    return companion2.fromBundle(requireArguments);
                }
            });
    /**
     * Null until onRenderState delivers a state with a help url. openHelpPage ignores clicks while
     * it is null.
     */
    private String helpUrl;

    static {
        new Companion(null);
    }

    private final ScanErrorFragmentArgs getArgs() {
        return (ScanErrorFragmentArgs) argsLazy.getValue();
    }

    private static final void onDismissClicked(ScanErrorFragment scanErrorFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanErrorFragment, "this$0");
        // Pops only this screen. It is wired to the dismiss button inside the unknown-code panel.
        androidx.navigation.fragment.NavHostFragment.findNavController(scanErrorFragment).popBackStack();
    }

    private static final void onActionClicked(ScanErrorFragment scanErrorFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanErrorFragment, "this$0");
        // If the arguments carry a url, the action opens it in the web view. Otherwise the
        // navigation call with R.id.scanSwitcherFragment and false runs instead.
        if (scanErrorFragment.getArgs().getRedirectUrl() != null) {
            String url = scanErrorFragment.getArgs().getRedirectUrl();
            // The url is read again after the check, and this second null test keeps openUrl from
            // ever receiving null.
            if (url != null) {
                scanErrorFragment.openUrl(url);
            }
        } else {
            // With inclusive false, every destination above R.id.scanSwitcherFragment is popped
            // and that destination stays on top. If it is not on the back stack, nothing is
            // popped.
            androidx.navigation.fragment.NavHostFragment.findNavController(scanErrorFragment).popBackStack(R.id.scanSwitcherFragment, false);
        }
    }

    private static final void onLearnMoreClicked(ScanErrorFragment scanErrorFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanErrorFragment, "this$0");
        scanErrorFragment.openHelpPage();
    }

    /**
     * Same action as onLearnMoreClicked, bound to the learn-more button of the not-available
     * panel.
     */
    private static final void onSecondaryHelpClicked(ScanErrorFragment scanErrorFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanErrorFragment, "this$0");
        scanErrorFragment.openHelpPage();
    }

    /**
     * Needs both an attached context and a help url from a rendered state. If either is missing,
     * the click does nothing.
     */
    private final void openHelpPage() {
        Context context = getContext();
        if (context != null) {
            String url = this.helpUrl;
            if (url != null) {
                // The url is passed with null and false for the remaining intent options, the same
                // arguments openUrl uses.
                startActivity(WebViewActivity.Companion.createIntent$default(WebViewActivity.Companion, context, url, null, false, 8, null));
            }
        }
    }

    /**
     * Unlike openHelpPage, the url comes in from the arguments, so this works before any state has
     * been rendered.
     */
    private final void openUrl(String url) {
        Context context = getContext();
        if (context != null) {
            startActivity(WebViewActivity.Companion.createIntent$default(WebViewActivity.Companion, context, url, null, false, 8, null));
        }
    }

    @Override
    protected void onColoringChanged(net.pelvevik.androidcolocator.theme.Coloring coloring) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        View view = getView();
        // The two panels reuse child ids (R.id.emptyView, R.id.learnMoreButton), and findViewById returns the first match in
        // the tree. So each panel's children are looked up inside that panel.
        View unknownView = view == null ? null : view.findViewById(R.id.scanCodeUnknown);
        // One id constant serves both panels, since each lookup is made from a different panel
        // root.
        int emptyViewId = R.id.emptyView;
        ((LottieEmptyView) unknownView.findViewById(emptyViewId)).applyColoring(coloring);
        View view2 = getView();
        ((LottieEmptyView) (view2 == null ? null : view2.findViewById(R.id.scanNotAvailable)).findViewById(emptyViewId)).applyColoring(coloring);
        // Only the dismiss and action buttons are tinted with the primary color. The two
        // learn-more buttons are left as the layout styles them.
        View view3 = getView();
        ((Button) (view3 == null ? null : view3.findViewById(R.id.scanCodeUnknown)).findViewById(R.id.dismissButton))
                .setBackgroundTintList(ColorStateList.valueOf(coloring.getPrimaryColor()));
        View view4 = getView();
        ((Button) (view4 != null ? view4.findViewById(R.id.scanNotAvailable) : null).findViewById(R.id.scanActionButton))
                .setBackgroundTintList(ColorStateList.valueOf(coloring.getPrimaryColor()));
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        // Null while the view does not exist, which is why onViewCreated checks the result before
        // setting the title.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public ScanErrorViewModel createViewModel() {
        // Built through the factory from getViewModelFactory() and scoped to this fragment, so
        // configuration changes return the same instance.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ScanErrorViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProvider(this, viewModelFactory)[ScanErrorViewModel::class.java]");
        return (ScanErrorViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // One layout carries both panels, and visibility decides which one is seen.
        return layoutInflater.inflate(R.layout.fragment_scan_error, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.scan_title));
        }
        View notAvailableRoot = getView();
        View scanNotAvailable = notAvailableRoot == null ? null : notAvailableRoot.findViewById(R.id.scanNotAvailable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanNotAvailable, "scanNotAvailable");
        // Each panel is VISIBLE only for its own ScanError value, so any other value leaves both
        // panels GONE.
        scanNotAvailable.setVisibility(getArgs().getScan() == ScanError.NOT_AVAILABLE ? View.VISIBLE : View.GONE);
        View codeUnknownRoot = getView();
        View scanCodeUnknown = codeUnknownRoot == null ? null : codeUnknownRoot.findViewById(R.id.scanCodeUnknown);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanCodeUnknown, "scanCodeUnknown");
        scanCodeUnknown.setVisibility(getArgs().getScan() == ScanError.UNKNOWN_CODE ? View.VISIBLE : View.GONE);
        // This branch runs for every value but UNKNOWN_CODE, so the not-available texts are filled
        // even when that panel is hidden.
        if (getArgs().getScan() != ScanError.UNKNOWN_CODE) {
            // Texts depend on whether the arguments carry a url to open
            Context context;
            LottieEmptyView emptyView;
            int titleRes;
            // Without a url the action button pops back to the scan switcher, so it gets the
            // not-available action label and message.
            if (getArgs().getRedirectUrl() == null) {
                context = getContext();
                if (context == null) {
                    // Returning here ends onViewCreated, so when the fragment has no context none
                    // of the click listeners below are bound.
                    return;
                }
                View buttonRoot = getView();
                ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.scanActionButton))).setText(context.getString(R.string.scan_not_available_action));
                View messageRoot = getView();
                ((LottieEmptyView) (messageRoot == null ? null : messageRoot.findViewById(R.id.emptyView))).setMessage(context.getString(R.string.scan_not_available_message));
                View titleRoot = getView();
                emptyView = (LottieEmptyView) (titleRoot == null ? null : titleRoot.findViewById(R.id.emptyView));
                titleRes = R.string.scan_not_available_title;
            } else {
                // With a url the action button opens it, so the label, message and title switch to
                // the registration strings.
                context = getContext();
                if (context == null) {
                    return;
                }
                View buttonRoot = getView();
                ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.scanActionButton))).setText(context.getString(R.string.scan_open_registration));
                View messageRoot = getView();
                ((LottieEmptyView) (messageRoot == null ? null : messageRoot.findViewById(R.id.emptyView))).setMessage(context.getString(R.string.scan_registration_message));
                View titleRoot = getView();
                emptyView = (LottieEmptyView) (titleRoot == null ? null : titleRoot.findViewById(R.id.emptyView));
                titleRes = R.string.scan_registration_title;
            }
            // The title is set once after either branch, using the string chosen in that branch:
            // R.string.scan_not_available_title without a url, R.string.scan_registration_title with one.
            emptyView.setTitle(context.getString(titleRes));
        }
        // Listeners are bound in both panels whatever ScanError was passed. Buttons in a GONE
        // panel cannot be clicked.
        View dismissRoot = getView();
        ((Button) (dismissRoot == null ? null : dismissRoot.findViewById(R.id.scanCodeUnknown)).findViewById(R.id.dismissButton))
                .setOnClickListener(clicked -> onDismissClicked(this, clicked));
        View actionRoot = getView();
        ((Button) (actionRoot == null ? null : actionRoot.findViewById(R.id.scanNotAvailable)).findViewById(R.id.scanActionButton))
                .setOnClickListener(clicked -> onActionClicked(this, clicked));
        // Each button is found inside its own panel, so the two learn-more buttons sharing an id
        // both get listeners, and both lead to openHelpPage.
        View learnMoreRoot = getView();
        ((Button) (learnMoreRoot == null ? null : learnMoreRoot.findViewById(R.id.scanCodeUnknown)).findViewById(R.id.learnMoreButton))
                .setOnClickListener(clicked -> onLearnMoreClicked(this, clicked));
        View secondaryHelpRoot = getView();
        ((Button) (secondaryHelpRoot != null ? secondaryHelpRoot.findViewById(R.id.scanNotAvailable) : null).findViewById(R.id.learnMoreButton))
                .setOnClickListener(clicked -> onSecondaryHelpClicked(this, clicked));
    }

    @Override
    public void onRenderState(ScanErrorState scanErrorState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanErrorState, "state");
        // Overwritten on every state, so a later state with a null getHelpUrl() turns help off again.
        this.helpUrl = scanErrorState.getHelpUrl();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
