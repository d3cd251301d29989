package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds the shared FieldUnion fragment; any variant handling happens inside FieldUnion.invoke.
 */
private object FieldFragmentsFieldUnion : (o) -> FieldUnion {
  override operator fun invoke(reader: o): FieldUnion = FieldUnion.invoke(reader)
}
