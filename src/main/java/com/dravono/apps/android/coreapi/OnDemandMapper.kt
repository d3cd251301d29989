package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class OnDemandMapper : m<ExhibitorQuery.OnDemand?> {
  /**
   * The declared result may be null, so callers must handle a missing OnDemand.
   */
  override fun map(responseReader: o): ExhibitorQuery.OnDemand? =
      ExhibitorQuery.OnDemand.invoke(responseReader)
}
