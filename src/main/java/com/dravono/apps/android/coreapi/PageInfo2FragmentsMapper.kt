package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; parsing is left entirely to Fragments.invoke.
 */
class PageInfo2FragmentsMapper : m<PeopleListQuery.PageInfo2.Fragments> {
  override fun map(responseReader: o): PeopleListQuery.PageInfo2.Fragments =
      PeopleListQuery.PageInfo2.Fragments.invoke(responseReader)
}
