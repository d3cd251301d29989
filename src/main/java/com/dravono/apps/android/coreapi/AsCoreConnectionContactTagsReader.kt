package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

// Reads one item of the tags list as a nested object.
internal object AsCoreConnectionContactTagsReader : k<Tag1>(1),
    l<o.b, Tag1> {
  /**
   * Delegates to AsCoreConnectionContactTag1Reader through reader.d, so Tag1 construction lives in
   * one place.
   */
  override fun invoke(reader: o.b): Tag1 = reader.d(AsCoreConnectionContactTag1Reader)
}
