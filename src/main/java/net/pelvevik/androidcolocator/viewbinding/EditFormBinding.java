/*
 * Binds a form rooted at a ConstraintLayout by looking up nine required children under it: two
 * ButtonUnderlined controls, an EditText, two ImageViews, an included view and three TextViews.
 * bind walks these IDs in a fixed order, with each lookup nested inside the previous success, and
 * converts the included view through SingleViewBinding.bind before going on. If every lookup
 * succeeds it builds the binding. Otherwise it falls through to one shared failure that reports
 * the first ID not found. getRoot returns the root passed to bind.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class EditFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ButtonUnderlined firstButton;

    public final ButtonUnderlined secondButton;

    public final EditText inputField;

    public final TextView titleText;

    public final TextView subtitleText;

    private EditFormBinding(ConstraintLayout rootView, ButtonUnderlined firstButton,
                            ButtonUnderlined secondButton, EditText inputField, ImageView firstIcon,
                            ImageView secondIcon, SingleViewBinding includedBinding,
                            TextView helperText, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditFormBinding bind(View rootView) {
        // id is reassigned before every lookup, so on falling out of the nested checks it still
        // names the view whose lookup returned null; for instance, a missing helperText leaves id
        // at R.id.helperText even though the six earlier lookups succeeded.
        int id;
        // The firstButton variable is filled from R.id.firstUnderlinedButton, not from an ID of
        // the same name.
        id = R.id.firstUnderlinedButton;
        ButtonUnderlined firstButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.secondUnderlinedButton;
            ButtonUnderlined secondButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.inputField;
                EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = R.id.firstIcon;
                    ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (firstIcon != null) {
                        id = R.id.secondIcon;
                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (secondIcon != null) {
                            id = R.id.formInclude;
                            View includedView = ViewBindings.findChildViewById(rootView, id);
                            if (includedView != null) {
                                // The included view is bound here, before helperText and the two
                                // title texts are looked up, so this call has already run if
                                // binding later fails on one of those; its result goes to the
                                // constructor as includedBinding.
                                SingleViewBinding singleBinding =
                                        SingleViewBinding.bind(includedView);
                                id = R.id.helperText;
                                TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (helperText != null) {
                                    // titleText is read from R.id.formTitleText.
                                    id = R.id.formTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.subtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            return new EditFormBinding((ConstraintLayout) rootView, firstButton,
                                                    secondButton, inputField, firstIcon,
                                                    secondIcon, singleBinding,
                                                    helperText, titleText, subtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name for the message,
        // so a missing view among the nine produces this NullPointerException and never a partly
        // filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
