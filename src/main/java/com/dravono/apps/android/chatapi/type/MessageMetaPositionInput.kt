/*
 * Holds a start and end integer pair as a GraphQL input object and writes both to Apollo's input
 * field writer when the request is serialized.
 */
package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class MessageMetaPositionInput(
  val end: Int,
  val start: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Both keys are always written because neither field is wrapped in Input, unlike optional
      // input fields that can be skipped.
      writer.writeInt("end", end)
      writer.writeInt("start", start)
    }
  }
}
