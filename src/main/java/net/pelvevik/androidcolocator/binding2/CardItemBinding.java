/*
 * Binds the views of a card item layout whose root is a CardView: two plain buttons, an image
 * button, a label, a divider and an underlined button. bind looks each one up by id in a fixed
 * order and stops at the first absent view, so a layout lacking any of them is rejected before a
 * binding object exists. The private constructor sets each final field once.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    private final CardView root;

    public final Button primaryButton;

    public final ImageButton iconButton;

    public final TextView label;

    public final View divider;

    public final Button secondaryButton;

    public final ButtonUnderlined underlinedButton;

    private CardItemBinding(CardView root, Button primaryButton, ImageButton iconButton,
            TextView label, View divider, Button secondaryButton,
            ButtonUnderlined underlinedButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.iconButton = iconButton;
        this.label = label;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.underlinedButton = underlinedButton;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardItemBinding bind(View view) {
        // Reassigned before each lookup so the error path names the view that was missing. If the
        // icon button is absent, id is still R.id.iconButtonId when control falls out of the
        // nested checks.
        int id;
        id = R.id.primaryButtonId;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.iconButtonId;
            ImageButton iconButton = ViewBindings.findChildViewById(view, id);
            if (iconButton != null) {
                id = R.id.textLabelId;
                TextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    id = R.id.dividerId;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = R.id.secondaryButtonId;
                        Button secondaryButton = ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            id = R.id.underlinedButtonId;
                            ButtonUnderlined underlinedButton = ViewBindings.findChildViewById(view, id);
                            if (underlinedButton != null) {
                                // Reached only when all six lookups returned non-null. The root
                                // cast to CardView happens last, so a wrong root type surfaces as
                                // ClassCastException rather than as the missing-view error.
                                return new CardItemBinding((CardView) view, primaryButton, iconButton, label, divider, secondaryButton, underlinedButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name in the package:type/entry form
        // for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
