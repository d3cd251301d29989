/*
 * Writes a form reply input: formId goes out as the ID custom type, and each reply is written in
 * list order as a nested object through its own marshaller.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_AddReplyToFormInput(
  val formId: String,
  val replies: List<Core_ReplyFormFieldInput>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("formId", CustomType.ID, this@Core_AddReplyToFormInput.formId)
    // replies is required, so the list is always written, with no items when replies is empty.
    writer.writeList("replies") { listItemWriter ->
      this@Core_AddReplyToFormInput.replies.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
