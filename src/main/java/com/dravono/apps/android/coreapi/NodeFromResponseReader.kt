package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.Node.invoke.
 */
internal object NodeFromResponseReader : k<ProgramQuery.Node>(1), l<o, ProgramQuery.Node> {
    override operator fun invoke(reader: o): ProgramQuery.Node = ProgramQuery.Node.invoke(reader)
}
