/*
 * Bundles a list of slots into a single SlotListRow entry, so it can sit in a mixed row list.
 */
package com.dravono.apps.feature.myvisits.meet

import androidx.annotation.Keep
import net.pelvevik.androidcolocator.ye.SlotListRow

@Keep
data class SlotsGroup(val slots: List<Slot>) : SlotListRow()
