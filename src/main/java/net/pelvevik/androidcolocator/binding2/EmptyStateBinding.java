/*
 * Binds a layout holding a LottieEmptyView under a ConstraintLayout root, and fails fast with a
 * NullPointerException naming the id when that view is missing.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.LottieEmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LottieEmptyView emptyView;

    private EmptyStateBinding(ConstraintLayout root, LottieEmptyView emptyView) {
        this.root = root;
        this.emptyView = emptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        int id;
        id = R.id.emptyViewId;
        LottieEmptyView emptyView = ViewBindings.findChildViewById(view, id);
        // With only one required view, a guard clause replaces the nested checks; the error
        // message has the same form as in the nested case.
        if (emptyView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EmptyStateBinding((ConstraintLayout) view, emptyView);
    }
}
