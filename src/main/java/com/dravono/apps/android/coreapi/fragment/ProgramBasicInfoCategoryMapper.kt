package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Standalone mapper; list elements are read through ProgramBasicInfoCategoriesItemReader instead.
 */
class ProgramBasicInfoCategoryMapper : m<ProgramBasicInfo.Category> {
  override fun map(responseReader: o): ProgramBasicInfo.Category = ProgramBasicInfo.Category(responseReader)
}
