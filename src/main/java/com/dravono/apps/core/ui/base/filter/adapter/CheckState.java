/*
 * Tri-state check mark for a group: all, some, or none of its leaves checked.
 */
package com.dravono.apps.core.ui.base.filter.adapter;

public enum CheckState {
    CHECKED,
    UNCHECKED,
    INDETERMINATE
}
