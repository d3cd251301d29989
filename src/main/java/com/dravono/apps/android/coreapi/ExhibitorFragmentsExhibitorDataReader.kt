package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorData
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Builds the ExhibitorData fragment through ExhibitorData's own invoke, outside ExhibitorQuery.
 */
internal object ExhibitorFragmentsExhibitorDataReader : k<ExhibitorData>(1), l<o, ExhibitorData> {
    override fun invoke(reader: o): ExhibitorData = ExhibitorData.invoke(reader)
}
