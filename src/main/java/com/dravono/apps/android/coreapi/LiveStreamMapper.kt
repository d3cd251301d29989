package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; how LiveStream is parsed is decided entirely by ProgramQuery.LiveStream.invoke.
 */
class LiveStreamMapper : m<ProgramQuery.LiveStream> {
  override fun map(responseReader: o): ProgramQuery.LiveStream =
      ProgramQuery.LiveStream.invoke(responseReader)
}
