/*
 * ResponseFieldMapper that builds PeopleListQuery.PageInfo1 by handing the whole reader to its
 * invoke, with no checks or defaults added.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1Mapper : ResponseFieldMapper<PeopleListQuery.PageInfo1> {
  override fun map(responseReader: ResponseReader): PeopleListQuery.PageInfo1 =
      PeopleListQuery.PageInfo1.invoke(responseReader)
}
