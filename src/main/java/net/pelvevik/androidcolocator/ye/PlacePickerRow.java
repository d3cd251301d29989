package net.pelvevik.androidcolocator.ye;

import java.io.Serializable;

/**
 * One row of the meeting-place picker: a place (meet.Place) or the header of a place group.
 * The picker's adapter holds rows of this type and opens the booking only for places.
 * Slots carry their places, and a Slot is Serializable, so a row is too.
 */
public abstract class PlacePickerRow implements Serializable {
}
