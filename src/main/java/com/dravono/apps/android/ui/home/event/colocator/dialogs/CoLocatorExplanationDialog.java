/*
 * Shows a bottom sheet that explains location access, with a title in which a colored word
 * replaces a marker, plus confirm and cancel buttons. Dagger injects the view model factory in
 * onAttach. The LocationAccessViewModel is then created lazily, on first use, in the parent
 * fragment's view model store by that factory, so the dialog must be shown as a child of a
 * fragment. The binding exists only between onCreateView and onDestroyView. Confirm asks the view
 * model for the permission dialog and closes the sheet, while cancel only closes it.
 */
package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import com.dravono.apps.android.confex.databinding.FragmentCoLocatorExplanationBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModel;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

public final class CoLocatorExplanationDialog extends BottomSheetDialogFragment {
    /**
     * Passed as the format argument, so the formatted string carries this marker where the
     * highlighted word belongs; the resource's own text must not contain it, because the split
     * cuts at its first occurrence.
     */
    private static final String PATTERN_TO_REPLACE = "|-|";
    public static final ExplanationDialogFactory factory = new ExplanationDialogFactory();
    /**
     * Set by Dagger member injection in onAttach, which needs a non-private field; read through
     * getViewModelFactory.
     */
    public ViewModelFactory viewModelFactory;
    private FragmentCoLocatorExplanationBinding binding;
    private final Lazy viewModel;

    public CoLocatorExplanationDialog() {
        // The view model is shared with the parent fragment.
        final class ParentOwnerProducer extends Lambda<ViewModelStoreOwner>
                implements Function0<ViewModelStoreOwner> {
            ParentOwnerProducer() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // Throws IllegalStateException when the dialog is not hosted as a child of a
                // fragment.
                return CoLocatorExplanationDialog.this.requireParentFragment();
            }
        }
        ParentOwnerProducer parentOwnerProducer = new ParentOwnerProducer();
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return CoLocatorExplanationDialog.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Resolved on the first getViewModel call: the store comes from the parent fragment and
        // the factory from the injected field, so that call must come after onAttach.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LocationAccessViewModel.class),
                new ExplanationOwnerStoreProvider(parentOwnerProducer), factoryProducer);
    }

    // Builds the text of the given resource with the highlighted text colored in place of the pattern.
    private final CharSequence formatTextWithHighlight(int textResource, String highlightedText) {
        CharSequence originalText = getString(textResource, PATTERN_TO_REPLACE);
        // Limit 2 yields at most two parts. Example: a resource "Allow %1$s access" formats to
        // "Allow |-| access" and splits into "Allow " and " access".
        List<String> splitText = StringsKt.split(originalText, new String[]{PATTERN_TO_REPLACE}, false, 2);
        if (!splitText.isEmpty()) {
            SpannableStringBuilder finalText = new SpannableStringBuilder();
            finalText.append(CollectionsKt.first(splitText));
            int highlightColor = ContextCompat.getColor(requireContext(),
                    com.dravono.apps.android.confex.R.color.theme_secondary);
            ForegroundColorSpan foregroundColor = new ForegroundColorSpan(highlightColor);
            // The span starts at the end of the first part; with the highlight "Location" after
            // "Allow ", it covers offsets 6 to 14.
            int start = finalText.length();
            finalText.append(highlightedText);
            // INCLUSIVE_EXCLUSIVE keeps the text appended next, at the span's end, from taking the
            // color.
            finalText.setSpan(foregroundColor, start, finalText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            finalText.append(CollectionsKt.last(splitText));
            // Copies into an immutable spanned string for the TextView.
            originalText = new SpannedString(finalText);
        }
        return originalText;
    }

    private final FragmentCoLocatorExplanationBinding getBinding() {
        FragmentCoLocatorExplanationBinding binding = this.binding;
        // Null outside the onCreateView to onDestroyView window, so any call there throws.
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    private final LocationAccessViewModel getViewModel() {
        return (LocationAccessViewModel) viewModel.getValue();
    }

    private void onConfirmClicked(View view) {
        getViewModel().onPermissionDialogRequested();
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return viewModelFactory;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the factory is set before any later lifecycle
        // step can reach the view model.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to the container here, because the fragment framework adds the
        // returned view itself.
        return (binding = FragmentCoLocatorExplanationBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so that getBinding fails fast instead of touching a destroyed
        // view.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = getBinding().title;
        String location = getString(com.dravono.apps.android.confex.R.string.common_location);
        // The common location string is colored in place of the marker in the title.
        title.setText(formatTextWithHighlight(com.dravono.apps.android.confex.R.string.co_locator_explanation_title, location));
        getBinding().confirmButton.setOnClickListener(clicked -> onConfirmClicked(clicked));
        getBinding().cancelButton.setOnClickListener(clicked -> onCancelClicked(clicked));
        BottomSheetExpander.expandFully(this);
    }

    /**
     * The constructor is private, so only the static factory instance exists; create returns a
     * dialog with no arguments.
     */
    public static final class ExplanationDialogFactory {
        private ExplanationDialogFactory() {}

        public final CoLocatorExplanationDialog create() {
            return new CoLocatorExplanationDialog();
        }
    }
}
