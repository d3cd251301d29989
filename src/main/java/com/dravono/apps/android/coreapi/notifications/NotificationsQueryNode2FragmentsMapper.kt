package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parsing is left entirely to NotificationsQuery.Node2.Fragments; callers see only Any.
 */
class NotificationsQueryNode2FragmentsMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Node2.Fragments.invoke(responseReader)
}
