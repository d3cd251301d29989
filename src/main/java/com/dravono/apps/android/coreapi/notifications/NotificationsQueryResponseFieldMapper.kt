package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Entry point for the whole response; NotificationsQuery.Data does all parsing.
 */
class NotificationsQueryResponseFieldMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Data.invoke(responseReader)
}
