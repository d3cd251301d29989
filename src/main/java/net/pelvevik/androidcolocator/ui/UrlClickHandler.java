package net.pelvevik.androidcolocator.ui;

import android.widget.TextView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.links.LinkTouchHandler.LinkClickListener;

public final class UrlClickHandler implements LinkClickListener {
    @Override
    public boolean onUrlClick(TextView textView, String url) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(url, "url");
        // URLs that fail this "http" check are not opened from the view, and false is returned.
        if (StringsKt.D(url, "http", false, 2, null)) {
            return LinkRouter.openUrlInView$default(LinkRouter.INSTANCE, textView, url, null, false, false, 28, null);
        } else {
            return false;
        }
    }
}
