package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Adds nothing of its own; the reader goes straight to MeetingRequest.invoke and its fragment is
 * returned unchanged.
 */
internal object NotificationsQueryNode2FragmentsMeetingRequest : k<MeetingRequest>(1),
    l<o, MeetingRequest> {
  override fun invoke(reader: o): MeetingRequest = MeetingRequest.invoke(reader)
}
