package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.filter.ExpandedState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.pelvevik.androidcolocator.tree.TreeNode;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.filter2.TreeFilterItem;

/**
 * Flattens the filter tree into rows, keeping only nodes whose parent id is in the expanded set.
 */
public class TreeFlattener {

    public final List<TreeFilterItem> flatten(TreeNode<ChoiceOption> tree, Set<String> expanded) {
        Intrinsics.checkNotNullParameter(tree, "tree");
        Intrinsics.checkNotNullParameter(expanded, "expanded");
        // Locks on tree.getLock() for the whole walk, covering the traversal, child reads and checked
        // flags.
        synchronized (tree.getLock()) {
            // One copy is shared by the traversal predicate and every check below, so all of them
            // see the same expanded ids.
            ArrayList<String> newExpanded = new ArrayList<>(expanded);
            List<TreeNode<ChoiceOption>> traversed = kotlin.sequences.SequencesKt.toList(tree.traverse(new ExpandedPredicate(newExpanded)));

            // keep only the nodes whose parent is expanded
            ArrayList<TreeNode<ChoiceOption>> visibleNodes = new ArrayList<>();
            for (TreeNode<ChoiceOption> node : traversed) {
                TreeNode<ChoiceOption> parent = node.getParent();
                String parentId = null;
                if (parent != null) {
                    ChoiceOption parentValue = parent.getValue();
                    if (parentValue != null) {
                        parentId = parentValue.getId();
                    }
                }
                // Nodes with no parent or a null parent value get parentId null and stay only if
                // the list holds null, so nodes let through by the isRoot() check in ExpandedPredicate
                // can still be dropped here.
                if (newExpanded.contains(parentId)) {
                    visibleNodes.add(node);
                }
            }

            ArrayList<TreeFilterItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleNodes, 10));
            for (TreeNode<ChoiceOption> node : visibleNodes) {
                // collapsed groups list the labels of their checked children
                String checkedLabels = !newExpanded.contains(node.getValue().getId()) && !node.isLeaf()
                        ? net.pelvevik.androidcolocator.util.StringUtils.nullIfBlank(kotlin.sequences.SequencesKt.joinToString(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(node.getLeafSequence(), CheckedPredicate.INSTANCE), LabelMapper.INSTANCE), ", ", "", "", -1, "...", null))
                        : null;
                ChoiceOption value = node.getValue();
                List<TreeNode<ChoiceOption>> children = kotlin.sequences.SequencesKt.toList(node.getLeafSequence());
                int checkedCount = 0;
                for (TreeNode<ChoiceOption> child : children) {
                    // checkedCount goes below zero only after int overflow, which then calls
                    // CollectionsKt.throwCountOverflow().
                    if (child.getValue().isChecked() && ++checkedCount < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                    }
                }
                // With 3 children, 1 checked gives INDETERMINATE, 3 gives CHECKED, 0 gives
                // UNCHECKED; a node with no children has 0 == 0 and is CHECKED.
                CheckState state = children.size() == checkedCount
                        ? CheckState.CHECKED
                        : checkedCount > 0 ? CheckState.INDETERMINATE : CheckState.UNCHECKED;
                // isLeaf() true gives NOT_EXPANDABLE whatever the expanded set holds.
                ExpandedState expandedState = node.isLeaf()
                        ? ExpandedState.NOT_EXPANDABLE
                        : newExpanded.contains(node.getValue().getId())
                        ? ExpandedState.EXPANDED
                        : ExpandedState.COLLAPSED;
                items.add(new TreeFilterItem(value.getId(), value.getLabel(), checkedLabels, state, node.getLevel(), expandedState));
            }
            return items;
        }
    }

}
