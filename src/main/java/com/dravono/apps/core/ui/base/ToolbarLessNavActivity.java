/*
 * Base activity that fills its layout with a NavHostFragment for the subclass's navigation graph
 * and follows the current destination. After the host transaction commits, every child back-stack
 * change passes the primary navigation fragment to onFragmentChanged. That method takes the
 * toolbar from ToolbarHost fragments and moves this activity's lifecycle observer onto the new
 * fragment. The fragment's ON_START then calls onFragmentViewCreated, which updates the toolbar
 * again once its view exists.
 */
package com.dravono.apps.core.ui.base;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.ViewState;
import androidx.lifecycle.LifecycleObserver;

public abstract class ToolbarLessNavActivity<S extends ViewState, VM extends BaseEventViewModel<S>>
        extends MvvmActivity<S, VM> implements LifecycleObserver, net.pelvevik.androidcolocator.base.MessageListener {
    private Bundle startArgs;
    private Toolbar toolbar;
    private Fragment currentFragment;
    private boolean fragmentReady;
    private final int layoutId = R.layout.common_l_b;

    /**
     * A ToolbarHost fragment's getToolbar() becomes both the support action bar and the stored toolbar. Any other
     * fragment, or null, clears both.
     */
    private void updateToolbar(Fragment fragment) {
        Toolbar newToolbar;
        if (fragment instanceof ToolbarHost) {
            ToolbarHost host = (ToolbarHost) fragment;
            // If the host's toolbar is already the current one, the method returns early, so the
            // action bar is not reset and onToolbarChanged does not fire.
            if (this.toolbar != null && this.toolbar == host.getToolbar()) {
                return;
            }
            setSupportActionBar(host.getToolbar());
            setToolbar(host.getToolbar());
            newToolbar = host.getToolbar();
        } else {
            newToolbar = null;
            setSupportActionBar(null);
            setToolbar(null);
        }
        onToolbarChanged(newToolbar);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes back within the graph first, and falls back to the default behaviour
        // only when the graph cannot go up.
        return getNavController().navigateUp() || super.onSupportNavigateUp();
    }

    public int getLayoutId() {
        return layoutId;
    }

    public final NavController getNavController() {
        return androidx.navigation.Navigation.findNavController(this, R.id.xb_j_U);
    }

    protected abstract int getNavGraphId();

    protected Bundle getStartArgs() {
        return startArgs;
    }

    protected final void setupNavHost() {
        // The start destination receives whatever getStartArgs returns, so subclasses override
        // that method to pass arguments.
        NavHostFragment host = NavHostFragment.create(getNavGraphId(), getStartArgs());
        // Making the host the primary navigation fragment gives its child back stack priority for
        // back handling.
        getSupportFragmentManager().beginTransaction().replace(R.id.xb_j_U, host).setPrimaryNavigationFragment(host)
                .runOnCommit(() -> {
                    // Follow every navigation inside the host, then handle the initial destination
                    host.getChildFragmentManager().addOnBackStackChangedListener(
                            () -> onFragmentChanged(host.getChildFragmentManager().getPrimaryNavigationFragment()));
                    onFragmentChanged(host.getChildFragmentManager().getPrimaryNavigationFragment());
                }).commit();
    }

    public void onFragmentChanged(Fragment fragment) {
        // A fragment whose view is not created yet skips the toolbar update here; its ON_START
        // event later runs onFragmentViewCreated, which does the update.
        if ((fragment == null ? null : fragment.getView()) != null) {
            updateToolbar(fragment);
            if (!fragmentReady) {
                setFragmentReady();
            }
        }
        // The observer moves from the previous fragment to the new one, so only the current
        // fragment's ON_START triggers onFragmentViewCreated.
        Fragment previous = this.currentFragment;
        if (previous != null) {
            Lifecycle lifecycle = previous.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        this.currentFragment = fragment;
        if (fragment != null) {
            Lifecycle lifecycle = fragment.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public void setFragmentReady() {
        fragmentReady = true;
    }

    protected void onToolbarChanged(Toolbar toolbar) {}

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because setupNavHost replaces the container view that it
        // contains.
        setContentView(getLayoutId());
        setupNavHost();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onFragmentViewCreated() {
        // currentFragment is the fragment whose ON_START fired, so its view now exists and its
        // toolbar can be read.
        updateToolbar(currentFragment);
        if (!fragmentReady) {
            setFragmentReady();
        }
    }

    /** The destination's title (the name of the tile that opened the screen) heads the toolbar. */
    @Override
    public void showMessage(String title) {
        setTitle(title);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
