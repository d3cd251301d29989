package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventFilter

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Lets the shared EventFilter fragment parser be passed where a reader function is expected.
 */
internal object FilterEventFilterReader : k<EventFilter>(1), l<o, EventFilter> {
    override fun invoke(reader: o): EventFilter {
        return EventFilter.invoke(reader)
    }
}
