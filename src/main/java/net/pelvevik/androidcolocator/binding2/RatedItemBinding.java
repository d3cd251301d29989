/*
 * Binds a rated item card: a CardView root holding an action button, title and subtitle text
 * views, a RatingBar and a separator. bind looks up each id in order and stops at the first
 * missing view, reporting its resource name in a NullPointerException. Otherwise it passes every
 * view to the private constructor, which stores them in final fields.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatedItemBinding implements ViewBinding {
    private final CardView root;

    public final Button actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final RatingBar ratingBar;

    public final View separator;

    private RatedItemBinding(CardView root, Button actionButton, TextView titleView,
            TextView subtitleView, RatingBar ratingBar, View separator) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.ratingBar = ratingBar;
        this.separator = separator;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static RatedItemBinding bind(View view) {
        // Set before each lookup so the throw at the end names the failed id. With the rating bar
        // absent, the message names ratingBarId and the separator is never searched.
        int id;
        id = R.id.actionButtonId;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.titleId;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // subtitleView is read from R.id.textFieldId, not from an id named after the
                // subtitle.
                id = R.id.textFieldId;
                TextView subtitleView = ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    id = R.id.ratingBarId;
                    RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
                    if (ratingBar != null) {
                        id = R.id.separatorId;
                        View separator = ViewBindings.findChildViewById(view, id);
                        if (separator != null) {
                            return new RatedItemBinding((CardView) view, actionButton, titleView, subtitleView, ratingBar, separator);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
