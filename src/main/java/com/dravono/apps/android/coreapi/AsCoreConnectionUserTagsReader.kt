package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one item of the tags list as a nested object.
internal object AsCoreConnectionUserTagsReader : Lambda<Tag>(1),
    Function1<ResponseReader.ListItemReader, Tag> {
  /**
   * Delegates to AsCoreConnectionUserTagReader through reader.readObject, so Tag construction lives in one
   * place.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Tag = reader.readObject(AsCoreConnectionUserTagReader)
}
