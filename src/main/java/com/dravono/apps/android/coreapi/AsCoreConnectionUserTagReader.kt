package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object AsCoreConnectionUserTagReader : k<Tag>(1),
    l<ResponseReader, Tag> {
  /**
   * Builds a new Tag; AsCoreConnectionUserTagsReader hands this reader to reader.d.
   */
  override fun invoke(reader: ResponseReader): Tag = Tag(reader)
}
