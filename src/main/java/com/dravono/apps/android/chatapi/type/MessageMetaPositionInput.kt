package com.dravono.apps.android.chatapi.type

import net.pelvevik.androidcolocator.a4.m
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

data class MessageMetaPositionInput(
  val end: Int,
  val start: Int
) : m {
  /**
   * Both fields are always written, end before start, with no null checks.
   */
  override fun marshaller(): f = object : f {
    override fun marshal(writer: g) {
      writer.a("end", end)
      writer.a("start", start)
    }
  }
}
