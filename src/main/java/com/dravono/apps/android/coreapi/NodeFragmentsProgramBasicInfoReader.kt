package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton that passes the reader unchanged to ProgramBasicInfo.invoke.
 */
internal object NodeFragmentsProgramBasicInfoReader : (o) -> ProgramBasicInfo {
  override operator fun invoke(reader: o): ProgramBasicInfo =
      ProgramBasicInfo.invoke(
    reader = reader
  )
}
