/*
 * Models a category filter for event products as an Apollo input object. The marshaller sends id
 * as the ID custom scalar and recursive as a boolean.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_EventProductCategoryFilterInput(
  val id: Input<String> = Input.absent(),
  val recursive: Input<Boolean> = Input.fromNullable(false)
) : InputType {
  // Only fields that were explicitly defined are written.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventProductCategoryFilterInput.id.defined) {
      writer.writeCustom("id", CustomType.ID, this@Core_EventProductCategoryFilterInput.id.value)
    }
    // recursive defaults to a defined false, so it is sent as false unless the caller passes
    // Input.absent().
    if (this@Core_EventProductCategoryFilterInput.recursive.defined) {
      writer.writeBoolean("recursive", this@Core_EventProductCategoryFilterInput.recursive.value)
    }
  }
}
