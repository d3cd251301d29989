package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton reused by ReactionListItemReader for every list item.
 */
internal object ReactionReader : (o) -> MessageFragment.Reaction {
  override fun invoke(reader: o): MessageFragment.Reaction = MessageFragment.Reaction.invoke(reader)
}
