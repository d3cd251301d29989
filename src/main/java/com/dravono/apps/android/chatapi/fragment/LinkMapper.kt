package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; any change to Link parsing belongs in Link.invoke.
 */
class LinkMapper: ResponseFieldMapper<MessageFragment.Link> {
  override fun map(responseReader: ResponseReader): MessageFragment.Link =
      MessageFragment.Link.invoke(responseReader)
}
