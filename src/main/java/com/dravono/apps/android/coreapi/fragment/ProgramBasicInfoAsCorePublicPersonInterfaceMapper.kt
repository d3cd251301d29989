package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates wholly to the AsCore_PublicPersonInterface constructor that takes the reader.
 */
class ProgramBasicInfoAsCorePublicPersonInterfaceMapper : m<ProgramBasicInfo.AsCore_PublicPersonInterface> {
  override fun map(responseReader: o): ProgramBasicInfo.AsCore_PublicPersonInterface =
      ProgramBasicInfo.AsCore_PublicPersonInterface(responseReader)
}
