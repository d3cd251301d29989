/*
 * Function object of arity one that reads an EventPersonQuery.ConnectedAtEvent by passing the
 * ResponseReader to its invoke, for APIs that take a reader lambda.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ConnectionInfoConnectedAtEventReader : Lambda<EventPersonQuery.ConnectedAtEvent>(1),
    Function1<ResponseReader, EventPersonQuery.ConnectedAtEvent> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.ConnectedAtEvent = EventPersonQuery.ConnectedAtEvent.invoke(reader)
}
