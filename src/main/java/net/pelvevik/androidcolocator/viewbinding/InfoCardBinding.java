/*
 * Binds a card rooted at a ConstraintLayout by requiring nine children: five TextViews, three
 * ImageViews and one plain View. bind checks the IDs one after another and builds the binding only
 * after all of them succeed. Otherwise it throws with the name of the first missing ID. getRoot
 * returns the root it was given.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView detailText;

    private InfoCardBinding(ConstraintLayout rootView, TextView titleText, ImageView firstIcon,
                            ImageView secondIcon, TextView valueText, TextView labelText,
                            TextView detailText, ImageView thirdIcon, View divider,
                            TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfoCardBinding bind(View rootView) {
        int id;
        // The titleText variable comes from R.id.cardTitleText, while the later R.id.titleText
        // lookup feeds labelText, so renaming either ID in the layout changes which view each
        // variable receives.
        id = R.id.cardTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.cardFirstIcon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
                id = R.id.cardSecondIcon;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                    id = R.id.valueText;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = R.id.titleText;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            id = R.id.detailText;
                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                id = R.id.cardThirdIcon;
                                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdIcon != null) {
                                    // The view under R.id.includedLayout is kept as a plain View
                                    // named divider and, unlike the other bindings here that use
                                    // this ID, is not passed through SingleViewBinding.bind, so a
                                    // view of any type satisfies this check.
                                    id = R.id.includedLayout;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        // footerText is looked up by R.id.messageText.
                                        id = R.id.messageText;
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            return new InfoCardBinding((ConstraintLayout) rootView, titleText,
                                                    firstIcon, secondIcon, valueText, labelText, detailText,
                                                    thirdIcon, divider, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if cardThirdIcon is absent, id still
        // holds R.id.cardThirdIcon and the exception message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
