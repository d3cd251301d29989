package com.dravono.apps.android.coreapi.type

import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.m
import net.pelvevik.androidcolocator.c4.f

data class Core_MeetingPlaceInput(
  val _id: l<String> = l.a(),
  val name: l<String> = l.a()
) : m {
  /**
   * A field goes out only when its b flag is true; otherwise its key is left out entirely.
   */
  override fun marshaller(): f = f { writer ->
    if (_id.b) {
      writer.f("_id", CustomType.ID, _id.a)
    }
    if (name.b) {
      writer.g("name", name.a)
    }
  }
}
