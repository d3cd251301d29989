/*
 * Filters products by an optional search text and an optional category id, writing only the ones
 * that are defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_ProductsFilterInput(
  val search: Input<String> = Input.absent(),
  val categoryId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_ProductsFilterInput.search.defined) {
      // search is written first, so a filter with both fields set writes "search" and then
      // "categoryId".
      writer.writeString("search", this@Core_ProductsFilterInput.search.value)
    }
    if (this@Core_ProductsFilterInput.categoryId.defined) {
      // categoryId is declared as a String but tagged as the ID custom scalar, while search stays
      // a plain string.
      writer.writeCustom("categoryId", CustomType.ID, this@Core_ProductsFilterInput.categoryId.value)
    }
  }
}
