package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton; parsing is left entirely to OnlinePeople.invoke.
 */
object ViewOnlinePeopleReader : (o) -> PeopleListQuery.OnlinePeople {
  override fun invoke(reader: o): PeopleListQuery.OnlinePeople =
      PeopleListQuery.OnlinePeople.invoke(reader)
}
