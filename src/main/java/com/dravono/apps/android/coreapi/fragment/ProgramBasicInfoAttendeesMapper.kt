package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless, so one instance can serve any number of responses.
 */
class ProgramBasicInfoAttendeesMapper : m<ProgramBasicInfo.Attendees> {
  override fun map(responseReader: o): ProgramBasicInfo.Attendees = ProgramBasicInfo.Attendees(responseReader)
}
