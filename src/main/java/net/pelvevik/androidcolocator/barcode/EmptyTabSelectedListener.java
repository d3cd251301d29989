package net.pelvevik.androidcolocator.barcode;

import com.google.android.material.tabs.TabLayout;

/**
 * Both overridden callbacks do nothing, so a subclass need only override the one it uses.
 */
public class EmptyTabSelectedListener
        implements TabLayout.OnTabSelectedListener {

    @Override
    public void K(TabLayout.Tab tab) {
    }

    @Override
    public void p1(TabLayout.Tab tab) {
    }
}
