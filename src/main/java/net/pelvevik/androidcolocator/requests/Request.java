package net.pelvevik.androidcolocator.requests;

import net.pelvevik.androidcolocator.forms.model.Person;

import org.threeten.bp.ZonedDateTime;

/**
 * A connection or meeting request received by the user, as the request lists and the
 * notifications tab show it.
 */
public interface Request {
    String getId();

    Person getUser();

    /** The sender's own words; null when the request carries none. */
    String getMessage();

    boolean getSeen();

    ZonedDateTime getDate();

    RequestStatus getStatus();

    /** A copy with the given status and seen flag. */
    Request withState(RequestStatus status, boolean seen);
}
