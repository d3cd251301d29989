package net.pelvevik.androidcolocator.ye;

import java.io.Serializable;

/**
 * One row of the meeting-slot lists: a day header or the group of that day's slots
 * (meet.SlotsGroup). The slot card and the slot picker build their day lists from rows of this type.
 * The slot picker gets its SlotsGroup in its arguments, so a row is Serializable.
 */
public abstract class SlotListRow implements Serializable {
}
