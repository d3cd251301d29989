package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;

import net.pelvevik.androidcolocator.tree.TreeNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps children whose option isChecked() is true, for the checked labels of collapsed groups; stateless,
 * so one INSTANCE is shared.
 */
final class CheckedPredicate extends Lambda<Boolean> implements Function1<TreeNode<ChoiceOption>, Boolean> {
    public static final CheckedPredicate INSTANCE = new CheckedPredicate();

    CheckedPredicate() {
        super(1);
    }

    public final boolean isChecked(TreeNode<ChoiceOption> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getValue().isChecked();
    }

    @Override
    public Boolean invoke(TreeNode<ChoiceOption> p1) {
        return isChecked(p1);
    }
}
