package net.pelvevik.androidcolocator.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

import net.pelvevik.androidcolocator.internal.Intrinsics;

public final class NoUnderlineUrlSpan extends URLSpan{


    public NoUnderlineUrlSpan(String url) {
        super(url);
        Intrinsics.h(url, "url");
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.h(ds, "ds");
        // This must follow super, which turns the underline on. Clearing it afterwards keeps only
        // the link color.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
