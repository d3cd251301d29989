/*
 * Holds a form field whose value is a tree of path steps under a root with no value, and derives
 * one display text for each root-to-leaf path. Equality, hash and text form compare these derived
 * path texts rather than the tree objects. Two fields built from different trees are therefore
 * equal when their id, title, editability and paths match. The path texts are rebuilt on every
 * call.
 */
package net.pelvevik.androidcolocator.customfields;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.tree.TreeNode;

/**
 * A field whose values are paths in a tree, held under a root with an empty value.
 */
public final class TreeCustomField extends FormField {
    private final String id;
    private final String title;
    private final boolean isEditable;
    private final TreeNode<TreePathValue> tree;

    public TreeCustomField(String id, String title, boolean isEditable, TreeNode<TreePathValue> tree) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tree, "tree");
        this.id = id;
        this.title = title;
        this.isEditable = isEditable;
        this.tree = tree;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    /** A tree without any path has no value. */
    @Override
    public boolean hasValue() {
        return !tree.isLeaf();
    }

    public final TreeNode<TreePathValue> getTree() {
        return tree;
    }

    /** The text of each path from the root to a leaf, its steps joined with " / ". */
    public final List<String> getPathTexts() {
        List<String> texts = new ArrayList<>();
        // Only leaves end a path, so inner nodes are skipped, and the texts come out in the order
        // getNodes yields the nodes.
        for (TreeNode<TreePathValue> node : tree.getNodes()) {
            if (!node.isLeaf()) {
                continue;
            }
            StringBuilder path = new StringBuilder();
            // Walks up from the leaf and prepends each step, stopping at the root, which is left
            // out. For the steps A then B, where B is the leaf, B is written first and then "A / "
            // is inserted before it, giving "A / B".
            for (TreeNode<TreePathValue> step = node; step != null && !step.isRoot(); step = step.getParent()) {
                // A step without display text shows its value instead.
                String text = step.getValue().getText() != null ? step.getValue().getText() : step.getValue().getValue();
                path.insert(0, path.length() == 0 ? text : text + " / ");
            }
            texts.add(path.toString());
        }
        return texts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreeCustomField)) {
            return false;
        }
        TreeCustomField o = (TreeCustomField) other;
        return id.equals(o.id) && title.equals(o.title) && isEditable == o.isEditable && getPathTexts().equals(o.getPathTexts());
    }

    @Override
    public int hashCode() {
        // Uses the same four parts as equals, so equal fields hash alike, and each call rebuilds
        // the path texts.
        return ((id.hashCode() * 31 + title.hashCode()) * 31 + (isEditable ? 1 : 0)) * 31 + getPathTexts().hashCode();
    }

    @Override
    public String toString() {
        return "TreeCustomField(id=" + id + ", title=" + title + ", isEditable=" + isEditable + ", paths=" + getPathTexts() + ')';
    }
}
