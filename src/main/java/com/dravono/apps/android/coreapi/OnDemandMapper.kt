/*
 * Response field mapper that produces a nullable OnDemand by passing the reader to OnDemand's
 * invoke factory, adding no logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OnDemandMapper : ResponseFieldMapper<ExhibitorQuery.OnDemand?> {
  override fun map(responseReader: ResponseReader): ExhibitorQuery.OnDemand? =
      ExhibitorQuery.OnDemand.invoke(responseReader)
}
