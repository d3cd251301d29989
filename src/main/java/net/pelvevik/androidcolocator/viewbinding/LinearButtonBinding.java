/*
 * Binds a LinearLayout root that holds an included layout and an action Button. bind finds the
 * include first, wraps it with SingleViewBinding.bind and then finds the button. Only when both
 * exist does it cast the root and build the binding; getRoot returns that root.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class LinearButtonBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final Button actionButton;

    private LinearButtonBinding(LinearLayout rootLayout, SingleViewBinding includedBinding,
                                Button actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LinearButtonBinding bind(View rootView) {
        int id;
        id = R.id.includedLayout;
        View includedView = ViewBindings.findChildViewById(rootView, id);
        if (includedView != null) {
            // The include is bound before the button lookup, so this call runs even when
            // actionButton turns out to be missing.
            SingleViewBinding binding = SingleViewBinding.bind(includedView);
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                return new LinearButtonBinding((LinearLayout) rootView, binding, actionButton);
            }
        }
        // id here is R.id.includedLayout or R.id.actionButton, whichever lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
