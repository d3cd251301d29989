/*
 * Shows a bottom sheet for the second configuration step, with a fixed description and one action
 * button. Dagger injects the view model factory in onAttach, and the LocationAccessViewModel is
 * created lazily in the parent fragment's view model store, so the dialog must be shown as a child
 * of a fragment. Pressing the button tells that shared view model the dialog was dismissed and
 * closes the sheet. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import android.content.Context;
import android.os.Bundle;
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

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModel;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

public final class SecondStepConfigurationDialog extends BottomSheetDialogFragment {
    public static final SecondStepDialogFactory factory = new SecondStepDialogFactory();
    /**
     * Set by Dagger member injection in onAttach; until then getViewModelFactory throws.
     */
    public ViewModelFactory viewModelFactory;
    private FragmentStepLocationBinding binding;
    private final Lazy viewModel;

    public SecondStepConfigurationDialog() {
        // The view model is shared with the parent fragment.
        final class ParentOwnerProducer extends Lambda<ViewModelStoreOwner>
                implements Function0<ViewModelStoreOwner> {
            ParentOwnerProducer() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // Throws IllegalStateException when the dialog has no parent fragment.
                return SecondStepConfigurationDialog.this.requireParentFragment();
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
                return SecondStepConfigurationDialog.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Nothing is created here; the first getViewModel call fetches or builds the view model in
        // the parent's store, using the injected factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LocationAccessViewModel.class),
                new SecondStepOwnerStoreProvider(parentOwnerProducer), factoryProducer);
    }

    private final FragmentStepLocationBinding getBinding() {
        FragmentStepLocationBinding binding = this.binding;
        // Reached when the binding is used before onCreateView or after onDestroyView.
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    private final LocationAccessViewModel getViewModel() {
        return (LocationAccessViewModel) viewModel.getValue();
    }

    /**
     * Calls onDismissed() on the shared view model, then dismisses. No other click listener is set in this
     * dialog.
     */
    private void onConfirmClicked(View view) {
        getViewModel().onDismissed();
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
        // Runs before super.onAttach so the factory field is ready before the view model can first
        // be requested.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework adds the root to the container, so the root is not attached here.
        return (binding = FragmentStepLocationBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views; any later getBinding call throws.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = getBinding().actionButton;
        // Text and listener are set in code on the shared step layout, which TextModeDialog also
        // uses with other strings.
        button.setText(com.dravono.apps.android.confex.R.string.co_locator_android_configuration_second_step_button);
        button.setOnClickListener(clicked -> onConfirmClicked(clicked));
        getBinding().description.setText(com.dravono.apps.android.confex.R.string.co_locator_android_configuration_second_step_description);
        // Called last, once the button and description are filled in.
        BottomSheetExpander.expandFully(this);
    }

    /**
     * The private constructor leaves the static field as the only instance; newInstance sets no
     * arguments.
     */
    public static final class SecondStepDialogFactory {
        private SecondStepDialogFactory() {}

        public final SecondStepConfigurationDialog newInstance() {
            return new SecondStepConfigurationDialog();
        }
    }
}
