/*
 * Binds a ConstraintLayout layout containing accept and decline buttons, a DravonoLoader, a title,
 * a message icon, a message and a status text. bind looks up eight IDs in a fixed order. Each null
 * result breaks out of the labeled block, and the shared code after it throws a
 * NullPointerException with the missing ID's resource name. The private constructor is called only
 * when all eight are found, so every public field of a returned binding is non-null.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.DravonoLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoaderButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button acceptButton;

    public final Button declineButton;

    public final DravonoLoader loader;

    public final TextView titleText;

    public final ImageView messageIcon;

    public final TextView message;

    public final TextView statusText;

    /**
     * Parameters and fields differ in name: primaryButton becomes acceptButton, secondaryButton
     * becomes declineButton, logoImage becomes messageIcon, bodyText becomes message and
     * footerText becomes statusText.
     */
    private LoaderButtonBinding(ConstraintLayout rootView, Button primaryButton,
            Button secondaryButton, DravonoLoader loader, TextView titleText, ImageView logoImage,
            View includedView, TextView bodyText, TextView footerText) {
        this.rootView = rootView;
        this.acceptButton = primaryButton;
        this.declineButton = secondaryButton;
        this.loader = loader;
        this.titleText = titleText;
        this.messageIcon = logoImage;
        this.message = bodyText;
        this.statusText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoaderButtonBinding bind(View rootView) {
        int id;
        // Because id is set just before each lookup, a failure at R.id.loader, for example, leaves
        // id equal to R.id.loader, and that is the name placed in the exception message.
        missingId: {
            id = R.id.acceptButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.declineButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.loader;
            // The generic lookup casts the found view to DravonoLoader, so a different view type
            // under R.id.loader throws ClassCastException at this line.
            DravonoLoader loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageIcon;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // bind fails here if R.id.includedLayout is absent.
            id = R.id.includedLayout;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }

            id = R.id.message;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws even after every child
            // lookup succeeded.
            return new LoaderButtonBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, loader, titleText, logoImage, includedView, bodyText, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
