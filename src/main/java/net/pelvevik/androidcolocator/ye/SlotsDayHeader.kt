package net.pelvevik.androidcolocator.ye

/**
 * Day label heading the slots of that day in a slot list; the slots follow as a SlotsGroup.
 */
data class SlotsDayHeader(val title: String) : SlotListRow()
