/*
 * Builds a ProgramBasicInfo.Attendees from the given reader through a stateless singleton function
 * usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoAttendeesReader : Function1<ResponseReader,
    ProgramBasicInfo.Attendees> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Attendees =
      ProgramBasicInfo.Attendees(reader)
}
