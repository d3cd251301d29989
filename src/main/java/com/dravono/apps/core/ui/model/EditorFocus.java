package com.dravono.apps.core.ui.model;

/** Which field of the editor gets the focus when it opens: none (the rating), the tags or the text. */
public enum EditorFocus {
    NO_FOCUS,
    TAGS,
    TEXT
}
