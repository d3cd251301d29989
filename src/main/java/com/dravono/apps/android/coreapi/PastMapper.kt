package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Same construction as DataPastReader, but reached through m instead of a function value.
 */
class PastMapper : m<GeneralInfoQuery.Past> {
  override fun map(responseReader: o): GeneralInfoQuery.Past = GeneralInfoQuery.Past.invoke(responseReader)
}
