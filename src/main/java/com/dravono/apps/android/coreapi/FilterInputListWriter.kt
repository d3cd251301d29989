package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput

import java.io.IOException

import net.pelvevik.androidcolocator.c4.g

class FilterInputListWriter(
    internal val `value`: List<Core_EventExhibitorListViewFilterInput>
) : g.c {
    @Throws(IOException::class)
    override fun write(listItemWriter: g.b) {
        // Inputs are written in list order, each by its own marshaller; an empty list writes none.
        this.`value`.forEach { it.let {
            listItemWriter.c(it.marshaller())
        } }
    }
}
