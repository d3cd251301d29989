package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; the whole responseReader goes to EventQuery.EventPerson.invoke unchanged.
 */
class EventPersonMapper : m<EventQuery.EventPerson> {
  override fun map(responseReader: o): EventQuery.EventPerson = EventQuery.EventPerson.invoke(responseReader)
}
