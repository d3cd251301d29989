package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_MessageInput(
  /**
   * The message
   */
  val textMessage: Input<String> = Input.absent(),
  /**
   * The message score
   */
  val score: Input<Int> = Input.absent(),
  /**
   * The message context
   */
  val context: Input<Core_MessageContextEnum> = Input.absent(),
  /**
   * The message channel
   */
  val channel: Core_MessageChannelEnum
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (textMessage.defined) {
      writer.writeString("textMessage", textMessage.value)
    }
    if (score.defined) {
      writer.writeInt("score", score.value)
    }
    if (context.defined) {
      // The safe call passes null through when context.value holds no value.
      writer.writeString("context", context.value?.rawValue)
    }
    // channel has no defined check, so it is written on every call.
    writer.writeString("channel", channel.rawValue)
  }
}
