/*
 * Implements ResponseFieldMapper for EventQuery.EventPerson by forwarding the response reader to
 * EventQuery.EventPerson.invoke and returning its result unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventPersonMapper : ResponseFieldMapper<EventQuery.EventPerson> {
  override fun map(responseReader: ResponseReader): EventQuery.EventPerson = EventQuery.EventPerson.invoke(responseReader)
}
