package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Entry mapper for the whole fragment; nested parts have their own readers.
 */
class ProgramBasicInfoMapper : m<ProgramBasicInfo> {
  override fun map(responseReader: o): ProgramBasicInfo = ProgramBasicInfo(responseReader)
}
