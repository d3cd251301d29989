package net.pelvevik.androidcolocator.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A node of a value tree; the tree itself is its root node. Paths added to the root share their
 * common leading values.
 */
public final class TreeNode<T> implements java.io.Serializable {
    private T value;
    private TreeNode<T> parent;
    private final List<TreeNode<T>> children = new ArrayList<>();

    public TreeNode(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public final TreeNode<T> getParent() {
        return parent;
    }

    public final TreeNode<T> getRoot() {
        TreeNode<T> node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node;
    }

    /** The object walks of this tree lock on: its root. */
    public final Object getLock() {
        return getRoot();
    }

    public final List<TreeNode<T>> getChildList() {
        return Collections.unmodifiableList(children);
    }

    public final boolean isRoot() {
        return parent == null;
    }

    public final boolean isLeaf() {
        return children.isEmpty();
    }

    /** 0 for the root, 1 for its children, and so on. */
    public final int getLevel() {
        int level = 0;
        for (TreeNode<T> node = parent; node != null; node = node.parent) {
            level++;
        }
        return level;
    }

    public final TreeNode<T> addChild(T childValue) {
        TreeNode<T> child = new TreeNode<>(childValue);
        child.parent = this;
        children.add(child);
        return child;
    }

    /**
     * Adds the values as a chain below this node, each one under the previous. A value equal to
     * that of an existing child at the same place reuses that child.
     */
    public final void addPath(List<? extends T> path) {
        TreeNode<T> node = this;
        for (T pathValue : path) {
            TreeNode<T> next = null;
            for (TreeNode<T> child : node.children) {
                if (child.value == null ? pathValue == null : child.value.equals(pathValue)) {
                    next = child;
                    break;
                }
            }
            node = next != null ? next : node.addChild(pathValue);
        }
    }

    /** All nodes below this one, depth first, parents before their children. */
    public final List<TreeNode<T>> getNodes() {
        List<TreeNode<T>> nodes = new ArrayList<>();
        collect(this, nodes, null);
        nodes.remove(0);
        return nodes;
    }

    /** The nodes below this one, as getNodes(). */
    public final Sequence<TreeNode<T>> getChildSequence() {
        return CollectionsKt.asSequence(getNodes());
    }

    /** This node followed by all nodes below it. */
    public final Sequence<TreeNode<T>> getSubtreeSequence() {
        List<TreeNode<T>> nodes = new ArrayList<>();
        collect(this, nodes, null);
        return CollectionsKt.asSequence(nodes);
    }

    /** The leaves at or below this node: the node itself when it is a leaf. */
    public final Sequence<TreeNode<T>> getLeafSequence() {
        return SequencesKt.filter(getSubtreeSequence(), TreeNode::isLeaf);
    }

    /**
     * Depth-first walk from this node that enters a node, and what lies below it, only when the
     * predicate accepts it.
     */
    public final Sequence<TreeNode<T>> traverse(Function1<? super TreeNode<T>, Boolean> predicate) {
        List<TreeNode<T>> nodes = new ArrayList<>();
        collect(this, nodes, predicate);
        return CollectionsKt.asSequence(nodes);
    }

    /** A copy of this subtree with the same values in new nodes. */
    public final TreeNode<T> copy() {
        TreeNode<T> copy = new TreeNode<>(value);
        for (TreeNode<T> child : children) {
            TreeNode<T> childCopy = child.copy();
            childCopy.parent = copy;
            copy.children.add(childCopy);
        }
        return copy;
    }

    private static <T> void collect(TreeNode<T> node, List<TreeNode<T>> out, Function1<? super TreeNode<T>, Boolean> predicate) {
        if (predicate != null && !predicate.invoke(node)) {
            return;
        }
        out.add(node);
        for (TreeNode<T> child : node.children) {
            collect(child, out, predicate);
        }
    }

    @Override
    public String toString() {
        return "TreeNode(value=" + value + ", children=" + children.size() + ')';
    }
}
