package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.UrlSponsor
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Result is non-null, so UrlSponsor.invoke must always return a value.
 */
internal object UrlSponsorReader : Function1<o, UrlSponsor> {
  override fun `invoke`(reader: o): UrlSponsor = UrlSponsor.invoke(reader)
}
