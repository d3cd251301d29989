/*
 * Builds GeneralInfoQuery.PageInfo1, not the PeopleListQuery type of the same name, by forwarding
 * the reader to its invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object PastPageInfoReader : Function1<ResponseReader, GeneralInfoQuery.PageInfo1> {
  override fun invoke(reader: ResponseReader): GeneralInfoQuery.PageInfo1 = GeneralInfoQuery.PageInfo1.invoke(reader)
}
