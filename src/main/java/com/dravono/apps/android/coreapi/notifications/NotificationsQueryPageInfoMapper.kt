/*
 * Adapts NotificationsQuery.PageInfo.invoke to Apollo's ResponseFieldMapper, returning the parsed
 * page info typed as Any, so callers must cast.
 */
package com.dravono.apps.android.coreapi.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationsQueryPageInfoMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = NotificationsQuery.PageInfo.invoke(responseReader)
}
