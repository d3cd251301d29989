package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps to Configuration1, which is a separate type from Configuration; keep them apart.
 */
class Configuration1Mapper : m<ProgramQuery.Configuration1> {
  override fun map(responseReader: o): ProgramQuery.Configuration1 =
      ProgramQuery.Configuration1.invoke(responseReader)
}
