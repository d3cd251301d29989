/*
 * Function object wrapping EventPerson.invoke: it takes a response reader and returns the
 * EventPerson fragment built from it.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventPerson
import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonFragmentReader : Function1<ResponseReader, EventPerson> {
  override fun `invoke`(reader: ResponseReader): EventPerson = EventPerson.invoke(reader)
}
