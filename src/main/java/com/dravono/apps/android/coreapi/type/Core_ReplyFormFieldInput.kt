/*
 * Pairs a required form field definition id with a required string answer; both are written on
 * every marshal call.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_ReplyFormFieldInput(
  val fieldDefinitionId: String,
  val value: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("fieldDefinitionId", CustomType.ID, this@Core_ReplyFormFieldInput.fieldDefinitionId)
    writer.writeString("value", this@Core_ReplyFormFieldInput.value)
  }
}
