/*
 * Groups expression filters under one operation. Marshalling writes the operation's raw enum
 * value, then writes each expression in list order through that expression's own marshaller.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_EventProductExpressionFiltersInput(
  val operation: Input<Core_FilterOperation> =
      Input.fromNullable(Core_FilterOperation.safeValueOf("ALL_MUST_MATCH")),
  val expressions: List<Core_EventProductExpressionFilterInput>
) : InputType {
  // The operation is written only when defined; expressions are always written as a list.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventProductExpressionFiltersInput.operation.defined) {
      writer.writeString("operation", this@Core_EventProductExpressionFiltersInput.operation.value?.rawValue)
    }
    // This write has no defined check, so an empty expressions list is still written as an empty
    // list.
    writer.writeList("expressions") { listItemWriter ->
      this@Core_EventProductExpressionFiltersInput.expressions.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
