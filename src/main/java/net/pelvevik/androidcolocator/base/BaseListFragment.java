/*
 * Concrete fragment base that ties the framework fragment to ViewState and DefaultViewModel. It
 * draws no state and gets its view model from the lifecycle provider scoped to this fragment.
 */
package net.pelvevik.androidcolocator.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public class BaseListFragment extends BaseFragment<ViewState, DefaultViewModel> {
    public BaseListFragment() {
        super();
    }


    @Override
    public void onRenderState(ViewState state) {
        // Only the null check runs; no state is drawn here.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public DefaultViewModel createViewModel() {
        // The provider is fragment-scoped, so repeated calls return the same DefaultViewModel
        // while the fragment's store exists.
        ViewModel viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (DefaultViewModel) viewModel;
    }

}
