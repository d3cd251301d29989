package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Function-style twin of ProgramBasicInfoConfigurationMapper; same constructor, same result.
 */
internal object ProgramBasicInfoConfigurationReader : l<o,
    ProgramBasicInfo.Configuration> {
  override fun invoke(reader: o): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(reader)
}
