package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Standalone mapper; list elements are read through ProgramBasicInfoCategoriesItemReader instead.
 */
class ProgramBasicInfoCategoryMapper : m<ProgramBasicInfo.Category> {
  override fun map(responseReader: o): ProgramBasicInfo.Category = ProgramBasicInfo.Category(responseReader)
}
