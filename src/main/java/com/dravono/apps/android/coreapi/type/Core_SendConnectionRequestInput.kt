/*
 * Builds a connection request to a user: a required user id plus optional location and message
 * strings.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_SendConnectionRequestInput(
  val userId: String,
  val location: Input<String> = Input.absent(),
  val message: Input<String> = Input.absent()
) : InputType {
  /**
   * userId is always written as the ID scalar, before the optional fields.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("userId", CustomType.ID, this@Core_SendConnectionRequestInput.userId)
    // location and message are written only when defined. A defined null goes out as an explicit
    // null key.
    if (this@Core_SendConnectionRequestInput.location.defined) {
      writer.writeString("location", this@Core_SendConnectionRequestInput.location.value)
    }
    if (this@Core_SendConnectionRequestInput.message.defined) {
      writer.writeString("message", this@Core_SendConnectionRequestInput.message.value)
    }
  }
}
