package com.dravono.apps.core.ui.utils;

/**
 * Where the suggestions for a tag list field come from.
 */
public enum HintSource {
    USER_TAGS
}
