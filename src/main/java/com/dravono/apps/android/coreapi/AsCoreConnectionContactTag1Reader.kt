package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object AsCoreConnectionContactTag1Reader : Lambda<Tag1>(1),
    Function1<ResponseReader, Tag1> {
  /**
   * Builds a new Tag1; AsCoreConnectionContactTagsReader hands this reader to reader.readObject.
   */
  override fun invoke(reader: ResponseReader): Tag1 = Tag1(reader)
}
