/*
 * Writes an external link reference as GraphQL input; both fields are required and always written,
 * the id as a plain string and the type as its enum rawValue.
 */
package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ExternalLinkInput(
  val id: String,
  val type: ExternalLinkType
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("id", this@ExternalLinkInput.id)
      writer.writeString("type", this@ExternalLinkInput.type.rawValue)
    }
  }
}
