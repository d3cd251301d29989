package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless mapper that delegates to ProgramQuery.Speakers.invoke.
 */
class SpeakersResponseMapper : m<ProgramQuery.Speakers> {
    override fun map(responseReader: o): ProgramQuery.Speakers =
        ProgramQuery.Speakers.invoke(responseReader)
}
