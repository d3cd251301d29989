package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; any change to Mention parsing belongs in Mention.invoke.
 */
class MentionMapper: ResponseFieldMapper<MessageFragment.Mention> {
  override fun map(responseReader: ResponseReader): MessageFragment.Mention =
      MessageFragment.Mention.invoke(responseReader)
}
