/*
 * Represents a filter whose options sit in a TreeNode tree, where only checked leaf options count
 * as the selection. getOptions walks the nodes and collects the checked leaves. clearSelection
 * copies the tree, unchecks every node of the copy and wraps it in a new TreeFilter. equals and
 * hashCode use the tree's identity, not its content, so a TreeFilter holding a different tree
 * object is a different filter even when the checks match.
 */
package net.pelvevik.androidcolocator.filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.tree.TreeNode;

/**
 * A filter whose options form a tree under an unnamed root; the checked leaves are its selection.
 * Holders change the options of the tree in place, then publish a copy with a new tree.
 */
public final class TreeFilter extends FilterItem {
    private final String id;
    private final ChoiceType type;
    private final String title;
    private final boolean showTitle;
    private final boolean collapsible;
    private final TreeNode<ChoiceOption> tree;

    public TreeFilter(String id, ChoiceType type, String title, boolean showTitle, boolean collapsible, TreeNode<ChoiceOption> tree) {
        // id, type and tree must be non-null, while title may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tree, "tree");
        this.id = id;
        this.type = type;
        this.title = title;
        this.showTitle = showTitle;
        this.collapsible = collapsible;
        this.tree = tree;
    }

    /**
     * Each set mask bit keeps the current field. Mask 31 keeps the first five and takes the given
     * tree.
     */
    public static TreeFilter copy$default(TreeFilter filter, String id, ChoiceType type, String title, boolean showTitle, boolean collapsible, TreeNode<ChoiceOption> tree, int mask, Object marker) {
        // Bit 32 keeps the tree. With mask 63 every field is kept, and the result equals the
        // source filter because the same tree object is reused.
        return new TreeFilter((mask & 1) != 0 ? filter.id : id, (mask & 2) != 0 ? filter.type : type,
                (mask & 4) != 0 ? filter.title : title, (mask & 8) != 0 ? filter.showTitle : showTitle,
                (mask & 16) != 0 ? filter.collapsible : collapsible, (mask & 32) != 0 ? filter.tree : tree);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ChoiceType getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean getShowTitle() {
        return showTitle;
    }

    @Override
    public boolean getCollapsible() {
        return collapsible;
    }

    public final TreeNode<ChoiceOption> getTree() {
        return tree;
    }

    /** The checked leaves, in tree order. */
    @Override
    public List<ChoiceOption> getOptions() {
        List<ChoiceOption> checked = new ArrayList<>();
        for (TreeNode<ChoiceOption> node : tree.getNodes()) {
            // Inner nodes are skipped even when checked, so the result lists only leaf options.
            // Each leaf must carry a value, since isChecked is called on it.
            if (node.isLeaf() && node.getValue().isChecked()) {
                checked.add(node.getValue());
            }
        }
        return checked;
    }

    @Override
    public TreeFilter clearSelection() {
        // Values are reset on the nodes of the copy, not on tree. Leaf and inner nodes alike get
        // isChecked false, while id, label and colour stay the same.
        TreeNode<ChoiceOption> cleared = tree.copy();
        for (TreeNode<ChoiceOption> node : cleared.getNodes()) {
            node.setValue(ChoiceOption.copy$default(node.getValue(), null, null, false, null, 11, null));
        }
        return new TreeFilter(id, type, title, showTitle, collapsible, cleared);
    }

    /** The tree is compared by identity: a changed selection is published with a copied tree. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreeFilter)) {
            return false;
        }
        TreeFilter o = (TreeFilter) other;
        return id.equals(o.id) && type == o.type && Intrinsics.areEqual(title, o.title) && showTitle == o.showTitle
                && collapsible == o.collapsible && tree == o.tree;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode() * 31 + type.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = (result * 31 + (showTitle ? 1 : 0)) * 31 + (collapsible ? 1 : 0);
        // identityHashCode matches the identity comparison of tree in equals, so equal filters get
        // equal hashes.
        return result * 31 + System.identityHashCode(tree);
    }

    @Override
    public String toString() {
        // Prints the checked leaves instead of the whole tree.
        return "TreeFilter(id=" + id + ", type=" + type + ", title=" + title + ", showTitle=" + showTitle
                + ", collapsible=" + collapsible + ", selected=" + getOptions() + ')';
    }
}
