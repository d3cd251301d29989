package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Singleton with no state, passing Exhibitors.invoke where a reader function is expected.
 */
internal object ListExhibitorsReader : k<ExhibitorsListQuery.Exhibitors>(1), l<o, ExhibitorsListQuery.Exhibitors> {
    override fun invoke(reader: o): ExhibitorsListQuery.Exhibitors {
        return ExhibitorsListQuery.Exhibitors.invoke(reader)
    }
}
