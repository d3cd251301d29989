package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only LiveStream.Fragments; the outer stream fields are handled by LiveStreamMapper.
 */
class LiveStreamFragmentsMapper : m<ProgramQuery.LiveStream.Fragments> {
  override fun map(responseReader: o): ProgramQuery.LiveStream.Fragments =
      ProgramQuery.LiveStream.Fragments.invoke(responseReader)
}
