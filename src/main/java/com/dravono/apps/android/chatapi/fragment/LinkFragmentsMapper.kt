/*
 * Builds Link.Fragments by forwarding the reader unchanged; with no fields, one mapper instance
 * can be reused.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper for Link.Fragments; parsing stays in Fragments.invoke.
 */
class LinkFragmentsMapper: ResponseFieldMapper<MessageFragment.Link.Fragments> {
  /**
   * Exceptions from Fragments.invoke pass out of map uncaught.
   */
  override fun map(responseReader: ResponseReader): MessageFragment.Link.Fragments =
      MessageFragment.Link.Fragments.invoke(responseReader)
}
