package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

// Reads one item of the tags list as a nested object.
internal object AsCoreConnectionContactTagsReader : k<Tag1>(1),
    l<ResponseReader.ListItemReader, Tag1> {
  /**
   * Delegates to AsCoreConnectionContactTag1Reader through reader.d, so Tag1 construction lives in
   * one place.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Tag1 = reader.readObject(AsCoreConnectionContactTag1Reader)
}
