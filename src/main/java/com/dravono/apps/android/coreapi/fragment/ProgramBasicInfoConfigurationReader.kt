/*
 * Builds a ProgramBasicInfo.Configuration from the given reader through a stateless singleton
 * function usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoConfigurationReader : Function1<ResponseReader,
    ProgramBasicInfo.Configuration> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(reader)
}
