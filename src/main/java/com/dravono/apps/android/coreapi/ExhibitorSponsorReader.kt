package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorSponsor
import net.pelvevik.androidcolocator.c4.o

/**
 * Result is non-null, so ExhibitorSponsor.invoke must always return a value.
 */
internal object ExhibitorSponsorReader : Function1<o, ExhibitorSponsor> {
  override fun `invoke`(reader: o): ExhibitorSponsor = ExhibitorSponsor.invoke(reader)
}
