/*
 * Maps a response object into ProgramBasicInfo.Attendees by handing the reader to its constructor,
 * keeping no state between calls of map.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoAttendeesMapper : ResponseFieldMapper<ProgramBasicInfo.Attendees> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo.Attendees = ProgramBasicInfo.Attendees(responseReader)
}
