package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Top-level adapter to ResponseFieldMapper; builds a whole MessageFragment through MessageFragment.invoke.
 */
class MessageFragmentMapper: ResponseFieldMapper<MessageFragment> {
  override fun map(responseReader: ResponseReader): MessageFragment = MessageFragment.invoke(responseReader)
}
