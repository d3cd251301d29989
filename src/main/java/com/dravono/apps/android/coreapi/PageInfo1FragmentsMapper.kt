/*
 * Maps a ResponseReader to PeopleListQuery.PageInfo1.Fragments through ResponseFieldMapper; this
 * is the PeopleListQuery type, not the GeneralInfoQuery.PageInfo1 that PastPageInfoReader builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1FragmentsMapper : ResponseFieldMapper<PeopleListQuery.PageInfo1.Fragments> {
  override fun map(responseReader: ResponseReader): PeopleListQuery.PageInfo1.Fragments =
      PeopleListQuery.PageInfo1.Fragments.invoke(responseReader)
}
