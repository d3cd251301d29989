package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; builds the top-level result through ProgramQuery.Data.invoke.
 */
class ProgramQueryResponseFieldMapper : m<ProgramQuery.Data> {
    override fun map(responseReader: o): ProgramQuery.Data {
        return ProgramQuery.Data.invoke(responseReader)
    }

}
