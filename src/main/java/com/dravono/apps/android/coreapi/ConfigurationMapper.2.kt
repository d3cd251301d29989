package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps to Configuration, which is a separate type from Configuration1; keep them apart.
 */
class ConfigurationMapper : m<ProgramQuery.Configuration> {
  override fun map(responseReader: o): ProgramQuery.Configuration =
      ProgramQuery.Configuration.invoke(responseReader)
}
