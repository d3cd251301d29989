/*
 * Binds a pager screen rooted in a LinearLayout that holds an app bar, a toolbar, a subtitle and a
 * ViewPager. It can also inflate its own layout: both inflate overloads create the view tree from
 * R.layout.main_pager and pass it to bind. bind then checks the required children and throws on
 * the first one missing.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainPagerBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView subtitle;

    public final Toolbar toolbar;

    public final ViewPager pager;

    private MainPagerBinding(LinearLayout root, AppBarLayout appBarId, LinearLayout rootId,
            TextView subtitle, Toolbar toolbar, ViewPager pager) {
        this.root = root;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MainPagerBinding bind(View view) {
        int id;
        id = R.id.appBarId;
        AppBarLayout appBarId = ViewBindings.findChildViewById(view, id);
        if (appBarId != null) {
            // The root is cast here, after the app bar is found but before the subtitle search, so
            // a root that is not a LinearLayout fails with ClassCastException at this point.
            LinearLayout rootId = (LinearLayout) view;
            id = R.id.subtitleId;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = R.id.toolbarId;
                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.pagerId;
                    ViewPager pager = ViewBindings.findChildViewById(view, id);
                    if (pager != null) {
                        return new MainPagerBinding((LinearLayout) view, appBarId, rootId, subtitle, toolbar, pager);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MainPagerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static MainPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params. Attachment is done explicitly below, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.main_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
