/*
 * Pairs two included item layouts inside a ConstraintLayout root and wraps each in its own
 * ItemHeaderBinding. bind finds and binds R.id.firstItem, then finds and binds R.id.secondItem. A
 * null at either step leaves the nested ifs and falls through to a NullPointerException naming
 * that ID.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.ItemHeaderBinding;

public final class PairedViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ItemHeaderBinding firstItem;

    public final ItemHeaderBinding secondItem;

    private PairedViewBinding(ConstraintLayout rootView, ItemHeaderBinding button,
            ItemHeaderBinding linearLayout) {
        this.rootView = rootView;
        this.firstItem = button;
        this.secondItem = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PairedViewBinding bind(View rootView) {
        int id;
        // Nested ifs take the place of break here: falling out of either if leaves the block with
        // id still set to the ID just looked up, so the throw below reports it.
        missingId: {
            id = R.id.firstItem;
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // The first item is bound before the second is searched for, so an exception from
                // ItemHeaderBinding.bind on it surfaces before a missing R.id.secondItem would be
                // reported.
                ItemHeaderBinding binding_button = ItemHeaderBinding.bind(button);
                id = R.id.secondItem;
                View linearLayout = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    ItemHeaderBinding binding_linearLayout = ItemHeaderBinding.bind(linearLayout);

                    return new PairedViewBinding((ConstraintLayout) rootView, binding_button, binding_linearLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
