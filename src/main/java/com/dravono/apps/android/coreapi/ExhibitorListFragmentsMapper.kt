/*
 * ResponseFieldMapper for the Fragments type nested in ProgramQuery.ExhibitorList; map forwards
 * the reader to Fragments.invoke and returns the result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorListFragmentsMapper : ResponseFieldMapper<ProgramQuery.ExhibitorList.Fragments> {
  override fun map(responseReader: ResponseReader): ProgramQuery.ExhibitorList.Fragments =
      ProgramQuery.ExhibitorList.Fragments.invoke(responseReader)
}
