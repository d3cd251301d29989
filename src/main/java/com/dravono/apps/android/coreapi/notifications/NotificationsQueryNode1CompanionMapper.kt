package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parsing is left entirely to NotificationsQuery.Node1; callers see only Any.
 */
class NotificationsQueryNode1CompanionMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Node1.invoke(responseReader)
}
