/*
 * Sends one custom field value keyed by a required id, with five optional value shapes (choices,
 * text, texts, number, date). Each shape delegates to its own input type's marshaller. The id is
 * written first, then every defined shape in declaration order.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_CustomFieldUnionInput(
  val id: String,
  val choices: Input<Core_CustomFieldChoicesInput> = Input.absent(),
  val text: Input<Core_CustomFieldTextInput> = Input.absent(),
  val texts: Input<List<Core_CustomFieldTextsInput>> = Input.absent(),
  val number: Input<Core_CustomFieldNumberInput> = Input.absent(),
  val date: Input<Core_CustomFieldDateInput> = Input.absent()
) : InputType {
  /**
   * Nothing here limits how many shapes are set. A caller that defines both text and number gets
   * both fields written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("id", CustomType.ID, this@Core_CustomFieldUnionInput.id)
    if (this@Core_CustomFieldUnionInput.choices.defined) {
      // For a nested object, writeObject receives the child marshaller, or null when the Input was
      // defined with a null value.
      writer.writeObject("choices", this@Core_CustomFieldUnionInput.choices.value?.marshaller())
    }
    if (this@Core_CustomFieldUnionInput.text.defined) {
      writer.writeObject("text", this@Core_CustomFieldUnionInput.text.value?.marshaller())
    }
    if (this@Core_CustomFieldUnionInput.texts.defined) {
      // Each list item is a full Core_CustomFieldTextsInput, written as a nested object through
      // its own marshaller.
      writer.writeList("texts", this@Core_CustomFieldUnionInput.texts.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_CustomFieldUnionInput.number.defined) {
      writer.writeObject("number", this@Core_CustomFieldUnionInput.number.value?.marshaller())
    }
    if (this@Core_CustomFieldUnionInput.date.defined) {
      writer.writeObject("date", this@Core_CustomFieldUnionInput.date.value?.marshaller())
    }
  }
}
