/*
 * Function object that reads PeopleListQuery.OnlinePeople by passing the reader to that type's
 * invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object ViewOnlinePeopleReader : (ResponseReader) -> PeopleListQuery.OnlinePeople {
  override fun invoke(reader: ResponseReader): PeopleListQuery.OnlinePeople =
      PeopleListQuery.OnlinePeople.invoke(reader)
}
