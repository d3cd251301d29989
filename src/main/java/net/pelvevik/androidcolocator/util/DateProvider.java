package net.pelvevik.androidcolocator.util;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Holds no state. Each method only delegates to a static method of ZonedDateTime, Instant or ZoneId.
 */
public final class DateProvider {

    public final ZonedDateTime currentDateTime() {
        return ZonedDateTime.now();
    }

    public final ZonedDateTime now() {
        return ZonedDateTime.now();
    }

    public final Instant currentInstant() {
        return Instant.now();
    }

    public final ZoneId systemZone() {
        return ZoneId.systemDefault();
    }
}
