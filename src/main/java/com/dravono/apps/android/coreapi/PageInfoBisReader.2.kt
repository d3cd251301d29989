package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless singleton, usable wherever an (o) -> PageInfoBis is expected.
 */
object PageInfoBisReader : (o) -> PageInfoBis {
  override fun invoke(reader: o): PageInfoBis = PageInfoBis.invoke(reader)
}
