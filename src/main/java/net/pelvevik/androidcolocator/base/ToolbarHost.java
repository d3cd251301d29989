package net.pelvevik.androidcolocator.base;

import androidx.appcompat.widget.Toolbar;

/**
 * Supplies the toolbar of the implementing screen.
 */
public interface ToolbarHost {
    Toolbar getToolbar();
}
