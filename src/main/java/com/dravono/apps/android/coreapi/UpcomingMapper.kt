package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class UpcomingMapper : m<GeneralInfoQuery.Upcoming?> {
    /**
     * The nullable result from Upcoming's own parsing is returned unchanged.
     */
    override fun map(responseReader: o): GeneralInfoQuery.Upcoming? {
        return GeneralInfoQuery.Upcoming.invoke(responseReader)
    }
}
