/*
 * Writes connection data: an optional note, an optional list of tag inputs and an optional Double
 * rating, each only when its Input is defined. Each tag is written as a nested object through its
 * own marshaller.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_ConnectionDataInput(
  val note: Input<String> = Input.absent(),
  val tags: Input<List<Core_TagInput>> = Input.absent(),
  val rating: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_ConnectionDataInput.note.defined) {
      writer.writeString("note", this@Core_ConnectionDataInput.note.value)
    }
    if (this@Core_ConnectionDataInput.tags.defined) {
      // A defined null list gives writeList no ListWriter. Otherwise each Core_TagInput is written
      // in list order via its own marshaller().
      writer.writeList("tags", this@Core_ConnectionDataInput.tags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_ConnectionDataInput.rating.defined) {
      writer.writeDouble("rating", this@Core_ConnectionDataInput.rating.value)
    }
  }
}
