package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same construction as DataPastReader, but reached through ResponseFieldMapper instead of a function value.
 */
class PastMapper : ResponseFieldMapper<GeneralInfoQuery.Past> {
  override fun map(responseReader: ResponseReader): GeneralInfoQuery.Past = GeneralInfoQuery.Past.invoke(responseReader)
}
