package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventFilter

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Lets the shared EventFilter fragment parser be passed where a reader function is expected.
 */
internal object FilterEventFilterReader : k<EventFilter>(1), l<ResponseReader, EventFilter> {
    override fun invoke(reader: ResponseReader): EventFilter {
        return EventFilter.invoke(reader)
    }
}
