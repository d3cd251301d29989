package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.PreRecorded.invoke.
 */
internal object PreRecordedFromResponseReader : k<ProgramQuery.PreRecorded>(1), l<o, ProgramQuery.PreRecorded> {
    override operator fun invoke(reader: o): ProgramQuery.PreRecorded =
        ProgramQuery.PreRecorded.invoke(reader)
}
