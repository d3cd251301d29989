package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Returns PageInfo2, the same page-info type PageInfo2Mapper produces.
 */
object RecommendedPeoplePageInfoReader : (o) -> PeopleListQuery.PageInfo2 {
  override fun invoke(reader: o): PeopleListQuery.PageInfo2 =
      PeopleListQuery.PageInfo2.invoke(reader)
}
