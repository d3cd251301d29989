/*
 * Function object that reads PeopleListQuery.PageInfo2 by passing the reader to that type's
 * invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object RecommendedPeoplePageInfoReader : (ResponseReader) -> PeopleListQuery.PageInfo2 {
  override fun invoke(reader: ResponseReader): PeopleListQuery.PageInfo2 =
      PeopleListQuery.PageInfo2.invoke(reader)
}
