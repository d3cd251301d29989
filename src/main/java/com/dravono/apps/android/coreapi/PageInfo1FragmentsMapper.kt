package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; parsing is left entirely to Fragments.invoke.
 */
class PageInfo1FragmentsMapper : m<PeopleListQuery.PageInfo1.Fragments> {
  override fun map(responseReader: o): PeopleListQuery.PageInfo1.Fragments =
      PeopleListQuery.PageInfo1.Fragments.invoke(responseReader)
}
