/*
 * Filters events by an optional status and an optional user role. Both are enums, written as their
 * rawValue strings and only when defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_EventFilterInput(
  val eventStatus: Input<Core_EventStatusEnum> = Input.absent(),
  val role: Input<Core_UserRoleEnum> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventFilterInput.eventStatus.defined) {
      // eventStatus is written before role. For a defined null enum, ?.rawValue yields null
      // instead of throwing.
      writer.writeString("eventStatus", this@Core_EventFilterInput.eventStatus.value?.rawValue)
    }
    if (this@Core_EventFilterInput.role.defined) {
      writer.writeString("role", this@Core_EventFilterInput.role.value?.rawValue)
    }
  }
}
