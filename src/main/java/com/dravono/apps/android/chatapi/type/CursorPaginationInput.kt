/*
 * Writes a page request as a GraphQL input object. limit is always sent as an Int, and each
 * defined cursor is sent as an OBJECTID custom scalar.
 */
package com.dravono.apps.android.chatapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * after and before are message ids; an absent cursor leaves its key out of the request.
 */
data class CursorPaginationInput(
  val after: Input<String> = Input.absent(),
  val before: Input<String> = Input.absent(),
  val limit: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (this@CursorPaginationInput.after.defined) {
        writer.writeCustom("after", CustomType.OBJECTID, this@CursorPaginationInput.after.value)
      }
      if (this@CursorPaginationInput.before.defined) {
        writer.writeCustom("before", CustomType.OBJECTID, this@CursorPaginationInput.before.value)
      }
      // limit has no default and is written unconditionally. For example, after defined, before
      // absent and limit 20 produce only the after and limit keys.
      writer.writeInt("limit", this@CursorPaginationInput.limit)
    }
  }
}
