/*
 * Shows one event as a tappable button row and reports taps to a callback. Companion.create
 * inflates R.layout.item_event_button_list, wraps it in a ContentBinding and passes it to the
 * constructor, which keeps the binding's text view as the title and its image view as the icon.
 * Each bind loads the item's icon and tints the icon background and the title in the item's color.
 * It also builds a ripple background from that color passed through withAlpha with 90, and
 * installs a new click listener that hands the bound item to Callbacks.onItemClicked.
 */
package net.pelvevik.androidcolocator.program4;

import com.dravono.apps.android.confex.R;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.databinding.ContentBinding;
import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class EventButtonViewHolder extends BaseViewHolder<EventView2> {
    /**
     * Shared factory instance; building holders through Companion.create ties each holder to the
     * layout its views are read from.
     */
    public static final Companion Companion = new Companion(null);
    private final Callbacks callbacks;
    private final ImageView icon;
    private final TextView title;

    public interface Callbacks {
        void onItemClicked(EventView2 event);
    }

    /**
     * The views are looked up once here and kept in fields, so bind does no lookups. The strings
     * given to checkNotNullExpressionValue only serve as the message if a view were null.
     */
    public EventButtonViewHolder(ContentBinding binding, Callbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        TextView title = binding.textView;
        Intrinsics.checkNotNullExpressionValue(title, "binding.buttonTitle");
        this.title = title;
        ImageView icon = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.icon");
        this.icon = icon;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EventButtonViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            ContentBinding bind = ContentBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_event_button_list, false));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.item_event_button_list))");
            return new EventButtonViewHolder(bind, callbacks);
        }
    }

    /**
     * The item is the one captured when bind installed the listener. Because each bind installs a
     * fresh listener, a recycled row reports its current item.
     */
    private static final void onButtonClick(EventButtonViewHolder holder, EventView2 item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onItemClicked(item);
    }

    @Override
    public void bind(EventView2 item, Coloring coloring) {
        RippleDrawable drawable;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        ImageLoaderKt.loadSizedImage(this.icon, item.getIcon(), null, null, null, CollectionsKt.emptyList());
        Drawable background = this.icon.getBackground();
        // mutate() gives this view its own drawable state, so tinting one row does not recolor
        // other views using the same resource; a null background is skipped.
        if (background != null) {
            background.mutate().setTint(item.getColor());
        }
        this.title.setText(item.getName());
        this.title.setTextColor(item.getColor());
        int colorRipple = ViewExtensionsKt.withAlpha(item.getColor(), 90);
        // A new drawable is loaded on every bind. If it is not a RippleDrawable, drawable stays
        // null and the row keeps whatever background it already had.
        Drawable rippleBackground = ViewExtensionsKt.getItemContext(this).getDrawable(R.drawable.ripple_background);
        if (rippleBackground instanceof RippleDrawable) {
            drawable = (RippleDrawable) rippleBackground;
        } else {
            drawable = null;
        }
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(ViewExtensionsKt.toColorStateList(colorRipple));
            this.itemView.setBackground(drawable);
        }
        this.itemView.setOnClickListener(view -> onButtonClick(this, item, view));
    }
}
