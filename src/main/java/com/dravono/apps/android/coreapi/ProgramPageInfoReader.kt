package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads the PageInfo of Program through ExhibitorQuery.PageInfo.invoke.
 */
internal object ProgramPageInfoReader : l<o, ExhibitorQuery.PageInfo> {
  override fun invoke(reader: o): ExhibitorQuery.PageInfo = ExhibitorQuery.PageInfo.invoke(reader)
}
