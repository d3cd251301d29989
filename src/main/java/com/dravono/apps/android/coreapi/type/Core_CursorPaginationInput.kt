/*
 * Writes cursor pagination arguments, including each of after, first, before and last only when
 * its Input is defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * All four fields default to absent, so Core_CursorPaginationInput() writes an empty object. With
 * first set to 20 and after set to a cursor, only those two fields are written.
 */
data class Core_CursorPaginationInput(
  val after: Input<String> = Input.absent(),
  val first: Input<Int> = Input.absent(),
  val before: Input<String> = Input.absent(),
  val last: Input<Int> = Input.absent()
) : InputType {
  /**
   * The marshaller writes each field on its own and checks no combination, such as first with
   * before.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_CursorPaginationInput.after.defined) {
      writer.writeString("after", this@Core_CursorPaginationInput.after.value)
    }
    if (this@Core_CursorPaginationInput.first.defined) {
      writer.writeInt("first", this@Core_CursorPaginationInput.first.value)
    }
    if (this@Core_CursorPaginationInput.before.defined) {
      writer.writeString("before", this@Core_CursorPaginationInput.before.value)
    }
    if (this@Core_CursorPaginationInput.last.defined) {
      writer.writeInt("last", this@Core_CursorPaginationInput.last.value)
    }
  }
}
