package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object SpeakersListWriter : (List<ProgramQuery.Node>?, p.b) -> Unit {
    override fun invoke(list: List<ProgramQuery.Node>?, listItemWriter: p.b) {
        // A null list writes nothing. Each node writes through its own marshaller.
        list?.forEach { value ->
            listItemWriter.c(value.marshaller())
        }
    }
}
