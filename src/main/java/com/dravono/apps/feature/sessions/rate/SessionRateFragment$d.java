package com.dravono.apps.feature.sessions.rate;

import android.view.View;

import net.pelvevik.androidcolocator.databinding.FragmentSessionRateBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the fragment's root view to its binding through FragmentSessionRateBinding.bind. The
 * binding delegate in SessionRateFragment uses this single shared instance.
 */
final class SessionRateFragment$d extends FunctionReferenceImpl implements Function1<View, FragmentSessionRateBinding> {
    public static final SessionRateFragment$d INSTANCE = new SessionRateFragment$d();

    SessionRateFragment$d() {
        super(1, FragmentSessionRateBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/feature/sessions/databinding/FragmentSessionRateBinding;", 0);
    }

    @Override
    public final FragmentSessionRateBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSessionRateBinding.bind(view);
    }
}
