/*
 * Exposes MessageFragment.Reaction.invoke through Apollo's ResponseFieldMapper interface, so
 * callers holding a mapper parse a Reaction by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReactionMapper : ResponseFieldMapper<MessageFragment.Reaction> {
  override fun map(responseReader: ResponseReader): MessageFragment.Reaction = MessageFragment.Reaction.invoke(responseReader)
}
