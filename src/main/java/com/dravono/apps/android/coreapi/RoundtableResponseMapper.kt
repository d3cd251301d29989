package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless mapper that delegates to ProgramQuery.Roundtable.invoke.
 */
class RoundtableResponseMapper : m<ProgramQuery.Roundtable> {
    override fun map(responseReader: o): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(responseReader)
}
