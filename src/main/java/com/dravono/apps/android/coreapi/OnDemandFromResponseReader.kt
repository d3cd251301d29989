package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.OnDemand.invoke.
 */
internal object OnDemandFromResponseReader : k<ProgramQuery.OnDemand>(1), l<o, ProgramQuery.OnDemand> {
    override operator fun invoke(reader: o): ProgramQuery.OnDemand =
        ProgramQuery.OnDemand.invoke(reader)
}
