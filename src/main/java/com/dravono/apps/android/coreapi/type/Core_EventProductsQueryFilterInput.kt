/*
 * Assembles the top-level filter for an event products query from an optional exhibitor ID, a
 * category filter and a set of expression filters. All three default to Input.absent(), so a
 * default instance marshals to an empty object. Each nested filter is written by delegating to its
 * own marshaller.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_EventProductsQueryFilterInput(
  val exhibitorId: Input<String> = Input.absent(),
  val category: Input<Core_EventProductCategoryFilterInput> = Input.absent(),
  val expressionFilters: Input<Core_EventProductExpressionFiltersInput> = Input.absent()
) : InputType {
  // Only fields that were explicitly defined are written.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventProductsQueryFilterInput.exhibitorId.defined) {
      // exhibitorId goes out as the ID custom scalar, not as a plain string.
      writer.writeCustom("exhibitorId", CustomType.ID, this@Core_EventProductsQueryFilterInput.exhibitorId.value)
    }
    if (this@Core_EventProductsQueryFilterInput.category.defined) {
      writer.writeObject("category", this@Core_EventProductsQueryFilterInput.category.value?.marshaller())
    }
    if (this@Core_EventProductsQueryFilterInput.expressionFilters.defined) {
      writer.writeObject("expressionFilters",
          this@Core_EventProductsQueryFilterInput.expressionFilters.value?.marshaller())
    }
  }
}
