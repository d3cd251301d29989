/*
 * Stateless function object that turns a ResponseReader into a ProgramBasicInfo fragment by
 * passing the reader unchanged to that fragment's invoke factory.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object Node1FragmentsProgramBasicInfoReader : (ResponseReader) -> ProgramBasicInfo {
  override operator fun invoke(reader: ResponseReader): ProgramBasicInfo =
      ProgramBasicInfo.invoke(
    reader = reader
  )
}
