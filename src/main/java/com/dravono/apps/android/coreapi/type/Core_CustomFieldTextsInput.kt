/*
 * Holds an optional language and an optional list of strings; the marshaller writes each one only
 * when its Input is defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_CustomFieldTextsInput(
  val language: Input<Core_LanguageEnum> = Input.absent(),
  val texts: Input<List<String>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_CustomFieldTextsInput.language.defined) {
      writer.writeString("language", this@Core_CustomFieldTextsInput.language.value?.rawValue)
    }
    if (this@Core_CustomFieldTextsInput.texts.defined) {
      // A null list becomes a null ListWriter through ?.let, so the field is written as null.
      // Otherwise each string is appended in list order, and an empty list writes no items.
      writer.writeList("texts", this@Core_CustomFieldTextsInput.texts.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
  }
}
