package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the nested Fragments type, not Exhibitor itself; parsing lives in its invoke.
 */
class ExhibitorFragmentsMapper : m<ExhibitorQuery.Exhibitor.Fragments> {
  override fun map(reader: o): ExhibitorQuery.Exhibitor.Fragments =
      ExhibitorQuery.Exhibitor.Fragments.invoke(reader)
}
