package com.dravono.apps.android.chatapi.type

import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.m
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

data class PublicChannelFilterInput(
  val ids: l<List<String>?> = l.a(),
  val externalLink: l<ExternalLinkInput?> = l.a()
) : m {
  override fun marshaller(): f = object : f {
    override fun marshal(writer: g) {
      // Each field is written only when its b is true; otherwise its key is skipped.
      if (ids.b) {
        // A null ids.a passes null rather than an item writer.
        writer.b("ids", ids.a?.let {
          object : g.c {
            override fun write(listItemWriter: g.b) {
              it.forEach { item ->
                listItemWriter.b(item)
              }
            }
          }
        })
      }
      if (externalLink.b) {
        writer.e("externalLink", externalLink.a?.marshaller())
      }
    }
  }
}
