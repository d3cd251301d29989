package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Function-style twin of ProgramBasicInfoConfigurationMapper; same constructor, same result.
 */
internal object ProgramBasicInfoConfigurationReader : l<ResponseReader,
    ProgramBasicInfo.Configuration> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(reader)
}
