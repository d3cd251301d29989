/*
 * Binds a connection notification row. On top of the base row it shows the other user through a
 * SmallUserInfoView and offers an action button tinted in the primary color. Tapping the row goes
 * through the base listener. Tapping the button passes the notification's user to
 * onSectionSelected and then reports onItemActionTaken. The details text comes from the
 * notification's details resource, with the user's first name as its format argument.
 */
package net.pelvevik.androidcolocator.notifications;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.SmallUserInfoView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.inbox.ConnectionNotification;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ConnectionViewHolder extends ActivityViewHolder<ConnectionNotification> {
    public static final ConnectionHolderFactory FACTORY = new ConnectionHolderFactory(null);
    private final ImageButton actionButton;
    private final SmallUserInfoView userInfoView;

    public static final class ConnectionHolderFactory {
        private ConnectionHolderFactory() {
        }

        public ConnectionHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final ConnectionViewHolder create(@NotNull ViewGroup parent, @NotNull ActivityCallbacks callbacks) {
            // Same as the base factory but inflates item_notif_activity_connection, since the base
            // constructor also looks up title, agoText, details and separator in this layout.
            return new ConnectionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity_connection, false), callbacks);
        }
    }


    public ConnectionViewHolder(@NotNull View view, @NotNull ActivityCallbacks callbacks) {
        super(view, callbacks);
        this.userInfoView = (SmallUserInfoView) view.findViewById(R.id.userInfo);
        this.actionButton = (ImageButton) view.findViewById(R.id.actionButton);
    }

    private static final void onActionClicked(ConnectionViewHolder holder, ConnectionNotification activity, View it) {
        holder.getCallbacks().onSectionSelected(activity.getUser());
        holder.getCallbacks().onItemActionTaken(activity);
    }

    @Override
    public void bind(ConnectionNotification activity, Coloring coloring) {
        // super.bind first fills the shared views and the row click, and its details text already
        // uses the override below.
        super.bind(activity, coloring);
        this.userInfoView.bindPerson(activity.getUser());
        this.userInfoView.applyColors(coloring);
        // The button tint is recomputed on each bind, so a change of Coloring reaches reused rows
        // too.
        this.actionButton.setImageTintList(ColorStateList.valueOf(coloring.getPrimaryColor()));
        this.actionButton.setOnClickListener(view -> onActionClicked(this, activity, view));
    }

    @Override
    @NotNull
    public String detailsText(@NotNull ConnectionNotification activity) {
        String string = ViewExtensionsKt.getItemContext(this).getString(activity.getDetailsRes(), activity.getUser().getFirstName());
        return string;
    }
}
