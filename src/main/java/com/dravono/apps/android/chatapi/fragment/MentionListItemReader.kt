/*
 * Parses each element of a mention list by reading it as a nested object through MentionReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionListItemReader : (ResponseReader.ListItemReader) -> MessageFragment.Mention {
  override fun invoke(reader: ResponseReader.ListItemReader): MessageFragment.Mention = reader.readObject(MentionReader)
}
