package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class RecommendedPeopleMapper : m<PeopleListQuery.RecommendedPeople> {
  override fun map(responseReader: o): PeopleListQuery.RecommendedPeople =
      PeopleListQuery.RecommendedPeople.invoke(responseReader)
}
