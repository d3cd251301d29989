/*
 * Wraps ConnectionRequest.invoke as a one-argument function object, a single shared instance, so
 * code expecting Function1 can build ConnectionRequest fragments from a ResponseReader.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NotificationsQueryNode1FragmentsConnectionRequest : Lambda<ConnectionRequest>(1),
    Function1<ResponseReader, ConnectionRequest> {
  override fun invoke(reader: ResponseReader): ConnectionRequest = ConnectionRequest.invoke(reader)
}
