/*
 * Binds a ConstraintLayout layout with title, subtitle and detail texts, an icon, and an included
 * layout wrapped as a SingleViewBinding. bind checks six IDs in order: R.id.descriptionText,
 * R.id.iconImage, R.id.subtitleText, R.id.image, R.id.detailText and R.id.includedLayout. It
 * breaks out at the first null, so the shared code throws a NullPointerException with that ID's
 * resource name. The included view is bound only after every lookup has succeeded, and the result
 * is stored in statusBinding.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class TextImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView detailText;

    public final SingleViewBinding statusBinding;

    /**
     * statusView arrives already bound and is stored as statusBinding.
     */
    private TextImageBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage, TextView subtitleText, ImageView imageView, TextView detailText, SingleViewBinding statusView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusBinding = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextImageBinding bind(View rootView) {
        int id;
        missingId: {
            // titleText is read from R.id.descriptionText, not from a title ID.
            id = R.id.descriptionText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // R.id.image must also be present, or bind fails here.
            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // This is the last ID checked, so a layout missing both R.id.image and
            // R.id.includedLayout reports only R.id.image.
            id = R.id.includedLayout;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Binding happens after all lookups, so an exception from SingleViewBinding.bind can
            // only occur once every required ID has been found.
            SingleViewBinding binding_statusView = SingleViewBinding.bind(statusView);

            // The cast makes a root that is not a ConstraintLayout fail with ClassCastException at
            // this point.
            return new TextImageBinding((ConstraintLayout) rootView, titleText, iconImage, subtitleText, imageView, detailText, binding_statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
