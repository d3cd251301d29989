package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; how Field is parsed is decided entirely by ProgramQuery.Field.invoke.
 */
class FieldMapper : m<ProgramQuery.Field> {
  override fun map(responseReader: o): ProgramQuery.Field =
      ProgramQuery.Field.invoke(responseReader)
}
