package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all parsing lives in ExhibitorQuery.Category's invoke.
 */
class CategoryMapper : m<ExhibitorQuery.Category> {
  override fun map(reader: o): ExhibitorQuery.Category = ExhibitorQuery.Category.invoke(reader)
}
