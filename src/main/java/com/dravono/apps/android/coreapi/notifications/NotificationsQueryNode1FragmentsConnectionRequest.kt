package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Adds nothing of its own; the reader goes straight to ConnectionRequest.invoke and its fragment
 * is returned unchanged.
 */
internal object NotificationsQueryNode1FragmentsConnectionRequest : k<ConnectionRequest>(1),
    l<o, ConnectionRequest> {
  override fun invoke(reader: o): ConnectionRequest = ConnectionRequest.invoke(reader)
}
