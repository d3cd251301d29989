package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all reading is left to AsCore_EventPellatroView.invoke.
 */
internal object AsCoreEventPellatroViewReader : (o) -> ExhibitorData.AsCore_EventPellatroView {
  override fun invoke(reader: o): ExhibitorData.AsCore_EventPellatroView =
    ExhibitorData.AsCore_EventPellatroView.invoke(reader)
}
