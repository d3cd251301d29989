package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PublicChannelFilterInput(
  val ids: Input<List<String>?> = Input.absent(),
  val externalLink: Input<ExternalLinkInput?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each field is written only when its defined flag is true; otherwise its key is skipped.
      if (ids.defined) {
        // A null ids.value passes null rather than an item writer.
        writer.writeList("ids", ids.value?.let {
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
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
