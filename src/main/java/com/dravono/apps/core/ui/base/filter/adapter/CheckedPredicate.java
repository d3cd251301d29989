package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.db.b;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.rc.a;

/**
 * Keeps children whose option f() is true, for the checked labels of collapsed groups; stateless,
 * so one INSTANCE is shared.
 */
final class CheckedPredicate extends k implements l<b<a>, Boolean> {
    public static final CheckedPredicate INSTANCE = new CheckedPredicate();

    CheckedPredicate() {
        super(1);
    }

    public final boolean isChecked(b<a> it) {
        j.h(it, "it");
        return it.l().f();
    }

    @Override
    public Boolean invoke(b<a> p1) {
        return isChecked(p1);
    }
}
