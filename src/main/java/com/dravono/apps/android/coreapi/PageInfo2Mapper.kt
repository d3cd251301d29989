package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class PageInfo2Mapper : m<PeopleListQuery.PageInfo2> {
  override fun map(responseReader: o): PeopleListQuery.PageInfo2 =
      PeopleListQuery.PageInfo2.invoke(responseReader)
}
