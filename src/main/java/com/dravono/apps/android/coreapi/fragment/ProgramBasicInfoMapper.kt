/*
 * Maps a response object into the top-level ProgramBasicInfo by passing the reader to its
 * constructor, keeping no state between calls.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoMapper : ResponseFieldMapper<ProgramBasicInfo> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo = ProgramBasicInfo(responseReader)
}
