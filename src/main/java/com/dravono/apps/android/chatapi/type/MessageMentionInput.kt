/*
 * Writes one user mention as GraphQL input: position is nested through MessageMetaPositionInput's
 * own marshaller, and userId is written as a plain string, not a custom scalar.
 */
package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class MessageMentionInput(
  val position: MessageMetaPositionInput,
  val userId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeObject("position", this@MessageMentionInput.position.marshaller())
      writer.writeString("userId", this@MessageMentionInput.userId)
    }
  }
}
