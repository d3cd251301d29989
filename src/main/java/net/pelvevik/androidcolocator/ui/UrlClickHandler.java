/*
 * Handles taps on links shown through BetterLinkMovementMethod. URLs starting with lowercase
 * "http", including "https", go to LinkRouter to open against the tapped view; for any other URL,
 * onClick returns false and reports the click as not handled.
 */
package net.pelvevik.androidcolocator.ui;

import android.widget.TextView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public final class UrlClickHandler implements BetterLinkMovementMethod.OnLinkClickListener {
    @Override
    public boolean onClick(TextView textView, String url) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringsKt.startsWith(url, "http", false)) {
            return LinkRouter.openUrlInView$default(LinkRouter.INSTANCE, textView, url, null, false, false, 28, null);
        } else {
            return false;
        }
    }
}
