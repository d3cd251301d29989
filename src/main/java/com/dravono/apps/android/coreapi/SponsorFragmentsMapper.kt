package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads into Sponsor.Fragments, not Sponsor itself; keep both mappers separate.
 */
class SponsorFragmentsMapper : m<EventQuery.Sponsor.Fragments> {
  override fun map(responseReader: o): EventQuery.Sponsor.Fragments =
      EventQuery.Sponsor.Fragments.invoke(responseReader)
}
