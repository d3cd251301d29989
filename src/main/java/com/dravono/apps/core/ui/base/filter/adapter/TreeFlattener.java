package com.dravono.apps.core.ui.base.filter.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.pelvevik.androidcolocator.db.b;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.filter2.f;
import net.pelvevik.androidcolocator.rc.a;

/**
 * Flattens the filter tree into rows, keeping only nodes whose parent id is in the expanded set.
 */
public class TreeFlattener {

    public final List<f> flatten(net.pelvevik.androidcolocator.db.a<a> tree, Set<String> expanded) {
        Intrinsics.checkNotNullParameter(tree, "tree");
        Intrinsics.checkNotNullParameter(expanded, "expanded");
        // Locks on tree.f() for the whole walk, covering the traversal, child reads and checked
        // flags.
        synchronized (tree.f()) {
            // One copy is shared by the traversal predicate and every check below, so all of them
            // see the same expanded ids.
            ArrayList<String> newExpanded = new ArrayList<>(expanded);
            List<b<a>> traversed = kotlin.sequences.SequencesKt.toList(tree.c(new ExpandedPredicate(newExpanded)));

            // keep only the nodes whose parent is expanded
            ArrayList<b<a>> visibleNodes = new ArrayList<>();
            for (b<a> node : traversed) {
                b<a> parent = node.n();
                String parentId = null;
                if (parent != null) {
                    a parentValue = parent.l();
                    if (parentValue != null) {
                        parentId = parentValue.d();
                    }
                }
                // Nodes with no parent or a null parent value get parentId null and stay only if
                // the list holds null, so nodes let through by the r() check in ExpandedPredicate
                // can still be dropped here.
                if (newExpanded.contains(parentId)) {
                    visibleNodes.add(node);
                }
            }

            ArrayList<f> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleNodes, 10));
            for (b<a> node : visibleNodes) {
                // collapsed groups list the labels of their checked children
                String checkedLabels = !newExpanded.contains(node.l().d()) && !node.q()
                        ? net.pelvevik.androidcolocator.util.StringUtils.nullIfBlank(kotlin.sequences.SequencesKt.joinToString(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(node.s(), CheckedPredicate.INSTANCE), LabelMapper.INSTANCE), ", ", "", "", -1, "...", null))
                        : null;
                a value = node.l();
                List<b<a>> children = kotlin.sequences.SequencesKt.toList(node.s());
                int checkedCount = 0;
                for (b<a> child : children) {
                    // checkedCount goes below zero only after int overflow, which then calls
                    // k.o().
                    if (child.l().f() && ++checkedCount < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                    }
                }
                // With 3 children, 1 checked gives INDETERMINATE, 3 gives CHECKED, 0 gives
                // UNCHECKED; a node with no children has 0 == 0 and is CHECKED.
                CheckState state = children.size() == checkedCount
                        ? CheckState.CHECKED
                        : checkedCount > 0 ? CheckState.INDETERMINATE : CheckState.UNCHECKED;
                // q() true gives NOT_EXPANDABLE whatever the expanded set holds.
                net.pelvevik.androidcolocator.rc.b expandedState = node.q()
                        ? net.pelvevik.androidcolocator.rc.b.NOT_EXPANDABLE
                        : newExpanded.contains(node.l().d())
                        ? net.pelvevik.androidcolocator.rc.b.EXPANDED
                        : net.pelvevik.androidcolocator.rc.b.COLLAPSED;
                items.add(new f(value.d(), value.e(), checkedLabels, state, node.t(), expandedState));
            }
            return items;
        }
    }

}
