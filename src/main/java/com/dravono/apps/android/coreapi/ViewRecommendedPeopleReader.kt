/*
 * Stateless function object that reads PeopleListQuery.RecommendedPeople by passing the reader to
 * that type's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object ViewRecommendedPeopleReader : (ResponseReader) -> PeopleListQuery.RecommendedPeople {
  override fun invoke(reader: ResponseReader): PeopleListQuery.RecommendedPeople =
      PeopleListQuery.RecommendedPeople.invoke(reader)
}
