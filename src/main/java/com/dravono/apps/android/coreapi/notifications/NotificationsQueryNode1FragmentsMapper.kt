/*
 * Adapts NotificationsQuery.Node1.Fragments.invoke to Apollo's ResponseFieldMapper, returning the
 * fragments read from the reader typed as Any.
 */
package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationsQueryNode1FragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = NotificationsQuery.Node1.Fragments.invoke(responseReader)
}
