/*
 * Binds a ConstraintLayout root that holds a RecyclerView, found under ViewIds.recyclerView, and a
 * title text under R.id.titleText. bind checks them in that order, so if both are missing only the
 * RecyclerView ID appears in the NullPointerException. If both are found, it returns a binding
 * with both fields non-null.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * headerText fills the titleText field.
     */
    private RecyclerTextBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            TextView headerText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView, headerText);
        }
        // id here is the ID whose lookup returned null, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
