/*
 * Holds one required integer and marshals it as the "number" field of a GraphQL input object.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_CustomFieldNumberInput(
  val number: Int
) : InputType {
  /**
   * The field is neither nullable nor wrapped in Input, so it is written on every marshal call.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeInt("number", this@Core_CustomFieldNumberInput.number)
  }
}
