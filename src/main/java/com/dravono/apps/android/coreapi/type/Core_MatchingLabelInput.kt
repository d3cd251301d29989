package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_MatchingLabelInput(
  /**
   * The type of the matching label
   */
  val type: Core_MatchingLabelEnum,
  /**
   * The value of the matching label
   */
  val value: String
) : InputType {
  /**
   * Both fields are always written, and type is sent as its rawValue rather than the Kotlin enum
   * name.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("type", type.rawValue)
    writer.writeString("value", value)
  }
}
