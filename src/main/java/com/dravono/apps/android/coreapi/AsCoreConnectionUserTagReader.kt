package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object AsCoreConnectionUserTagReader : Lambda<Tag>(1),
    Function1<ResponseReader, Tag> {
  /**
   * Builds a new Tag; AsCoreConnectionUserTagsReader hands this reader to reader.readObject.
   */
  override fun invoke(reader: ResponseReader): Tag = Tag(reader)
}
