package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.coreapi.fragment.TreeField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.tree.TreeNode;

/**
 * Turns the values of a TreeField into a TreeNode hierarchy of TreePathValue entries.
 */
public final class TreeFieldMapper {

    public static final TreeNode<TreePathValue> map(com.dravono.apps.android.coreapi.fragment.TreeField treeField) {
        return buildTree(treeField);
    }

    /**
     * The root has an empty value and text. Each value's path is handed to addChildren as one list
     * of TreePathValue(value, text) in API order, and addPath decides how paths that share
     * entries combine.
     */
    private static final TreeNode<TreePathValue> buildTree(com.dravono.apps.android.coreapi.fragment.TreeField treeField) {
        TreeNode<TreePathValue> treeNode = new TreeNode<>(new TreePathValue("", ""));
        Iterator<TreeField.Value> it = treeField.getValues().iterator();
        while (it.hasNext()) {
            List<TreeField.Path> path = it.next().getPath();
            ArrayList pathValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(path, 10));
            for (TreeField.Path segment : path) {
                pathValues.add(new TreePathValue(segment.getValue(), segment.getText()));
            }
            treeNode.addPath(pathValues);
        }
        return treeNode;
    }
}
