package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Function object delegating event contents parsing to Contents.invoke, stateless.
 */
internal object CoreEventContentsReader : (o) -> EventQuery.Contents {
  public override fun invoke(reader: o): EventQuery.Contents = EventQuery.Contents.invoke(reader)
}
