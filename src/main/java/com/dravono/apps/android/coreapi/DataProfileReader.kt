/*
 * Function object of arity one that reads an EventPersonQuery.Profile by passing the
 * ResponseReader straight to Profile.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataProfileReader : Lambda<EventPersonQuery.Profile>(1),
    Function1<ResponseReader, EventPersonQuery.Profile> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.Profile = EventPersonQuery.Profile.invoke(reader)
}
