package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class EventConfigMapper : m {
    /**
     * Delegates entirely to EventConfig.invoke; field changes belong there, not here.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(responseReader)
    }
}
