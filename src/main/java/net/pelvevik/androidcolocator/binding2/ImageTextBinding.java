/*
 * Holds references to two images and a label inside a ConstraintLayout root. bind resolves
 * R.id.leftImage, R.id.iconImage and R.id.labelText in that order and reports the first missing
 * one through a NullPointerException that carries its resource name. Otherwise it returns a
 * binding whose three view fields are non-null.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView labelText;

    private ImageTextBinding(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage,
            TextView labelText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            // rightImage comes from R.id.iconImage; field name and ID differ.
            id = R.id.iconImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a root of another type fails here
            // with ClassCastException.
            return new ImageTextBinding((ConstraintLayout) rootView, leftImage, rightImage, labelText);
        }
        // Only a break reaches this point, because a successful bind returns from inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
