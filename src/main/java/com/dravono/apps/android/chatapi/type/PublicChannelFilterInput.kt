package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.Input as l
import com.apollographql.apollo.api.InputType as m
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g

data class PublicChannelFilterInput(
  val ids: l<List<String>?> = l.absent(),
  val externalLink: l<ExternalLinkInput?> = l.absent()
) : m {
  override fun marshaller(): f = object : f {
    override fun marshal(writer: g) {
      // Each field is written only when its b is true; otherwise its key is skipped.
      if (ids.defined) {
        // A null ids.value passes null rather than an item writer.
        writer.writeList("ids", ids.value?.let {
          object : g.ListWriter {
            override fun write(listItemWriter: g.ListItemWriter) {
              it.forEach { item ->
                listItemWriter.writeString(item)
              }
            }
          }
        })
      }
      if (externalLink.defined) {
        writer.writeObject("externalLink", externalLink.value?.marshaller())
      }
    }
  }
}
