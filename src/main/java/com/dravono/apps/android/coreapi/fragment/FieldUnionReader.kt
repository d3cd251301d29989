/*
 * Stateless function that reads a FieldUnion by passing the whole reader to FieldUnion.invoke.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FieldUnionReader : (ResponseReader) -> FieldUnion {
  override fun invoke(reader: ResponseReader): FieldUnion = FieldUnion.invoke(reader)
}
