/*
 * Binds InfoRow items into rows of an icon and a text view, and decides for each row whether it
 * behaves and looks like a link. The adapter fixes the row layout and a forceLink flag at
 * construction and hands both to every holder it creates. Each bind then takes one of three
 * branches: forceLink rows get no click action, rows with an intent open it on click, and other
 * rows are link-styled only if their text contains URL spans. Holders remember the view's original
 * color, tint and text direction so that a recycled row can be restored after it showed a
 * highlighted item.
 */
package net.pelvevik.androidcolocator.info;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravono.apps.core.ui.widget.SwapTextView;

import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class InfoRowAdapter extends BaseRecyclerAdapter<InfoRow, InfoRowAdapter.InfoRowViewHolder> {
    /**
     * Layout inflated for every row; the no-argument constructor supplies R.layout.default_layout.
     */
    private final int layoutRes;

    // When set, rows get no click handling and are shown without link styling.
    private final boolean forceLink;

    /** Both defaults: R.layout.default_layout, forceLink false. */
    public InfoRowAdapter() {
        this(0, false, 3, null);
    }

    public InfoRowAdapter(int layoutRes, boolean forceLink) {
        this.layoutRes = layoutRes;
        this.forceLink = forceLink;
    }

    /**
     * Default-argument constructor. Mask bit 1 selects R.layout.default_layout and bit 2 selects
     * forceLink false, so mask 3 gives (defaultLayout, false).
     */
    public InfoRowAdapter(int layoutRes, boolean forceLink, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.layout.default_layout : layoutRes, (mask & 2) != 0 ? false : forceLink);
    }

    @Override
    public boolean areContentsTheSame(InfoRow oldItem, InfoRow newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText()) && oldItem.getIconRes() == newItem.getIconRes();
    }

    @Override
    public void onBindViewHolder(InfoRowViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((InfoRow) getItems().get(position), getLayoutConfig());
    }

    @Override
    public InfoRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate$default = ViewExtensionsKt.inflate(parent, layoutRes);
        return new InfoRowViewHolder(inflate$default, forceLink);
    }

    public static final class InfoRowViewHolder extends BaseViewHolder<InfoRow> {
        private final ImageView icon;
        private final boolean forceLink;
        private final SwapTextView textView;
        /**
         * The defaults below are captured from the freshly inflated view before any bind changes
         * it. bind restores them on non-highlighted rows so that styling from a previous item does
         * not carry over into a recycled view.
         */
        private final ColorStateList defaultTextColor;
        private final ColorStateList defaultTint;
        private final int accentColor;
        private final int defaultTextDirection;

        public InfoRowViewHolder(View view, boolean forceLink) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.forceLink = forceLink;
            this.icon = (ImageView) view.findViewById(R.id.icon);
            SwapTextView text = (SwapTextView) view.findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(text, "view.text");
            this.textView = text;
            this.accentColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.accent);
            this.defaultTextDirection = text.getTextDirection();
            this.defaultTint = icon.getImageTintList();
            this.defaultTextColor = text.getTextColors();
        }

        /**
         * Returning false leaves the touch unconsumed, so the event still goes through the text
         * view's own handling.
         */
        private static final boolean consumeTouch(View view, MotionEvent motionEvent) {
            return false;
        }

        /**
         * Starts the row's intent from the holder's item context; it is installed only for rows
         * whose getIntent() was non-null at bind time.
         */
        private static final void openLink(InfoRowViewHolder this$0, InfoRow item, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            ViewExtensionsKt.getItemContext(this$0).startActivity(item.getIntent());
        }

        @Override
        public void bind(InfoRow item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            textView.setText(item.getText());
            SwapTextView swapTextView = textView;
            Integer textDirection = item.getTextDirection();
            // A null direction from the item means the layout's original direction, captured in
            // the constructor.
            swapTextView.setTextDirection(textDirection == null ? defaultTextDirection : textDirection);
            boolean highlighted = false;
            if (forceLink) {
                textView.setOnClickListener(null);
                textView.setOnTouchListener((v, event) -> {
                    return consumeTouch(v, event);
                });
            } else if (item.getIntent() != null) {
                textView.setLinksClickable(false);
                textView.setOnClickListener((v) -> {
                    openLink(this, item, v);
                });
                highlighted = true;
            } else {
                // Clears any listener left from an earlier item, then lets spans in the text
                // handle taps. The row is highlighted only when at least one URLSpan is present:
                // text holding one web link gives urls.length 1 and accent styling.
                textView.setOnClickListener(null);
                textView.setLinksClickable(true);
                URLSpan[] urls = textView.getUrls();
                Intrinsics.checkNotNullExpressionValue(urls, "text.urls");
                highlighted = urls.length != 0;
            }
            icon.setImageResource(item.getIconRes());
            // Highlighted rows use the accent color for text, link text and icon tint, and they
            // ignore the item's own icon tint. Returning early skips the default-style restore
            // below.
            if (highlighted) {
                textView.setTextColor(accentColor);
                textView.setTextStyle(1);
                icon.setImageTintList(ViewExtensionsKt.toColorStateList(accentColor));
                textView.setLinkTextColor(accentColor);
                return;
            }
            textView.setTextColor(defaultTextColor);
            textView.setTextStyle(0);
            ImageView imageView = icon;
            // Icon tint priority: the item's tint as a single-color list, otherwise the tint the
            // icon had when the holder was created, which can itself be null.
            Number iconTint = item.getIconTint();
            ColorStateList tint;
            if (iconTint != null) {
                tint = ColorStateList.valueOf(iconTint.intValue());
            } else {
                tint = null;
            }
            ColorStateList tintList;
            if (tint == null) {
                tintList = defaultTint;
            } else {
                tintList = tint;
            }
            imageView.setImageTintList(tintList);
        }
    }
}
