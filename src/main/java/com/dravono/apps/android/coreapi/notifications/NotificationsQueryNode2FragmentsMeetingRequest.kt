package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Adds nothing of its own; the reader goes straight to MeetingRequest.invoke and its fragment is
 * returned unchanged.
 */
internal object NotificationsQueryNode2FragmentsMeetingRequest : k<MeetingRequest>(1),
    l<ResponseReader, MeetingRequest> {
  override fun invoke(reader: ResponseReader): MeetingRequest = MeetingRequest.invoke(reader)
}
