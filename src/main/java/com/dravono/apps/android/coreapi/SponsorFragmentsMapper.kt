package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Reads into Sponsor.Fragments, not Sponsor itself; keep both mappers separate.
 */
class SponsorFragmentsMapper : m {
  override fun map(responseReader: o): EventQuery.Sponsor.Fragments =
      EventQuery.Sponsor.Fragments.invoke(responseReader)
}
