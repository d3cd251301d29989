/*
 * A view holder for section-header rows. Its Factory inflates title_item_layout and pairs it with
 * a chosen TextSize. bind then sets the title with localized digits, applies that size and picks a
 * text colour. The view's original colour list is captured at construction, so bind can restore it
 * whenever an item supplies no colour.
 */
package net.pelvevik.androidcolocator.sticky;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravono.apps.core.ui.model.TextSize;

import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder<StickyItem> {

    public static final Factory FACTORY = new Factory();
    private final TextSize textSize;
    private final ColorStateList defaultTextColors;
    private final TextView titleView;

    @Override
    public void bind(StickyItem stickyItem, Coloring coloring) {
        super.bind(stickyItem, coloring);

        // Set on each bind so that right-to-left locales lay the title out in their own direction.
        this.titleView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

        // Digits in the title are localized using the item view's context before the text is
        // shown.
        this.titleView.setText(TextFormatter.localizeDigits(stickyItem.getTitle(), ViewExtensionsKt.getItemContext(this)));
        this.titleView.setTextSize(this.textSize.getSize());
        Integer textColor = stickyItem.getTextColor();

        // A non-null colour overrides the default; null restores the captured colours, so a
        // recycled holder does not keep an earlier item's colour.
        if (textColor != null) {
            this.titleView.setTextColor(textColor.intValue());
        } else {
            this.titleView.setTextColor(this.defaultTextColors);
        }

    }

    public TitleViewHolder(View view, TextSize textSize) {
        super(view);
        this.textSize = textSize;
        TextView titleView = (TextView) view.findViewById(R.id.title);
        this.titleView = titleView;
        // Captured before any bind has changed the colour, so it holds the layout's own colour
        // list.
        this.defaultTextColors = this.titleView.getTextColors();
    }

    public static final class Factory {
        public final TitleViewHolder create(ViewGroup parent, TextSize textSize) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.title_item_layout);
            return new TitleViewHolder(view, textSize);
        }

        // Falls back to TextSize.H2 when bit 2 of the mask marks the text size as omitted.
        public static TitleViewHolder create$default(Factory factory, ViewGroup parent, TextSize textSize, int mask, Object marker) {
            // For example, a mask of 2 ignores the given textSize and uses H2, while a mask of 0
            // keeps the given size.
            return factory.create(parent, (mask & 2) != 0 ? TextSize.H2 : textSize);
        }

        private Factory() {
        }

    }
}
