package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * The m adapter for Banner; behaviour changes belong in Banner.invoke, not here.
 */
class BannerMapper : m<EventQuery.Banner?> {
  public override fun map(responseReader: o): EventQuery.Banner? = EventQuery.Banner.invoke(responseReader)
}
