package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all reading is left to FieldUnion.invoke.
 */
internal object FieldUnionReader : (o) -> FieldUnion {
  override fun invoke(reader: o): FieldUnion = FieldUnion.invoke(reader)
}
