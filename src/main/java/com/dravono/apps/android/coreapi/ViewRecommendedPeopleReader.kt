package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Returns RecommendedPeople, the same type RecommendedPeopleMapper produces.
 */
object ViewRecommendedPeopleReader : (o) -> PeopleListQuery.RecommendedPeople {
  override fun invoke(reader: o): PeopleListQuery.RecommendedPeople =
      PeopleListQuery.RecommendedPeople.invoke(reader)
}
