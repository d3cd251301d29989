/*
 * Builds a ProgramBasicInfo.PageInfo from the given reader through a stateless singleton function;
 * the result type is PageInfo, not an Attendees type.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoAttendeesPageInfoReader : Function1<ResponseReader,
    ProgramBasicInfo.PageInfo> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.PageInfo =
      ProgramBasicInfo.PageInfo(reader)
}
