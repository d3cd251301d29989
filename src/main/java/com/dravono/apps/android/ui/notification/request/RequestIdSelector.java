/*
 * Shared, stateless key selector that maps a Request to its id; the view model's distinctBy uses
 * it when merging pages, so requests compare by id alone.
 */
package com.dravono.apps.android.ui.notification.request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.requests.Request;

final class RequestIdSelector extends Lambda implements Function1 {
    public static final RequestIdSelector requestIdSelector = new RequestIdSelector();

    RequestIdSelector() {
        super(1);
    }


    public final String invoke(Request it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId();
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call to the typed overload through a cast to Request.
        return invoke((Request) o);
    }
}
