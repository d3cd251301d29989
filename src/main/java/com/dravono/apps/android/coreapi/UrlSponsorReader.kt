/*
 * Function object wrapping UrlSponsor.invoke: it takes a response reader and returns the
 * UrlSponsor fragment built from it.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.UrlSponsor
import com.apollographql.apollo.api.internal.ResponseReader

internal object UrlSponsorReader : Function1<ResponseReader, UrlSponsor> {
  override fun `invoke`(reader: ResponseReader): UrlSponsor = UrlSponsor.invoke(reader)
}
