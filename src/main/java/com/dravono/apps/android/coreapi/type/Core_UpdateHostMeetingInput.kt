/*
 * Update for a host meeting with one optional availability flag, which is written only when
 * defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_UpdateHostMeetingInput(
  val isAvailable: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * With the default absent flag the marshaller writes nothing, so Core_UpdateHostMeetingInput()
   * marshals to an empty object.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_UpdateHostMeetingInput.isAvailable.defined) {
      writer.writeBoolean("isAvailable", this@Core_UpdateHostMeetingInput.isAvailable.value)
    }
  }
}
