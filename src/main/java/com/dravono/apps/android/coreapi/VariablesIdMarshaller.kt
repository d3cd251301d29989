/*
 * Serializes an EventPersonQuery's variables by writing its id as the only input field, typed as
 * the ID custom scalar.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/** Writes the query's id variable. */
class VariablesIdMarshaller(private val query: EventPersonQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // query.id is read each time marshal runs, not when the marshaller is built.
    writer.writeCustom("id", CustomType.ID, query.id)
  }
}
