/*
 * Abstract bottom-sheet base that binds the framework's sheet fragment to ViewState and
 * DefaultViewModel. It renders nothing and gets its view model from the lifecycle provider scoped
 * to this fragment.
 */
package net.pelvevik.androidcolocator.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.BaseBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

abstract public class BaseSimpleFragment extends BaseBottomSheetFragment<ViewState, DefaultViewModel> {
    public BaseSimpleFragment() {
        super();
    }

    @Override
    public void onRenderState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public DefaultViewModel createViewModel() {
        // The provider is fragment-scoped, so the sheet reuses one DefaultViewModel instance while
        // its view model store exists.
        ViewModel viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (DefaultViewModel) viewModel;
    }

}
