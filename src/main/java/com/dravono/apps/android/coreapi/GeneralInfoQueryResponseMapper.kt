package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class GeneralInfoQueryResponseMapper : m<GeneralInfoQuery.Data?> {
    /**
     * Reads the whole response; all parsing is delegated to Data.
     */
    override fun map(responseReader: o): GeneralInfoQuery.Data? {
        return GeneralInfoQuery.Data.invoke(responseReader)
    }
}
