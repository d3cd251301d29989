/*
 * One selectable meeting place: id, name, optional group and remaining places.
 */
package com.dravono.apps.feature.myvisits.meet

import androidx.annotation.Keep
import net.pelvevik.androidcolocator.ye.PlacePickerRow

@Keep
data class Place(val id: String, val name: String, val group: String?, val remainingPlaces: Int) : PlacePickerRow()
