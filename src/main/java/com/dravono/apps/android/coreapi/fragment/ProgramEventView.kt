package com.dravono.apps.android.coreapi.fragment

import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.c4.p

data class ProgramEventView(
  val __typename: String = "Core_EventPlanningListView",
  val displayMode: Core_EventPlanningListViewDisplayMode
) {
  fun marshaller(): n {
    return object : n {
      override fun marshal(writer: p) {
        writer.d(RESPONSE_FIELDS[0], this@ProgramEventView.__typename)
        // Written as rawValue, the string that safeValueOf parses back in invoke.
        writer.d(RESPONSE_FIELDS[1], this@ProgramEventView.displayMode.rawValue)
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
"""fragment ProgramEventView on Core_EventPlanningListView {
  __typename
  displayMode
}"""

    /**
     * Order matters: marshaller and invoke pick fields by index, 0 for __typename and 1 for
     * displayMode.
     */
    private val RESPONSE_FIELDS: Array<s> = arrayOf(
      s.g.i("__typename", "__typename", null, false, null),
      s.g.d("displayMode", "displayMode", null, false, null)
    )

    operator fun invoke(reader: o): ProgramEventView {
      // Both fields are declared non-null, so a null read throws NullPointerException rather than
      // building an incomplete object.
      return ProgramEventView(
          reader.k(RESPONSE_FIELDS[0])!!,
          Core_EventPlanningListViewDisplayMode.Companion.safeValueOf(reader.k(RESPONSE_FIELDS[1])!!)
      )
    }

    fun Mapper(): m<ProgramEventView> {
      return object : m<ProgramEventView> {
        override fun map(responseReader: o): ProgramEventView {
          return invoke(responseReader)
        }

      }
    }
  }
}
