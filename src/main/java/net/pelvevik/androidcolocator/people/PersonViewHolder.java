/*
 * Binds one Person to a row view and forwards taps on the row to a Callbacks object. The
 * constructor looks up the child views once, and bind fills the texts, an initial placeholder, the
 * avatar, the online dot, a status icon tinted by connection status, and the accent background.
 * Factory inflates one of three row layouts, and each goes through the same constructor and bind.
 * Only the status icon and accent view are null-checked, so a layout may leave out just those ids.
 */
package net.pelvevik.androidcolocator.people;

import com.dravono.apps.android.confex.R;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.core.ui.model.ConnectionStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class PersonViewHolder extends BaseViewHolder<Person> {
    public static final Factory Companion = new Factory(null);

    private final TextView placeholderText;
    private final TextView nameText;
    private final TextView positionText;
    private final TextView companyText;
    private final CircleImageView avatarImage;
    private final ImageView onlineIndicator;
    private final ImageView statusIcon;
    private final View highlightView;
    private final View accentView;

    private final Callbacks callbacks;

    public PersonViewHolder(View view, Callbacks callbacks) {
        super(view);
        // A null view or callbacks fails fast here, before any view lookup.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");

        this.callbacks = callbacks;
        // Lookups run once per holder rather than on every bind.
        highlightView = view.findViewById(R.id.highlight);
        accentView = view.findViewById(R.id.accent);
        statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        avatarImage = (CircleImageView) view.findViewById(R.id.image);
        placeholderText = (TextView) view.findViewById(R.id.image_placeholder);
        nameText = (TextView) view.findViewById(R.id.name);
        positionText = (TextView) view.findViewById(R.id.position);
        companyText = (TextView) view.findViewById(R.id.company);
        onlineIndicator = (ImageView) view.findViewById(R.id.online_indicator);
    }

    @Override
    public void bind(Person item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);

        // Set again on every bind so the lambda captures the person now shown, not one bound to
        // this recycled holder earlier.
        itemView.setOnClickListener(view -> onPersonClick(PersonViewHolder.this, item, view));

        nameText.setText(item.getName());
        positionText.setText(item.getPosition());
        companyText.setText(item.getCompany());

        // Takes the first character of the name, so "Ada" gives "A"; Kotlin's first throws on an
        // empty string, so the name must not be empty.
        String initial = String.valueOf(StringsKt.first(item.getName()));
        this.placeholderText.setText(initial);
        View imagePlaceholder = this.placeholderText;
        Intrinsics.checkNotNullExpressionValue(imagePlaceholder, "imagePlaceholder");
        // The initial is visible only when the person has no image; with an image it is GONE.
        imagePlaceholder.setVisibility(item.getImage() == null ? View.VISIBLE : View.GONE);

        CircleImageView image = this.avatarImage;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        // Called even when the image is null; what shows in that case is up to loadImage.
        ImageLoaderKt.loadImage(image, item.getImage());

        View onlineIndicatorView = this.onlineIndicator;
        Intrinsics.checkNotNullExpressionValue(onlineIndicatorView, "onlineIndicatorView");
        onlineIndicatorView.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);

        // Only the name takes the theme text color; position and company keep their layout colors.
        int textColor = coloring.getTextColor();
        nameText.setTextColor(textColor);

        ConnectionStatus status = item.getStatus();
        if (statusIcon != null) {
            // The icon is hidden when the person has no connection status.
            statusIcon.setVisibility(status != null ? View.VISIBLE : View.GONE);
        }
        if (status != null) {
            // Looks the status ordinal up in WhenMappings: NOT_CONNECTED maps to 1 and SELF to 2,
            // and both get the muted tint, while CONNECTED, INVITED, PENDING and any other value
            // map to 0 and get the default tint. For example, the signed-in user is SELF and so
            // gets a muted icon.
            int color = item.getStatus() == null ? R.color.status_icon_default : (WhenMappings.$SwitchMap$com$dravono$apps$core$ui$model$ConnectionStatus[item.getStatus().ordinal()] == 1 || WhenMappings.$SwitchMap$com$dravono$apps$core$ui$model$ConnectionStatus[item.getStatus().ordinal()] == 2) ? R.color.status_icon_muted : R.color.status_icon_default;
            ImageView iconView = this.statusIcon;
            if (iconView != null) {
                // The drawable comes from the status itself; the tint chosen above is resolved
                // against the row's context.
                iconView.setImageResource(status.getIconRes());
            }
            if (iconView != null) {
                iconView.setImageTintList(ColorStateList.valueOf(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), color)));
            }
        }

        if (accentView != null) {
            // The accent always uses this fixed color resource, not the Coloring passed to bind.
            int contextColor = R.color.accent_background;
            accentView.setBackgroundTintList(ColorStateList.valueOf(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), contextColor)));
        }
    }

    /**
     * Null when the inflated layout has no highlight id; bind never changes this view.
     */
    public final View getHighlightView() {
        return highlightView;
    }

    public final View getAccentView() {
        return accentView;
    }

    /**
     * Each creator inflates a layout under the given parent and wraps it in a new holder; the
     * three differ only in the layout resource.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final PersonViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_person, false);
            return new PersonViewHolder(view, callbacks);
        }

        public final PersonViewHolder createCompact(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_person_compact, false);
            return new PersonViewHolder(view, callbacks);
        }

        public final PersonViewHolder createLarge(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_person_large, false);
            return new PersonViewHolder(view, callbacks);
        }
    }

    public interface Callbacks {
        /**
         * Receives the bound person when its row is tapped.
         */
        void onPersonClick(Person person);
    }

    // Ordinal lookup for the connection status values that get the muted icon tint.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$dravono$apps$core$ui$model$ConnectionStatus;

        static {
            // Sized by the enum's value count so any ordinal indexes safely; statuses not set here
            // stay 0.
            int[] mapping = new int[ConnectionStatus.values().length];
            mapping[ConnectionStatus.NOT_CONNECTED.ordinal()] = 1;
            mapping[ConnectionStatus.SELF.ordinal()] = 2;
            $SwitchMap$com$dravono$apps$core$ui$model$ConnectionStatus = mapping;
        }
    }

    /**
     * Target of the row click lambda; hands the captured person to the holder's callbacks.
     */
    private static final void onPersonClick(PersonViewHolder holder, Person item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onPersonClick(item);
    }
}
