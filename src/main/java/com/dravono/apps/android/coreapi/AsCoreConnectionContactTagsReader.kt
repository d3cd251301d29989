package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one item of the tags list as a nested object.
internal object AsCoreConnectionContactTagsReader : Lambda<Tag1>(1),
    Function1<ResponseReader.ListItemReader, Tag1> {
  /**
   * Delegates to AsCoreConnectionContactTag1Reader through reader.readObject, so Tag1 construction lives in
   * one place.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Tag1 = reader.readObject(AsCoreConnectionContactTag1Reader)
}
