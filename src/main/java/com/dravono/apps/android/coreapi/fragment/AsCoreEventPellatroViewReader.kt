package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state; all reading is left to AsCore_EventPellatroView.invoke.
 */
internal object AsCoreEventPellatroViewReader : (ResponseReader) -> ExhibitorData.AsCore_EventPellatroView {
  override fun invoke(reader: ResponseReader): ExhibitorData.AsCore_EventPellatroView =
    ExhibitorData.AsCore_EventPellatroView.invoke(reader)
}
