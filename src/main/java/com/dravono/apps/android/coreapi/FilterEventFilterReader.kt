/*
 * Adapts the factory of the EventFilter fragment into a function from ResponseReader, so the
 * fragment can be read through an object callback.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventFilter

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object FilterEventFilterReader : Lambda<EventFilter>(1), Function1<ResponseReader, EventFilter> {
    override fun invoke(reader: ResponseReader): EventFilter {
        return EventFilter.invoke(reader)
    }
}
