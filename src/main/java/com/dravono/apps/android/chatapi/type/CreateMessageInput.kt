/*
 * Builds the GraphQL input object for creating a chat message and writes it through Apollo's
 * InputFieldWriter. channelId is always written, as a UUID custom scalar. Each of the four
 * optional fields is written only when its Input is defined. Mentions go out as nested objects
 * through each MessageMentionInput's own marshaller, and file ids go out as OBJECTID custom
 * scalars.
 */
package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * A text or question message carries content (and mentions); a file message carries the ids of
 * files uploaded through RequestFileUploadMutation.
 */
data class CreateMessageInput(
  val channelId: String,
  val content: Input<String> = Input.absent(),
  val type: Input<MessageType> = Input.absent(),
  val mentions: Input<List<MessageMentionInput>> = Input.absent(),
  val filesIds: Input<List<String>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("channelId", CustomType.UUID, this@CreateMessageInput.channelId)
      // An absent Input, which is the default, leaves its key out of the JSON entirely; a defined
      // Input that holds null still writes the key and passes null to the writer.
      if (this@CreateMessageInput.content.defined) {
        writer.writeString("content", this@CreateMessageInput.content.value)
      }
      if (this@CreateMessageInput.type.defined) {
        // The enum is sent as its rawValue string rather than its Kotlin constant name.
        writer.writeString("type", this@CreateMessageInput.type.value?.rawValue)
      }
      if (this@CreateMessageInput.mentions.defined) {
        // A defined but null list hands writeList null instead of a ListWriter, so no items are
        // visited.
        writer.writeList("mentions", this@CreateMessageInput.mentions.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
        })
      }
      if (this@CreateMessageInput.filesIds.defined) {
        writer.writeList("filesIds", this@CreateMessageInput.filesIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value ->
              listItemWriter.writeCustom(CustomType.OBJECTID, value)
            }
          }
        })
      }
    }
  }
}
