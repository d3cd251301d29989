/*
 * Wraps MeetingRequest.invoke as a shared one-argument function object, so code expecting
 * Function1 can build MeetingRequest fragments from a ResponseReader.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NotificationsQueryNode2FragmentsMeetingRequest : Lambda<MeetingRequest>(1),
    Function1<ResponseReader, MeetingRequest> {
  override fun invoke(reader: ResponseReader): MeetingRequest = MeetingRequest.invoke(reader)
}
