/*
 * Binds a ConstraintLayout root to a ButtonUnderlined and a message TextView found under it. bind
 * looks up the button first and the text second, and builds the binding only when both exist;
 * getRoot returns the root.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnderlinedButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ButtonUnderlined actionButton;

    public final TextView messageText;

    private UnderlinedButtonBinding(ConstraintLayout rootView, ButtonUnderlined actionButton,
                                    TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnderlinedButtonBinding bind(View rootView) {
        int id;
        // The actionButton variable comes from R.id.underlinedActionButton; if that view is
        // missing, the messageText lookup never runs.
        id = R.id.underlinedActionButton;
        ButtonUnderlined actionButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new UnderlinedButtonBinding((ConstraintLayout) rootView, actionButton,
                        messageText);
            }
        }
        // id here is R.id.underlinedActionButton or R.id.messageText, whichever lookup returned
        // null, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
