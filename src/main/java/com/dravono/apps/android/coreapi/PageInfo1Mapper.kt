package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class PageInfo1Mapper : m<PeopleListQuery.PageInfo1> {
  override fun map(responseReader: o): PeopleListQuery.PageInfo1 =
      PeopleListQuery.PageInfo1.invoke(responseReader)
}
