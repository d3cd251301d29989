/*
 * Builds an ExhibitorMeeting fragment from a ResponseReader by delegating straight to the
 * fragment's invoke factory; being an object, it holds no state.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import com.apollographql.apollo.api.internal.ResponseReader

internal object OpenMeetingFragmentsExhibitorMeetingReader : (ResponseReader) -> ExhibitorMeeting {
  override operator fun invoke(reader: ResponseReader): ExhibitorMeeting =
      ExhibitorMeeting.invoke(
    reader = reader
  )
}
