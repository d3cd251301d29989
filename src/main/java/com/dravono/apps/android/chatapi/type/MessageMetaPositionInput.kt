package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g

data class MessageMetaPositionInput(
  val end: Int,
  val start: Int
) : InputType {
  /**
   * Both fields are always written, end before start, with no null checks.
   */
  override fun marshaller(): f = object : f {
    override fun marshal(writer: g) {
      writer.writeInt("end", end)
      writer.writeInt("start", start)
    }
  }
}
