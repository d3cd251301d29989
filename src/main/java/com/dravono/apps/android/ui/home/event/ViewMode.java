/*
 * Enumerates two display modes, list and grid; nothing here chooses between them.
 */
package com.dravono.apps.android.ui.home.event;

public enum ViewMode {
    LIST,
    GRID
}
