/*
 * Writes a list of tags into a ResponseWriter list item writer, one object per tag, built from
 * that tag's marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object ConnectionInfoTagsWriter : Lambda<Unit>(2),
    Function2<List<EventPersonQuery.Tag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(used: List<EventPersonQuery.Tag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all.
    if (used != null) for (tag in used) {
      listItemWriter.writeObject(tag.marshaller())
    }
  }
}
