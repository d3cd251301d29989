/*
 * Binds a NestedScrollView root by requiring a title TextView, an ImageView, a header TextView, a
 * RecyclerView and an included layout beneath it. bind looks them up in that order and, as the
 * last step before building the binding, wraps the include through SingleViewBinding.bind. Any
 * absent view ends in one NullPointerException that names its ID. getRoot returns the scroll view.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class ListScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final TextView headerText;

    public final RecyclerView itemList;

    private ListScrollBinding(NestedScrollView rootView, TextView titleText, ImageView iconView,
                              TextView headerText, RecyclerView itemList, SingleViewBinding includedBinding) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.itemList = itemList;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ListScrollBinding bind(View rootView) {
        int id;
        // The title and icon lookups gate everything after them: if either is missing, the header,
        // list and include are never searched for.
        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.headerText;
                TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (headerText != null) {
                    id = R.id.itemList;
                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (itemList != null) {
                        id = R.id.includedLayout;
                        View includedView = ViewBindings.findChildViewById(rootView, id);
                        if (includedView != null) {
                            // SingleViewBinding.bind runs only after all four plain lookups
                            // succeed, so the include is the last requirement checked and the only
                            // one turned into a nested binding.
                            SingleViewBinding binding = SingleViewBinding.bind(includedView);
                            return new ListScrollBinding((NestedScrollView) rootView, titleText, iconView,
                                    headerText, itemList, binding);
                        }
                    }
                }
            }
        }
        // The message is built from id, which holds R.id.includedLayout when the include is the
        // only missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
