package com.dravono.apps.android.ui.main;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Tab behaviour of the main bottom bar on top of NavigationUI: reselecting a tab returns to its
 * first screen, Back on the first screen of another tab returns to the home tab, and the home tab
 * is selected at start unless a link chose the screen.
 */
public final class BottomBarNavigator {
    private boolean disableEventList;
    private BottomNavigationViewEx bottomNavigationView;
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private int homeItemId;

    public final void init(BottomNavigationViewEx bottomNavigationView, NavController navController,
                           AppBarConfiguration appBarConfiguration, boolean useDefaultDestination) {
        this.bottomNavigationView = bottomNavigationView;
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
        this.homeItemId = bottomNavigationView.getMenu().getItem(0).getItemId();
        bottomNavigationView.setOnNavigationItemReselectedListener(item -> navController.popBackStack(item.getItemId(), false));
        if (useDefaultDestination && bottomNavigationView.getSelectedItemId() != homeItemId) {
            bottomNavigationView.setSelectedItemId(homeItemId);
        }
    }

    /**
     * Returns true when Back was used to switch back to the home tab.
     */
    public final boolean onBackPressed() {
        if (bottomNavigationView == null || navController == null) {
            return false;
        }
        NavDestination destination = navController.getCurrentDestination();
        if (destination == null || destination.getId() == homeItemId) {
            return false;
        }
        if (!appBarConfiguration.getTopLevelDestinations().contains(destination.getId())
                || bottomNavigationView.getMenu().findItem(destination.getId()) == null) {
            return false;
        }
        bottomNavigationView.setSelectedItemId(homeItemId);
        return true;
    }

    public final boolean getDisableEventList() {
        return disableEventList;
    }

    public final void setDisableEventList(boolean disableEventList) {
        this.disableEventList = disableEventList;
    }
}
