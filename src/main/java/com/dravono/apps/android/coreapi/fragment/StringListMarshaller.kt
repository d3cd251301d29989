package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter as p

internal object StringListMarshaller : Function2<List<String?>?, p.ListItemWriter, Unit> {
  override fun invoke(value: List<String?>?, listItemWriter: p.ListItemWriter) {
    // A null list writes nothing; null items are passed on unchanged, in order.
    value?.forEach { listItemWriter.writeString(it) }
  }
}
