/*
 * Writes a custom-field choices input: language as the enum's rawValue when defined, and ids
 * always, each id as the ID custom type.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_CustomFieldChoicesInput(
  val language: Input<Core_LanguageEnum> = Input.absent(),
  val ids: List<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_CustomFieldChoicesInput.language.defined) {
      // The safe call makes a defined null language write null instead of throwing.
      writer.writeString("language", this@Core_CustomFieldChoicesInput.language.value?.rawValue)
    }
    // ids is required, so the list is always written, with no items when ids is empty.
    writer.writeList("ids") { listItemWriter ->
      this@Core_CustomFieldChoicesInput.ids.forEach { value ->
        listItemWriter.writeCustom(CustomType.ID, value)
      }
    }
  }
}
