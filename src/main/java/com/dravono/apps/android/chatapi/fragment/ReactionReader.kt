/*
 * Wraps Reaction.invoke as a function value, which ReactionListItemReader hands to readObject for
 * each element.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReactionReader : (ResponseReader) -> MessageFragment.Reaction {
  override fun invoke(reader: ResponseReader): MessageFragment.Reaction = MessageFragment.Reaction.invoke(reader)
}
