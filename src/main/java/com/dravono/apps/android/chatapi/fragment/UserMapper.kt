package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.User.invoke.
 */
class UserMapper : ResponseMapper<MessageFragment.User> {
  override fun map(responseReader: ResponseReader): MessageFragment.User = MessageFragment.User.invoke(responseReader)
}
