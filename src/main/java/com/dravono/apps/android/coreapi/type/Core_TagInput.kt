/*
 * Describes a tag as a required name and a required type enum; both are written on every marshal
 * call.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_TagInput(
  val name: String,
  val type: Core_TagTypeEnum
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("name", this@Core_TagInput.name)
    // The enum is sent as its rawValue string, after the name.
    writer.writeString("type", this@Core_TagInput.type.rawValue)
  }
}
