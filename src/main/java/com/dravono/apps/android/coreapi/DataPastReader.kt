package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds Past through the same call as PastMapper, but can be passed as a plain function.
 */
internal object DataPastReader : Function1<o, GeneralInfoQuery.Past> {
  override fun invoke(reader: o): GeneralInfoQuery.Past = GeneralInfoQuery.Past.invoke(reader)
}
