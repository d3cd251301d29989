package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Produces PageInfo1 through the same call that PageInfo1Mapper uses.
 */
internal object PastPageInfoReader : Function1<o, GeneralInfoQuery.PageInfo1> {
  override fun invoke(reader: o): GeneralInfoQuery.PageInfo1 = GeneralInfoQuery.PageInfo1.invoke(reader)
}
