/*
 * Maps a response object into ProgramBasicInfo.AsCore_PublicPersonInterface by handing the reader
 * to its constructor, keeping no state between calls of map.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoAsCorePublicPersonInterfaceMapper : ResponseFieldMapper<ProgramBasicInfo.AsCore_PublicPersonInterface> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo.AsCore_PublicPersonInterface =
      ProgramBasicInfo.AsCore_PublicPersonInterface(responseReader)
}
