/*
 * Adapts PeopleListQuery.PageInfo2.invoke to ResponseFieldMapper, returning whatever that invoke
 * builds from the reader, with nothing added.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo2Mapper : ResponseFieldMapper<PeopleListQuery.PageInfo2> {
  override fun map(responseReader: ResponseReader): PeopleListQuery.PageInfo2 =
      PeopleListQuery.PageInfo2.invoke(responseReader)
}
