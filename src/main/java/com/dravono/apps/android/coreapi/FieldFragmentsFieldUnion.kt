/*
 * Reader function that builds a FieldUnion fragment by passing the ResponseReader unchanged to
 * FieldUnion.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.apollographql.apollo.api.internal.ResponseReader

private object FieldFragmentsFieldUnion : (ResponseReader) -> FieldUnion {
  override operator fun invoke(reader: ResponseReader): FieldUnion = FieldUnion.invoke(reader)
}
