package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * List items go through ReactionReader, so they parse like single reactions.
 */
internal object ReactionListItemReader : (o.ListItemReader) -> MessageFragment.Reaction {
  override fun invoke(reader: o.ListItemReader): MessageFragment.Reaction = reader.readObject(ReactionReader)
}
