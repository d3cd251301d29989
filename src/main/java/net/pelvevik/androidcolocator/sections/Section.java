package net.pelvevik.androidcolocator.sections;

/**
 * A row of the events overview: a group of events, the empty placeholder, a divider or the banner.
 */
public interface Section {
}
