package net.pelvevik.androidcolocator.filter;

/**
 * Expand state of a row of a flattened filter tree; leaf rows are NOT_EXPANDABLE.
 */
public enum ExpandedState {
    EXPANDED,
    COLLAPSED,
    NOT_EXPANDABLE
}
