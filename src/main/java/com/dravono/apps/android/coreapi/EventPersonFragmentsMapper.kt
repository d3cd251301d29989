package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads into EventPerson.Fragments, not EventPerson itself; keep both mappers separate.
 */
class EventPersonFragmentsMapper : m<EventQuery.EventPerson.Fragments> {
  override fun map(responseReader: o): EventQuery.EventPerson.Fragments =
      EventQuery.EventPerson.Fragments.invoke(responseReader)
}
