package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.LiveStream.invoke.
 */
internal object LiveStreamFromResponseReader :
    k<ProgramQuery.LiveStream>(1), l<o, ProgramQuery.LiveStream> {
    override operator fun invoke(reader: o): ProgramQuery.LiveStream =
        ProgramQuery.LiveStream.invoke(reader)
}
