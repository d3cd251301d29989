/*
 * Shows a bottom sheet whose description depends on a LocationPermission passed in the fragment
 * arguments, with a Next button. newInstance stores the mode under the textMode key, and
 * onViewCreated reads it back and maps it to one of three description strings. The
 * LocationAccessViewModel is created lazily in the parent fragment's store with the
 * Dagger-injected factory, so the dialog must be a child of a fragment and be attached first. Next
 * asks the view model to navigate by Android version and closes the sheet.
 */
package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravono.apps.android.confex.databinding.FragmentStepLocationBinding;
import com.dravono.apps.android.ui.home.event.colocator.LocationPermission;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModel;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

public final class TextModeDialog extends BottomSheetDialogFragment {
    /**
     * Argument key, written by createArguments and read by getTextMode.
     */
    private static final String TEXT_MODE = "textMode";
    public static final TextModeDialogFactory factory = new TextModeDialogFactory();
    public ViewModelFactory viewModelFactory;
    private FragmentStepLocationBinding binding;
    private final Lazy viewModel;

    public TextModeDialog() {
        // The view model is shared with the parent fragment.
        final class ParentOwnerProducer extends Lambda<ViewModelStoreOwner>
                implements Function0<ViewModelStoreOwner> {
            ParentOwnerProducer() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // Throws IllegalStateException if the dialog is not a child of a fragment.
                return TextModeDialog.this.requireParentFragment();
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
                return TextModeDialog.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Resolved lazily, so the parent lookup and the factory read happen at the first
        // getViewModel call, after onAttach.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LocationAccessViewModel.class),
                new TextModeOwnerStoreProvider(parentOwnerProducer), factoryProducer);
    }

    private final FragmentStepLocationBinding getBinding() {
        FragmentStepLocationBinding binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    private final LocationAccessViewModel getViewModel() {
        return (LocationAccessViewModel) viewModel.getValue();
    }

    /**
     * Maps each permission mode to its description string. Example: WHILE_USING_THE_APP selects
     * the text for versions newer than Android 10.
     */
    private final int getTitleResource(LocationPermission locationAccessDialogResults) {
        int titleResource;
        switch (locationAccessDialogResults) {
            case ALLOW:
                titleResource = com.dravono.apps.android.confex.R.string.co_locator_confex_android_first_step_description_allow_older_than_android_10;
                break;
            case ALL_THE_TIME:
                titleResource = com.dravono.apps.android.confex.R.string.co_locator_confex_android_first_step_description_allow_android_10;
                break;
            case WHILE_USING_THE_APP:
                titleResource = com.dravono.apps.android.confex.R.string.co_locator_confex_android_first_step_description_allow_newer_than_android_10;
                break;
            default:
                // Reached by any LocationPermission constant other than the three handled; a null
                // argument fails earlier, at the switch itself.
                throw new NoWhenBranchMatchedException();
        }
        return titleResource;
    }

    private final LocationPermission getTextMode() {
        // requireArguments throws IllegalStateException when the dialog was built without
        // arguments, for example by calling the constructor directly instead of newInstance.
        Parcelable parcelable = requireArguments().getParcelable(TEXT_MODE);
        // Missing or null textMode entry.
        if (parcelable == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The stored value is a LocationPermission, as createArguments writes it; any other
        // Parcelable under this key would fail this cast.
        return (LocationPermission) parcelable;
    }

    private void onNextClicked(View view) {
        // The view model is reached through the parent fragment while this dialog is still
        // showing; dismiss follows.
        getViewModel().navigateByAndroidVersion();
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
        // Injected before super.onAttach, so the factory is in place before anything can ask for
        // the view model.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = FragmentStepLocationBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the destroyed view is not kept; later getBinding calls throw.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = getBinding().actionButton;
        button.setText(com.dravono.apps.android.confex.R.string.common_next);
        button.setOnClickListener(clicked -> onNextClicked(clicked));
        // Reads the arguments on each view creation, so the mode survives the fragment being
        // recreated from its saved arguments.
        getBinding().description.setText(getTitleResource(getTextMode()));
        BottomSheetExpander.expandFully(this);
    }

    public static final class TextModeDialogFactory {
        private TextModeDialogFactory() {}

        /**
         * Packs the single mode value under TEXT_MODE.
         */
        private final Bundle createArguments(LocationPermission dialogText) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(TEXT_MODE, dialogText);
            return bundle;
        }

        public final TextModeDialog newInstance(LocationPermission dialogText) {
            TextModeDialog dialog = new TextModeDialog();
            // Attaching the bundle here is what lets getTextMode find the mode later; it goes
            // through the static factory instance, which is the only one.
            dialog.setArguments(factory.createArguments(dialogText));
            return dialog;
        }
    }
}
