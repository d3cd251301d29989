package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Forwards to ExhibitorQuery.OnDemand's invoke; the object keeps no per-call state.
 */
internal object DataOnDemandReader : k<ExhibitorQuery.OnDemand>(1), l<o, ExhibitorQuery.OnDemand> {
    override fun invoke(reader: o): ExhibitorQuery.OnDemand = ExhibitorQuery.OnDemand.invoke(reader)
}
