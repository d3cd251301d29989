/*
 * Maps a response object into ProgramBasicInfo.Configuration by handing the reader to its
 * constructor, keeping no state between calls of map.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoConfigurationMapper : ResponseFieldMapper<ProgramBasicInfo.Configuration> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(responseReader)
}
