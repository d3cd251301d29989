package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

internal object EventPersonQueryProfileCompanionInvoke1Tags1 : Function1<o.b, String?> {
  /**
   * The result is passed through unchanged, so a null from b stays null.
   */
  override fun invoke(reader: o.b): String? =
      reader.b()
}
