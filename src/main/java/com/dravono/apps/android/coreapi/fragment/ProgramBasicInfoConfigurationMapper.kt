package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Field parsing lives entirely in the Configuration constructor, not here.
 */
class ProgramBasicInfoConfigurationMapper : m<ProgramBasicInfo.Configuration> {
  override fun map(responseReader: o): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(responseReader)
}
