package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless mapper; any change to how Category is read belongs in ProgramQuery.Category.invoke.
 */
class CategoryMapper : m<ProgramQuery.Category> {
  override fun map(responseReader: o): ProgramQuery.Category =
      ProgramQuery.Category.invoke(responseReader)
}
