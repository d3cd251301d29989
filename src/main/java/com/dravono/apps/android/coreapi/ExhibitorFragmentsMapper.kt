package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Reads into Exhibitor.Fragments, not Exhibitor itself; keep both mappers separate.
 */
class ExhibitorFragmentsMapper : m {
  override fun map(responseReader: o): EventQuery.Exhibitor.Fragments =
      EventQuery.Exhibitor.Fragments.invoke(responseReader)
}
