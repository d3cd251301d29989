/*
 * Function object wrapping ExhibitorSponsor.invoke: it takes a response reader and returns the
 * ExhibitorSponsor fragment built from it.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorSponsor
import com.apollographql.apollo.api.internal.ResponseReader

internal object ExhibitorSponsorReader : Function1<ResponseReader, ExhibitorSponsor> {
  override fun `invoke`(reader: ResponseReader): ExhibitorSponsor = ExhibitorSponsor.invoke(reader)
}
