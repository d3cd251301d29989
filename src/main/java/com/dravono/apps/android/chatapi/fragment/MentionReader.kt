/*
 * Wraps Mention.invoke as a function value, which MentionListItemReader hands to readObject for
 * each element.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionReader : (ResponseReader) -> MessageFragment.Mention {
  override fun invoke(reader: ResponseReader): MessageFragment.Mention = MessageFragment.Mention.invoke(reader)
}
