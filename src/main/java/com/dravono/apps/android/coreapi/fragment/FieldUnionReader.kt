package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all reading is left to FieldUnion.invoke.
 */
internal object FieldUnionReader : (o) -> FieldUnion {
  override fun invoke(reader: o): FieldUnion = FieldUnion.invoke(reader)
}
