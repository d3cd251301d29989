/*
 * Inflates or binds a tabbed screen rooted at a CoordinatorLayout, requiring an AppBarLayout, a
 * TabLayout, a Toolbar and a ViewPager2 beneath it. Both inflate overloads end in bind, which
 * checks the four IDs in order and throws with the name of the first one missing. The binding
 * exposes the tabs, toolbar and pager, and getRoot returns the root.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsLayoutBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    private TabsLayoutBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
                              TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TabsLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static TabsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is always false here; with a non-null parent, LayoutInflater still uses
        // that parent to build layout params for the root, and attaching is done separately below
        // so the value passed to bind is always the inflated root rather than the parent.
        View root =
                inflater.inflate(R.layout.tabs_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabsLayoutBinding bind(View rootView) {
        int id;
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new TabsLayoutBinding((CoordinatorLayout) rootView, appBarLayout, tabLayout,
                                toolbar, viewPager);
                    }
                }
            }
        }
        // For example, a layout without R.id.toolbar leaves id at that value, and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
