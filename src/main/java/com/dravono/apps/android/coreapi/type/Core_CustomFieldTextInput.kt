/*
 * Carries an optional language and an optional text, and its marshaller writes only the ones that
 * were set, language first.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_CustomFieldTextInput(
  val language: Input<Core_LanguageEnum> = Input.absent(),
  val text: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_CustomFieldTextInput.language.defined) {
      // The enum is sent as its rawValue. A defined but null language passes null through the safe
      // call, so the key is written as an explicit null rather than left out.
      writer.writeString("language", this@Core_CustomFieldTextInput.language.value?.rawValue)
    }
    if (this@Core_CustomFieldTextInput.text.defined) {
      writer.writeString("text", this@Core_CustomFieldTextInput.text.value)
    }
  }
}
