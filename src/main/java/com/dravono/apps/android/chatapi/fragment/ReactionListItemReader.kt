/*
 * Parses each element of a reaction list by reading it as a nested object through ReactionReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReactionListItemReader : (ResponseReader.ListItemReader) -> MessageFragment.Reaction {
  override fun invoke(reader: ResponseReader.ListItemReader): MessageFragment.Reaction = reader.readObject(ReactionReader)
}
