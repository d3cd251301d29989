/*
 * Mapper for PeopleListQuery.PageInfo2.Fragments that forwards the reader unchanged to
 * Fragments.invoke, so all field reading happens in that type's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo2FragmentsMapper : ResponseFieldMapper<PeopleListQuery.PageInfo2.Fragments> {
  override fun map(responseReader: ResponseReader): PeopleListQuery.PageInfo2.Fragments =
      PeopleListQuery.PageInfo2.Fragments.invoke(responseReader)
}
