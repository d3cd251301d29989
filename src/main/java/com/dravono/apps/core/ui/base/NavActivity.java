package com.dravono.apps.core.ui.base;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * An activity whose content is a NavHostFragment. Unlike ToolbarLessNavActivity the host is not
 * set up in onCreate: the subclass calls setupNavHost once its start arguments are known. The
 * toolbar comes from the current destination fragment when it is a ToolbarHost.
 */
public abstract class NavActivity<S extends ViewState, VM extends BaseEventViewModel<S>>
        extends MvvmActivity<S, VM> implements net.pelvevik.androidcolocator.base.MessageListener {
    private Toolbar toolbar;
    private NavHostFragment navHost;

    protected abstract int getNavGraphId();

    protected Bundle getStartArgs() {
        return null;
    }

    /**
     * Called with the inflated graph before it is set on the controller, so a subclass can pick
     * the start destination.
     */
    protected void onGraphInflated(NavGraph graph) {
    }

    public final NavController getNavController() {
        return navHost.getNavController();
    }

    protected final void setupNavHost() {
        NavHostFragment host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.xb_j_U, host).setPrimaryNavigationFragment(host).commitNow();
        this.navHost = host;
        host.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
                updateToolbar(fragment);
            }
        }, false);
        NavController controller = host.getNavController();
        NavGraph graph = controller.getNavInflater().inflate(getNavGraphId());
        onGraphInflated(graph);
        controller.setGraph(graph, getStartArgs());
    }

    private void updateToolbar(Fragment fragment) {
        if (!(fragment instanceof ToolbarHost)) {
            return;
        }
        Toolbar newToolbar = ((ToolbarHost) fragment).getToolbar();
        if (newToolbar == null || newToolbar == toolbar) {
            return;
        }
        toolbar = newToolbar;
        setSupportActionBar(newToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Integer override = getColoringOverride();
        if (override != null) {
            setColoringOverride(override);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (navHost != null && getNavController().navigateUp()) {
            return true;
        }
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_l_b);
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
