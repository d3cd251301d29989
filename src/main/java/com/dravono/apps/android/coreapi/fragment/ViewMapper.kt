package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; the result comes straight from ExhibitorData.View.invoke.
 */
class ViewMapper : m<ExhibitorData.View> {
  override fun map(responseReader: o): ExhibitorData.View = ExhibitorData.View.invoke(responseReader)
}
