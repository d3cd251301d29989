/*
 * Function object that reads PeopleListQuery.EventPeople by passing the reader to that type's
 * invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object ViewEventPeopleReader : (ResponseReader) -> PeopleListQuery.EventPeople {
  override fun invoke(reader: ResponseReader): PeopleListQuery.EventPeople =
      PeopleListQuery.EventPeople.invoke(reader)
}
