package net.pelvevik.androidcolocator.base;

import android.os.Bundle;

import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.NavActivity;

/**
 * A NavActivity whose navigation graph and start arguments come from the subclass under the names
 * getLayoutId and getExtras. The graph is inflated only when the subclass calls setupFragment,
 * and states are handed on to onStateChanged.
 */
public abstract class BaseActivity<S extends ViewState, VM extends BaseEventViewModel<S>>
        extends NavActivity<S, VM> {

    protected abstract int getLayoutId();

    protected Bundle getExtras() {
        return null;
    }

    public abstract void onStateChanged(S state);

    @Override
    protected int getNavGraphId() {
        return getLayoutId();
    }

    @Override
    protected Bundle getStartArgs() {
        return getExtras();
    }

    @Override
    public void onRenderState(S newState) {
        onStateChanged(newState);
    }

    /** Sets the title of the current toolbar, or of the action bar when there is no toolbar. */
    protected final void setToolbarTitle(String title) {
        if (getToolbar() != null) {
            getToolbar().setTitle(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else {
            setTitle(title);
        }
    }

    protected final void setupFragment() {
        setupNavHost();
    }
}
