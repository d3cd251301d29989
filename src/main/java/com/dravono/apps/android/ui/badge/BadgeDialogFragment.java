/*
 * Shows a user's badge as a bottom-sheet dialog. The dialog holds an image loaded from a badge
 * string and a title, both passed in through fragment arguments. It also shows the user's name and
 * organization, taken from BadgePresenter state. Companion.newInstance writes the arguments
 * bundle, and the lazy fields read it back on first use. onAttach asks the presenter to load the
 * user, and onRenderState writes each BadgeViewState's name and organization into their text
 * views.
 */
package com.dravono.apps.android.ui.badge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseDialogFragment;

import net.pelvevik.androidcolocator.badge.BadgePresenter;
import net.pelvevik.androidcolocator.badge.BadgeViewState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import androidx.core.os.BundleKt;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;

public final class BadgeDialogFragment extends BaseDialogFragment<BadgeViewState, BadgePresenter> {
    public static final Companion Companion = new Companion();
    /**
     * Each value is read from the arguments bundle once, on first access, and then stays cached.
     * It is null when the fragment has no arguments or the key is absent.
     */
    private final Lazy badge;
    private final Lazy title;

    public BadgeDialogFragment() {
        badge = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            return arguments == null ? null : arguments.getString("badge");
        });
        title = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            return arguments == null ? null : arguments.getString("title");
        });
    }

    private final String getBadge() {
        return (String) badge.getValue();
    }

    private final String getTitle() {
        return (String) title.getValue();
    }

    @Override
    public BadgePresenter createViewModel() {
        // The presenter is scoped to this fragment through ViewModelProviders, so the same
        // instance is reused while the fragment's ViewModel store lives.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(BadgePresenter.class);
        return (BadgePresenter) viewModel;
    }

    @Override
    public void onRenderState(BadgeViewState state) {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.nameText))).setText(state.getName());
        View view1 = getView();
        ((TextView) (view1 != null ? view1.findViewById(R.id.organizationText) : null)).setText(state.getOrganization());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The user load is requested every time the fragment attaches, ahead of view creation.
        getViewModel().loadUser();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returning a BottomSheetDialog built with the fragment's theme makes the inflated layout
        // show as a bottom sheet rather than a centred dialog.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_badge, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, when the dialog and its window exist. Each lookup is null-checked,
        // so a missing dialog, window or sheet container simply skips the background change.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // Colour 0 is fully transparent. It clears the Material bottom-sheet
                    // container's background so the layout's own background shows through.
                    bottomSheet.setBackgroundColor(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        View badgeView;
        if (root == null) {
            badgeView = null;
        } else {
            badgeView = root.findViewById(R.id.badge);
        }
        // 14 marks the three trailing optional arguments as defaulted
        ImageLoaderKt.loadImage((ImageView) badgeView, getBadge());
        // The title text is read through the lazy title field and can be null if no title argument
        // was given.
        View root2 = getView();
        ((TextView) (root2 != null ? root2.findViewById(R.id.titleText) : null)).setText(getTitle());
    }

    public static final class Companion {
        private Companion() {}

        public final BadgeDialogFragment newInstance(String badge, String title) {
            BadgeDialogFragment fragment = new BadgeDialogFragment();
            // The keys badge and title must match the ones the lazy fields read back in the
            // constructor.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("badge", badge), TuplesKt.to("title", title)));
            return fragment;
        }
    }
}
