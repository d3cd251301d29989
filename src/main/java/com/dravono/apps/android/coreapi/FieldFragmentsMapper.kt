/*
 * Maps a ResponseReader to EventPersonQuery.Field.Fragments through its invoke, and returns the
 * result typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FieldFragmentsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Field.Fragments.invoke(responseReader)
}
