package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one list item of the tags list as a Tag object.
internal object ConnectionInfoTagsReader : Lambda<EventPersonQuery.Tag>(1),
    Function1<ResponseReader.ListItemReader, EventPersonQuery.Tag> {
  /**
   * Each item is an object, so readObject hands its fields to ConnectionInfoTagReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): EventPersonQuery.Tag = reader.readObject(ConnectionInfoTagReader)
}
