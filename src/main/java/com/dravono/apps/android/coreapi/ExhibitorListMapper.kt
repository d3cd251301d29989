/*
 * ResponseFieldMapper producing ProgramQuery.ExhibitorList by forwarding the ResponseReader
 * unchanged to ExhibitorList.invoke and returning what it builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorListMapper : ResponseFieldMapper<ProgramQuery.ExhibitorList> {
  override fun map(responseReader: ResponseReader): ProgramQuery.ExhibitorList =
      ProgramQuery.ExhibitorList.invoke(responseReader)
}
