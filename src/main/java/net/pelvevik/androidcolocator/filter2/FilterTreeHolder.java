/*
 * Shows a tree filter as a nested list inside a filter group row. It keeps two kinds of state: a
 * set of expanded node ids, and the checked flags stored in the filter tree itself. bind must run
 * first, because it stores the filter that the other methods read and marks the root as expanded.
 * Expand toggles change only the id set. Check toggles rewrite the flags on a subtree, publish a
 * copied filter to the parent adapter and keep that copy. Both paths end in refreshItems, which
 * flattens the tree with the id set and posts the resulting rows to the inner adapter.
 */
package net.pelvevik.androidcolocator.filter2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.dravono.apps.core.ui.base.filter.adapter.TreeFlattener;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.tree.TreeNode;
import net.pelvevik.androidcolocator.tree.TreeUtils;
import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.filter.TreeFilter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class FilterTreeHolder extends FilterGroupViewHolder<TreeFilter> implements TreeFilterAdapter.Callbacks {

    /**
     * Null until bind; the reads below throw an uninitialized-property error while it is still
     * null.
     */
    private TreeFilter filter;

    private final FilterAdapter parentAdapter4;

    private final TreeFilterAdapter treeAdapter;

    /**
     * Ids of expanded nodes, passed to the flattener when rows are built. The set is not cleared
     * on bind.
     */
    private final HashSet<String> selectedKeys;

    private final TreeFlattener itemFlattener;

    public FilterTreeHolder(View view, FilterAdapter parentAdapter) {
        super(view, parentAdapter);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parentAdapter, "parentAdapter");
        this.parentAdapter4 = parentAdapter;
        // The inner adapter reports expand and check events back to this holder through its
        // Callbacks.
        this.treeAdapter = new TreeFilterAdapter(this);
        this.selectedKeys = new HashSet<>();
        this.itemFlattener = new TreeFlattener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ViewExtensionsKt.getItemContext(this));
        this.getRecyclerView().setLayoutManager(layoutManager);
        this.getRecyclerView().setAdapter(this.treeAdapter);
    }

    // Removes the key and the keys of all its child nodes from the selection.
    private final void deselectWithChildren(String key) {
        this.selectedKeys.remove(key);
        // A key with no matching node is still removed from the set, but nothing else is.
        TreeNode node = this.findNodeById(key);
        if (node != null) {
            Sequence children = node.getChildSequence();
            if (children != null) {
                Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    String childId = ((ChoiceOption) ((TreeNode) iterator.next()).getValue()).getId();
                    this.selectedKeys.remove(childId);
                }
            }
        }

    }

    /**
     * Searches the tree's nodes in order by option id and returns the first match, or null when
     * none matches.
     */
    private final TreeNode findNodeById(String id) {
        TreeFilter current = this.filter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        Iterator iterator = current.getTree().getNodes().iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            match = iterator.next();
            TreeNode it = (TreeNode) match;
            if (Intrinsics.areEqual(((ChoiceOption) it.getValue()).getId(), id)) {
                break;
            }
        } while (true);

        return (TreeNode) match;
    }

    private final void refreshItems() {
        TreeFilter current = this.filter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        // The rows are computed now from the current set and tree, then handed to the adapter
        // later.
        final List items = this.itemFlattener.flatten(current.getTree(), this.selectedKeys);
        // Posting defers setItems until the view's message queue runs it, after the current
        // callback has returned. Mask 2 leaves the boolean parameter at its default, so the false
        // passed here is ignored.
        getRecyclerView().post(
                () -> BaseRecyclerAdapter.setItems$default(treeAdapter, items, false, 2, null)
        );
    }

    @Override
    public void onToggleExpanded(TreeFilterItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Toggling an expanded node collapses it and removes its children from the set; toggling a
        // collapsed one expands it.
        if (this.selectedKeys.contains(item.getId())) {
            this.deselectWithChildren(item.getId());
        } else {
            TreeNode node = this.findNodeById(item.getId());
            if (node != null) {
                // Every child of the parent, this node included, is collapsed first, so opening
                // one branch closes the others at its level. A node without a parent skips this
                // step.
                TreeNode parent = node.getParent();
                if (parent != null) {
                    Iterable siblings = parent.getChildList();
                    if (siblings != null) {
                        Iterator iterator = siblings.iterator();
                        while (iterator.hasNext()) {
                            String siblingId = ((ChoiceOption) ((TreeNode) iterator.next()).getValue()).getId();
                            this.deselectWithChildren(siblingId);
                        }
                    }
                }
            }

            this.selectedKeys.add(item.getId());
        }

        this.refreshItems();
    }

    @Override
    public void onCheckedChanged(TreeFilterItem item, final boolean checkedItem) {
        Intrinsics.checkNotNullParameter(item, "item");
        TreeFilter current = this.filter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        // The node is found in the flattened tree here, whereas findNodeById searches getNodes().
        final Iterator iterator = TreeUtils.flatten$default(current.getTree(), null, 1, null).iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            Object candidate = iterator.next();
            TreeNode it = (TreeNode) candidate;
            if (Intrinsics.areEqual(((ChoiceOption) it.getValue()).getId(), item.getId())) {
                match = candidate;
                break;
            }
        } while (true);

        TreeNode node = (TreeNode) match;
        if (node != null) {
            Sequence subtree = node.getSubtreeSequence();
            if (subtree != null) {
                final Iterator subtreeIterator = subtree.iterator();
                while (subtreeIterator.hasNext()) {
                    TreeNode child = (TreeNode) subtreeIterator.next();
                    // Mask 11 (binary 1011) keeps the first, second and fourth fields, so only the
                    // third, the checked flag, takes checkedItem. Every node the subtree sequence
                    // yields gets a new value.
                    child.setValue(ChoiceOption.copy$default((ChoiceOption) child.getValue(), null, null, checkedItem, null, 11, null));
                }
            }
        }


        FilterAdapter adapter = this.parentAdapter4;
        TreeFilter previous = this.filter;
        if (previous != null) {
            // Mask 31 (binary 11111) keeps the first five fields. Only the sixth is taken from a copy of
            // the mutated tree, so the selection is published as a changed filter.
            TreeFilter updated = TreeFilter.copy$default(previous, null, null, null, false, false, previous.getTree().copy(), 31, null);
            // The new filter is stored in the field while the argument is evaluated, then passed
            // to the parent adapter, and the rows are rebuilt from it.
            adapter.onItemUpdated(this.filter = updated);
            this.refreshItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }
    }

    @Override
    public void bind(TreeFilter item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        this.filter = item;
        // The root id is added on every bind, so the root always counts as expanded.
        this.selectedKeys.add(((ChoiceOption) item.getTree().getRoot().getValue()).getId());
        this.treeAdapter.setColoring(coloring);
        this.refreshItems();
    }
}
