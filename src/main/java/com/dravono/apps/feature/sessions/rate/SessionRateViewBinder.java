package com.dravono.apps.feature.sessions.rate;

import android.view.View;

import net.pelvevik.androidcolocator.databinding.RatingBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the fragment's root view to its binding through RatingBinding.bind. The
 * binding delegate in SessionRateFragment uses this single shared instance.
 */
final class SessionRateViewBinder extends Lambda<RatingBinding> implements Function1<View, RatingBinding> {
    public static final SessionRateViewBinder INSTANCE = new SessionRateViewBinder();

    SessionRateViewBinder() {
        super(1);
    }

    @Override
    public final RatingBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return RatingBinding.bind(view);
    }
}
