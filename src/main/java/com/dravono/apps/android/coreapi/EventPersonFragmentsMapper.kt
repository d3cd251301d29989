/*
 * Implements ResponseFieldMapper by passing the response reader straight to
 * EventQuery.EventPerson.Fragments.invoke and returning the Fragments value it builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventPersonFragmentsMapper : ResponseFieldMapper<EventQuery.EventPerson.Fragments> {
  override fun map(responseReader: ResponseReader): EventQuery.EventPerson.Fragments =
      EventQuery.EventPerson.Fragments.invoke(responseReader)
}
