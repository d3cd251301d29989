package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input as l
import com.apollographql.apollo.api.InputType as m
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f

data class Core_MeetingPlaceInput(
  val _id: l<String> = l.absent(),
  val name: l<String> = l.absent()
) : m {
  /**
   * A field goes out only when its b flag is true; otherwise its key is left out entirely.
   */
  override fun marshaller(): f = f { writer ->
    if (_id.defined) {
      writer.writeCustom("_id", CustomType.ID, _id.value)
    }
    if (name.defined) {
      writer.writeString("name", name.value)
    }
  }
}
