package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parsing is left entirely to NotificationsQuery.Node1.Fragments; callers see only Any.
 */
class NotificationsQueryNode1FragmentsMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Node1.Fragments.invoke(responseReader)
}
