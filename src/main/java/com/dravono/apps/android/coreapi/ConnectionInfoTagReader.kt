/*
 * Function object of arity one that reads an EventPersonQuery.Tag through Tag.invoke, and
 * ConnectionInfoTagsReader uses it for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ConnectionInfoTagReader : Lambda<EventPersonQuery.Tag>(1),
    Function1<ResponseReader, EventPersonQuery.Tag> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.Tag = EventPersonQuery.Tag.invoke(reader)
}
