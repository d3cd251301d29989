/*
 * Gives empty unselect and reselect handlers, so subclasses need to implement only onTabSelected.
 */
package net.pelvevik.androidcolocator.barcode;

import com.google.android.material.tabs.TabLayout;

public abstract class EmptyTabSelectedListener
        implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
