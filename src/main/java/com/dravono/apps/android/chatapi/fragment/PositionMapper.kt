/*
 * Exposes MessageFragment.Position.invoke through Apollo's ResponseFieldMapper interface, so
 * callers holding a mapper parse a Position by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PositionMapper : ResponseFieldMapper<MessageFragment.Position> {
  override fun map(responseReader: ResponseReader): MessageFragment.Position = MessageFragment.Position.invoke(responseReader)
}
