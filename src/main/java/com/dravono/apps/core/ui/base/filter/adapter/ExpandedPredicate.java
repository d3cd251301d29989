package com.dravono.apps.core.ui.base.filter.adapter;

import java.util.ArrayList;

import net.pelvevik.androidcolocator.db.b;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.rc.a;

/**
 * Traversal filter: a node passes when r() is true or its parent's id is in the expanded list.
 */
final class ExpandedPredicate extends Lambda implements Function1<b<a>, Boolean> {
    final ArrayList<String> $newExpanded;

    ExpandedPredicate(ArrayList<String> arrayList) {
        super(1);
        this.$newExpanded = arrayList;
    }

    public final boolean isVisible(b<a> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.r()) {
            b<a> parent = it.n();
            // A missing parent or parent value leaves null, which matches only if the list holds
            // null.
            String parentId = null;
            if (parent != null) {
                a parentValue = parent.l();
                if (parentValue != null) {
                    parentId = parentValue.d();
                }
            }
            if (!$newExpanded.contains(parentId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Boolean invoke(b<a> p1) {
        return isVisible(p1);
    }
}
