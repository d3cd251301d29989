/*
 * Reads a ProgramBasicInfo fragment from a ResponseReader by passing the reader straight to the
 * fragment's invoke factory, and the object keeps no state.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeFragmentsProgramBasicInfoReader : (ResponseReader) -> ProgramBasicInfo {
  override operator fun invoke(reader: ResponseReader): ProgramBasicInfo =
      ProgramBasicInfo.invoke(
    reader = reader
  )
}
