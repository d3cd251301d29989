/*
 * Decides which tree nodes a traversal keeps: roots always, and other nodes only when their
 * parent's id is in the given expanded-id list.
 */
package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;

import java.util.ArrayList;

import net.pelvevik.androidcolocator.tree.TreeNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Traversal filter: a node passes when isRoot() is true or its parent's id is in the expanded list.
 */
final class ExpandedPredicate extends Lambda<Boolean> implements Function1<TreeNode<ChoiceOption>, Boolean> {
    /**
     * Holds the caller's list itself, so changes to that list after construction affect later
     * checks.
     */
    final ArrayList<String> $newExpanded;

    ExpandedPredicate(ArrayList<String> arrayList) {
        super(1);
        this.$newExpanded = arrayList;
    }

    public final boolean isVisible(TreeNode<ChoiceOption> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Roots skip the lookup entirely, so they pass even when the list is empty.
        if (!it.isRoot()) {
            TreeNode<ChoiceOption> parent = it.getParent();
            String parentId = null;
            if (parent != null) {
                ChoiceOption parentValue = parent.getValue();
                if (parentValue != null) {
                    parentId = parentValue.getId();
                }
            }
            // A missing parent or parent value gives a null id, which passes only if the list
            // contains null.
            if (!$newExpanded.contains(parentId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Boolean invoke(TreeNode<ChoiceOption> p1) {
        return isVisible(p1);
    }
}
