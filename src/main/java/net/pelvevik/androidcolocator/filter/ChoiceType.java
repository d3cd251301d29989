package net.pelvevik.androidcolocator.filter;

/**
 * How the options of a choice filter are shown: as wrapping tags or as a checkbox list.
 */
public enum ChoiceType {
    TAGS,
    LIST_MULTIPLE_CHOICE
}
