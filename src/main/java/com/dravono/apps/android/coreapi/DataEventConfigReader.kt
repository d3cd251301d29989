package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Singleton with no state, so EventConfig.invoke can be passed as a reader function.
 */
internal object DataEventConfigReader : k<ExhibitorsListQuery.EventConfig>(1), l<o, ExhibitorsListQuery.EventConfig> {
    override fun invoke(reader: o): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(reader)
    }
}
