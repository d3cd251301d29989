package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object AsCoreConnectionUserTagReader : k<Tag>(1),
    l<o, Tag> {
  /**
   * Builds a new Tag; AsCoreConnectionUserTagsReader hands this reader to reader.d.
   */
  override fun invoke(reader: o): Tag = Tag(reader)
}
