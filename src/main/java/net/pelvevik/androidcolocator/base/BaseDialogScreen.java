/*
 * Abstract dialog base that ties the framework's dialog fragment to ViewState and
 * DefaultViewModel. It draws no state itself and gets its view model from the lifecycle provider
 * scoped to this fragment.
 */
package net.pelvevik.androidcolocator.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogScreen extends BaseDialogFragment<ViewState, DefaultViewModel> {

    @Override
    public void onRenderState(ViewState state) {
        // Only the null check runs; no state is drawn here.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public DefaultViewModel createViewModel() {
        // The provider is scoped to this fragment, so later calls return the same DefaultViewModel
        // instance while the fragment's store lives.
        ViewModel viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (DefaultViewModel) viewModel;
    }

}
