package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class ViewMapper : m<PeopleListQuery.View> {
  override fun map(responseReader: o): PeopleListQuery.View =
      PeopleListQuery.View.invoke(responseReader)
}
