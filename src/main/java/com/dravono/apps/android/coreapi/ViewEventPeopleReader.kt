package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton; parsing is left entirely to EventPeople.invoke.
 */
object ViewEventPeopleReader : (o) -> PeopleListQuery.EventPeople {
  override fun invoke(reader: o): PeopleListQuery.EventPeople =
      PeopleListQuery.EventPeople.invoke(reader)
}
