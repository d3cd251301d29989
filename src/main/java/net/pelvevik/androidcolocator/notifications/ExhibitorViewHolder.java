/*
 * Binds an exhibitor notification row: after the base row is filled, it shows the exhibitor's
 * logo, name and subtitle from the notification. When the logo URL is null, a placeholder with the
 * name's first character is shown. A null subtitle hides its view. Name and subtitle take their
 * text color from the current Coloring.
 */
package net.pelvevik.androidcolocator.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.inbox.ExhibitorNotification;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ExhibitorViewHolder extends ActivityViewHolder<ExhibitorNotification> {
    public static final ExhibitorHolderFactory FACTORY = new ExhibitorHolderFactory(null);
    private final ImageView imageView;
    private final TextView placeholderView;
    private final TextView subtitleView;
    /**
     * Separate from the base class's private title view: this one is found by R.id.name and holds
     * the exhibitor name, while the base one still gets the activity title.
     */
    private final TextView titleView;

    public static final class ExhibitorHolderFactory {
        private ExhibitorHolderFactory() {
        }

        public ExhibitorHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final ExhibitorViewHolder create(@NotNull ViewGroup parent, @NotNull ActivityViewHolder.ActivityCallbacks callbacks) {
            return new ExhibitorViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity_exhibitor, false), callbacks);
        }
    }

    public ExhibitorViewHolder(@NotNull View view, @NotNull ActivityViewHolder.ActivityCallbacks callbacks) {
        super(view, callbacks);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.titleView = (TextView) view.findViewById(R.id.name);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.placeholderView = (TextView) view.findViewById(R.id.placeholder);
    }

    @Override
    public void bind(ExhibitorNotification activity, Coloring coloring) {
        super.bind(activity, coloring);
        ImageView imageView = this.imageView;
        // The image load is requested on every bind, so a recycled row shows the current
        // exhibitor's logo.
        ImageLoaderKt.loadImage(imageView, activity.getExhibitor().getLogoUrl());
        this.titleView.setText(activity.getExhibitor().getName());
        this.subtitleView.setText(activity.getExhibitor().getSubtitle());
        // Without a logo, the name's initial is shown instead
        TextView textView = this.placeholderView;
        // The placeholder shows only when the logo URL is
        // null.
        textView.setVisibility(activity.getExhibitor().getLogoUrl() == null ? View.VISIBLE : View.GONE);
        // The initial is set even when the placeholder is hidden; StringsKt.first requires a
        // non-empty name.
        this.placeholderView.setText(String.valueOf(StringsKt.first(activity.getExhibitor().getName())));
        // Visibility is set in both branches because a recycled row may carry the previous item's
        // state.
        if (activity.getExhibitor().getSubtitle() == null) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setVisibility(View.VISIBLE);
        }
        // Both text views are recolored on each bind, so a change of Coloring reaches reused rows.
        for (TextView textView2 : new TextView[]{this.titleView, this.subtitleView}) {
            textView2.setTextColor(coloring.getTextColor());
        }
    }
}
