package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only the Fragments part, through ProgramQuery.Roundtable.Fragments.invoke.
 */
class RoundtableFragmentsResponseMapper : m<ProgramQuery.Roundtable.Fragments> {
    override fun map(responseReader: o): ProgramQuery.Roundtable.Fragments =
        ProgramQuery.Roundtable.Fragments.invoke(responseReader)
}
