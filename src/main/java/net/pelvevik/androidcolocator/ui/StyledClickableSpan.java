/*
 * Base for clickable text spans that set the link color, an optional highlight background and an
 * optional underline; subclasses supply onClick.
 */
package net.pelvevik.androidcolocator.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

public abstract class StyledClickableSpan extends ClickableSpan {
    private boolean highlighted;
    private final int backgroundColor;
    private final int linkColor;
    private final boolean underlined;
    private final boolean useLinkColor;

    public StyledClickableSpan(int backgroundColor, int linkColor, boolean useLinkColor, boolean underlined) {
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.useLinkColor = useLinkColor;
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Uses the span's own color only when useLinkColor is set; otherwise it uses the paint's
        // linkColor.
        ds.setColor(this.useLinkColor ? this.linkColor : ds.linkColor);
        // The background is 0, meaning no fill, unless highlighted.
        ds.bgColor = this.highlighted ? this.backgroundColor : 0;
        // super.updateDrawState is not called, so when underlined is false the paint keeps
        // whatever underline setting it already had.
        if (this.underlined) {
            ds.setUnderlineText(true);
        }
    }
}
