package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object AsCoreConnectionUserTagReader : k<Tag>(1),
    l<o, Tag> {
  /**
   * Builds a new Tag; AsCoreConnectionUserTagsReader hands this reader to reader.d.
   */
  override fun invoke(reader: o): Tag = Tag(reader)
}
