package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class SuggestedMapper : m<GeneralInfoQuery.Suggested?> {
    override fun map(responseReader: o): GeneralInfoQuery.Suggested? {
        // The nullable result from Suggested's own parsing is returned unchanged.
        return GeneralInfoQuery.Suggested.invoke(responseReader)
    }
}
