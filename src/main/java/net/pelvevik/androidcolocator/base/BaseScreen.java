package net.pelvevik.androidcolocator.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.MvvmActivity;

import net.pelvevik.androidcolocator.ok.j;

/**
 * Activity base whose render ignores all state. Subclasses share DefaultViewModel.
 */
abstract public class BaseScreen extends MvvmActivity<ViewState, DefaultViewModel> {
    public BaseScreen() {
        super();
    }

    @Override
    public void render(ViewState state) {
        j.h(state, "state");
        // NOOP
    }

    @Override
    public DefaultViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance
        // survives configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);
        j.g(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (DefaultViewModel) viewModel;
    }

}
