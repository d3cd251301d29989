package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; any change to Mention parsing belongs in Mention.invoke.
 */
class MentionMapper: m<MessageFragment.Mention> {
  override fun map(responseReader: o): MessageFragment.Mention =
      MessageFragment.Mention.invoke(responseReader)
}
