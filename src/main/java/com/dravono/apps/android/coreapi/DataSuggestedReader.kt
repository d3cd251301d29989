package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless, so a single shared object is enough for every Suggested read.
 */
internal object DataSuggestedReader : Function1<o, GeneralInfoQuery.Suggested> {
  override fun invoke(reader: o): GeneralInfoQuery.Suggested = GeneralInfoQuery.Suggested.invoke(reader)
}
