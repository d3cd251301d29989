/*
 * Exposes MessageFragment.User.invoke through Apollo's ResponseFieldMapper interface, so callers
 * holding a mapper parse a User by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseFieldMapper<MessageFragment.User> {
  override fun map(responseReader: ResponseReader): MessageFragment.User = MessageFragment.User.invoke(responseReader)
}
