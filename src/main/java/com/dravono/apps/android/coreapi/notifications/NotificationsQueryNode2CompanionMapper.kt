/*
 * Adapts NotificationsQuery.Node2.invoke to Apollo's ResponseFieldMapper, returning the parsed
 * node typed as Any, so callers must cast.
 */
package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationsQueryNode2CompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = NotificationsQuery.Node2.invoke(responseReader)
}
