/*
 * Builds File1.Fragments by forwarding the reader unchanged; with no fields, one mapper instance
 * can be reused.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper for File1.Fragments; parsing stays in Fragments.invoke.
 */
class File1FragmentsMapper: ResponseFieldMapper<MessageFragment.File1.Fragments> {
  /**
   * Exceptions from Fragments.invoke pass out of map uncaught.
   */
  override fun map(responseReader: ResponseReader): MessageFragment.File1.Fragments =
      MessageFragment.File1.Fragments.invoke(responseReader)
}
