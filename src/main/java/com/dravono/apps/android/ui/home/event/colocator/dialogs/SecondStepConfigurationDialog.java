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

import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.y1.o;

/**
 * Uses the same binding type as TextModeDialog, but the button and description texts are fixed, so
 * no arguments are needed.
 */
public final class SecondStepConfigurationDialog extends BottomSheetDialogFragment {
    public static final SecondStepDialogFactory factory = new SecondStepDialogFactory();
    public net.pelvevik.androidcolocator.xc.a viewModelFactory;
    private net.pelvevik.androidcolocator.h9.b binding;
    private final net.pelvevik.androidcolocator.ck.i viewModel;

    public SecondStepConfigurationDialog() {
        // The view model is shared with the parent fragment.
        final class ParentOwnerProducer extends net.pelvevik.androidcolocator.ok.k<o>
                implements net.pelvevik.androidcolocator.nk.a<o> {
            ParentOwnerProducer() {
                super(0);
            }

            @Override
            public final o c() {
                Fragment fragment = SecondStepConfigurationDialog.this.requireParentFragment();
                return fragment;
            }
        }
        ParentOwnerProducer parentOwnerProducer = new ParentOwnerProducer();
        final class FactoryProducer extends net.pelvevik.androidcolocator.ok.k<ViewModelProvider.Factory>
                implements net.pelvevik.androidcolocator.nk.a<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory c() {
                return SecondStepConfigurationDialog.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The lazy resolves the parent fragment and the factory only on first getValue. Showing
        // this dialog without a parent fragment fails there.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                x.b(net.pelvevik.androidcolocator.v9.b.class),
                new SecondStepOwnerStoreProvider(parentOwnerProducer), factoryProducer);
    }

    /**
     * Valid only between onCreateView and onDestroyView. Any other call throws.
     */
    private final net.pelvevik.androidcolocator.h9.b getBinding() {
        net.pelvevik.androidcolocator.h9.b binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    private final net.pelvevik.androidcolocator.v9.b getViewModel() {
        return (net.pelvevik.androidcolocator.v9.b) viewModel.getValue();
    }

    /**
     * Calls w() on the shared view model, then dismisses. No other click listener is set in this
     * dialog.
     */
    private void onConfirmClicked(View view) {
        getViewModel().w();
        dismiss();
    }

    /**
     * Must be assigned before the view model is first read. A missing factory ends in an
     * exception.
     */
    public final net.pelvevik.androidcolocator.xc.a getViewModelFactory() {
        net.pelvevik.androidcolocator.xc.a viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            net.pelvevik.androidcolocator.ok.j.t("viewModelFactory");
            throw null;
        }
        return viewModelFactory;
    }

    @Override
    public void onAttach(Context context) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (binding = net.pelvevik.androidcolocator.h9.b.d(inflater, container, false)).b();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view. Later getBinding calls throw instead
        // of reaching stale views.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = getBinding().b_3;
        button.setText(com.dravono.apps.android.confex.R.string.co_locator_android_configuration_second_step_button);
        button.setOnClickListener(clicked -> onConfirmClicked(clicked));
        getBinding().c.setText(com.dravono.apps.android.confex.R.string.co_locator_android_configuration_second_step_description);
        net.pelvevik.androidcolocator.w9.b.b(this);
    }

    public static final class SecondStepDialogFactory {
        private SecondStepDialogFactory() {}

        /**
         * Needs no arguments, unlike TextModeDialog.newInstance.
         */
        public final SecondStepConfigurationDialog newInstance() {
            return new SecondStepConfigurationDialog();
        }
    }
}
