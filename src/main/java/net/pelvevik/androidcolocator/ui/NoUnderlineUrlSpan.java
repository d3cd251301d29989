/*
 * A URL span that keeps the base span's link drawing, then turns the underline off, so linked text
 * keeps link styling without being underlined.
 */
package net.pelvevik.androidcolocator.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

public final class NoUnderlineUrlSpan extends URLSpan{


    public NoUnderlineUrlSpan(String url) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
