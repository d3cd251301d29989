package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless, so a single shared object is enough for every Suggested read.
 */
internal object DataSuggestedReader : Function1<o, GeneralInfoQuery.Suggested> {
  override fun invoke(reader: o): GeneralInfoQuery.Suggested = GeneralInfoQuery.Suggested.invoke(reader)
}
