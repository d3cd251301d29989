package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

// Reads one item of the tags list as a nested object.
internal object AsCoreConnectionUserTagsReader : k<Tag>(1),
    l<o.b, Tag> {
  /**
   * Delegates to AsCoreConnectionUserTagReader through reader.d, so Tag construction lives in one
   * place.
   */
  override fun invoke(reader: o.b): Tag = reader.d(AsCoreConnectionUserTagReader)
}
