/*
 * Exposes MessageFragment.User1.invoke through Apollo's ResponseFieldMapper interface, so callers
 * holding a mapper parse it by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User1Mapper : ResponseFieldMapper<MessageFragment.User1> {
  override fun map(responseReader: ResponseReader): MessageFragment.User1 = MessageFragment.User1.invoke(responseReader)
}
