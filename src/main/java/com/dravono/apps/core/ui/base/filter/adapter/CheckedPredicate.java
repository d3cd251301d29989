package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.db.b;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.rc.a;

/**
 * Keeps children whose option f() is true, for the checked labels of collapsed groups; stateless,
 * so one INSTANCE is shared.
 */
final class CheckedPredicate extends Lambda implements Function1<b<a>, Boolean> {
    public static final CheckedPredicate INSTANCE = new CheckedPredicate();

    CheckedPredicate() {
        super(1);
    }

    public final boolean isChecked(b<a> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.l().f();
    }

    @Override
    public Boolean invoke(b<a> p1) {
        return isChecked(p1);
    }
}
