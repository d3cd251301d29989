package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;

import net.pelvevik.androidcolocator.tree.TreeNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a node to its option's getLabel() text for joining into collapsed-group labels; stateless, so one
 * INSTANCE is shared.
 */
final class LabelMapper extends Lambda<String> implements Function1<TreeNode<ChoiceOption>, String> {
    public static final LabelMapper INSTANCE = new LabelMapper();

    LabelMapper() {
        super(1);
    }

    @Override
    public final String invoke(TreeNode<ChoiceOption> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getValue().getLabel();
    }
}
