package net.pelvevik.androidcolocator.tree;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Walks over value trees.
 */
public final class TreeUtils {

    private TreeUtils() {
    }

    /** The tree's nodes, root first, depth first; with a predicate only those it accepts. */
    public static <T> List<TreeNode<T>> flatten(TreeNode<T> tree, Function1<? super TreeNode<T>, Boolean> predicate) {
        List<TreeNode<T>> nodes = new ArrayList<>();
        for (TreeNode<T> node : kotlin.sequences.SequencesKt.asIterable(tree.getSubtreeSequence())) {
            if (predicate == null || predicate.invoke(node)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /** Mask bit 1 leaves out the predicate. */
    public static List flatten$default(TreeNode tree, Function1 predicate, int mask, Object marker) {
        return flatten(tree, (mask & 1) != 0 ? null : predicate);
    }
}
