package net.pelvevik.androidcolocator.inbox;

import org.threeten.bp.ZonedDateTime;

/**
 * One entry of the notifications feed (an activity of the back end), read or not yet read.
 */
public interface Activity2 {
    String getId();

    ZonedDateTime getSentAt();

    boolean getSeen();

    /** A copy with the given seen flag; this instance is left unchanged. */
    Activity2 withSeen(boolean seen);
}
