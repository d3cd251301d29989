/*
 * Abstract activity base that binds the framework's MVVM activity to ViewState and
 * DefaultViewModel. It gets its view model from the lifecycle provider scoped to this activity and
 * renders no state itself.
 */
package net.pelvevik.androidcolocator.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.MvvmActivity;

import kotlin.jvm.internal.Intrinsics;

abstract public class BaseScreen extends MvvmActivity<ViewState, DefaultViewModel> {
    public BaseScreen() {
        super();
    }

    @Override
    public void onRenderState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // NOOP
    }

    @Override
    public DefaultViewModel createViewModel() {
        // Scoped to the activity, so the same DefaultViewModel instance comes back for as long as
        // the activity's view model store lives.
        ViewModel viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (DefaultViewModel) viewModel;
    }

}
