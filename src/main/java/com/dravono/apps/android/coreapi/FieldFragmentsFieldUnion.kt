package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.FieldUnion
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds the shared FieldUnion fragment; any variant handling happens inside FieldUnion.invoke.
 */
private object FieldFragmentsFieldUnion : (o) -> FieldUnion {
  override operator fun invoke(reader: o): FieldUnion = FieldUnion.invoke(reader)
}
