/*
 * Adapts NotificationsQuery.Data.invoke to Apollo's ResponseFieldMapper, parsing the query's
 * top-level response data and returning it typed as Any.
 */
package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationsQueryResponseFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = NotificationsQuery.Data.invoke(responseReader)
}
