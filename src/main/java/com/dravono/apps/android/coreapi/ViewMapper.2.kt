package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; reads each View through ProgramQuery.View.invoke.
 */
class ViewMapper : m<ProgramQuery.View> {
    override fun map(responseReader: o): ProgramQuery.View {
        return ProgramQuery.View.invoke(responseReader)
    }

}
