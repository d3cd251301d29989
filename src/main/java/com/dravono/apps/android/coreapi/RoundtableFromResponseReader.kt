package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.Roundtable.invoke.
 */
internal object RoundtableFromResponseReader : k<ProgramQuery.Roundtable>(1), l<o, ProgramQuery.Roundtable> {
    override operator fun invoke(reader: o): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(reader)
}
