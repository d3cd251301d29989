/*
 * Binds a ConstraintLayout profile card to an avatar ImageView, an included layout, two TextViews
 * and a ButtonUnderlined. bind turns the include into a SingleViewBinding, which is exposed as the
 * includedLayout field so callers reach the included views through that nested binding. Every
 * lookup must succeed in order, and the first null ends binding with an exception that names that
 * ID. getRoot returns the card root.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the result of SingleViewBinding.bind on the view found under R.id.includedLayout, not
     * the raw view.
     */
    public final SingleViewBinding includedLayout;

    public final TextView subtitleText;

    public final TextView detailText;

    public final ButtonUnderlined actionButton;

    private ProfileCardBinding(ConstraintLayout rootView, ImageView avatarView,
                               SingleViewBinding includedBinding,
                               TextView subtitleText, TextView detailText,
                               ButtonUnderlined actionButton) {
        this.rootView = rootView;
        this.includedLayout = includedBinding;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileCardBinding bind(View rootView) {
        int id;
        id = R.id.avatarView;
        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.includedLayout;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView != null) {
                // The nested binding is created as soon as the include is found, before
                // subtitleText, messageText and profileActionButton are checked.
                SingleViewBinding binding = SingleViewBinding.bind(includedView);
                id = R.id.subtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // detailText is looked up by R.id.messageText, and actionButton below by
                    // R.id.profileActionButton.
                    id = R.id.messageText;
                    TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = R.id.profileActionButton;
                        ButtonUnderlined actionButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView,
                                id);
                        if (actionButton != null) {
                            return new ProfileCardBinding((ConstraintLayout) rootView, avatarView,
                                    binding, subtitleText, detailText, actionButton);
                        }
                    }
                }
            }
        }
        // For example, with the avatar, include and subtitle present but R.id.messageText absent,
        // id is R.id.messageText and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
