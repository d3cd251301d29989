package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorSponsor
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Result is non-null, so ExhibitorSponsor.invoke must always return a value.
 */
internal object ExhibitorSponsorReader : Function1<o, ExhibitorSponsor> {
  override fun `invoke`(reader: o): ExhibitorSponsor = ExhibitorSponsor.invoke(reader)
}
