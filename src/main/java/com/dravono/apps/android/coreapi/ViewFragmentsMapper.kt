package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the same reader goes to View.Fragments.invoke.
 */
class ViewFragmentsMapper : m<ProgramQuery.View.Fragments> {
    override fun map(responseReader: o): ProgramQuery.View.Fragments {
        return ProgramQuery.View.Fragments.invoke(responseReader)
    }

}
