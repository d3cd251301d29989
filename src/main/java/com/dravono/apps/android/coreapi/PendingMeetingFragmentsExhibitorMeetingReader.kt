/*
 * Wraps the invoke factory of ExhibitorMeeting as a function object, so it can be passed wherever
 * a reader-to-ExhibitorMeeting function is expected.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import com.apollographql.apollo.api.internal.ResponseReader

internal object PendingMeetingFragmentsExhibitorMeetingReader :
    Function1<ResponseReader, ExhibitorMeeting> {
  override fun invoke(reader: ResponseReader): ExhibitorMeeting = ExhibitorMeeting.invoke(reader)
}
