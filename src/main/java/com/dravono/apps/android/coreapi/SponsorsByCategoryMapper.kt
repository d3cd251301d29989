package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Same target as SponsorsByCategoryItemReader, but exposed through m's map.
 */
class SponsorsByCategoryMapper : m {
  override fun map(responseReader: o): EventQuery.SponsorsByCategory =
      EventQuery.SponsorsByCategory.invoke(responseReader)
}
