package com.dravono.apps.core.ui.model;

/**
 * Which field of an editor gets the focus when it opens.
 */
public enum FocusTarget {
    NO_FOCUS,
    TEXT,
    TAGS
}
