package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only Field.Fragments; the outer Field fields are handled by FieldMapper.
 */
class FieldFragmentsMapper : m<ProgramQuery.Field.Fragments> {
  override fun map(responseReader: o): ProgramQuery.Field.Fragments =
      ProgramQuery.Field.Fragments.invoke(responseReader)
}
