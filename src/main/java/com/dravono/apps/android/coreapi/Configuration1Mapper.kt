/*
 * ResponseFieldMapper for ProgramQuery.Configuration1 whose map forwards the ResponseReader
 * unchanged to Configuration1.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Configuration1Mapper : ResponseFieldMapper<ProgramQuery.Configuration1> {
  override fun map(responseReader: ResponseReader): ProgramQuery.Configuration1 =
      ProgramQuery.Configuration1.invoke(responseReader)
}
