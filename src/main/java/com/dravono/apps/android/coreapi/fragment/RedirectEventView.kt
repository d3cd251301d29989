/*
 * Converts the RedirectEventView GraphQL fragment between a response and a Kotlin value. The
 * companion invoke reads __typename, redirectUrl and redirectUrlOpenAs by position from
 * RESPONSE_FIELDS, then passes the same reader to Fragments to read the nested EventView.
 * marshaller writes the same fields back at the same indices and then delegates to the Fragments
 * marshaller, so reading and writing depend on the array order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.dravono.apps.android.coreapi.type.Core_RedirectUrlOpenAsEnum
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class RedirectEventView(
  val __typename: String = "Core_EventRedirectUrlView",
  val redirectUrl: String,
  val redirectUrlOpenAs: Core_RedirectUrlOpenAsEnum,
  val fragments: Fragments
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], redirectUrl)
    // The enum is written as its rawValue string, the same form the reader passes to safeValueOf.
    writer.writeString(RESPONSE_FIELDS[2], redirectUrlOpenAs.rawValue)
    fragments.marshaller().marshal(writer)
  }

  data class Fragments(
    val eventView: EventView?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(eventView?.marshaller())
    }

    companion object {
      /**
       * The single fragment field has a type condition listing the view types that EventView can
       * be read for.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("Core_EventBadgeView", "Core_EventChatroomView",
              "Core_EventExhibitorListView", "Core_EventPellatroView", "Core_EventMyVisitView",
              "Core_EventPeopleListView", "Core_EventPlanningListView",
              "Core_EventProductListViewV2", "Core_EventProductListView",
              "Core_EventRedirectUrlView"))))
      )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        val eventView = readFragment(RESPONSE_FIELDS[0]) { reader ->
          EventView.invoke(reader)
        }

        Fragments(
          eventView = eventView
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
        Fragments.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Indices 0 to 2 are shared by invoke and marshaller, so reordering entries here changes which
     * response key each slot reads and writes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = ResponseField.Companion.let { g ->
      arrayOf(
        g.forString("__typename", "__typename", null, false, null),
        g.forString("redirectUrl", "redirectUrl", null, false, null),
        g.forEnum("redirectUrlOpenAs", "redirectUrlOpenAs", null, false, null),
        g.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * GraphQL text of the fragment; it spreads EventView, which is why Fragments reads a nested
     * EventView.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment RedirectEventView on Core_EventRedirectUrlView {\n"  +
        "  __typename\n"  +
        "  redirectUrl\n"  +
        "  redirectUrlOpenAs\n"  +
        "  ...EventView\n"  +
        "}"

    operator fun invoke(reader: ResponseReader): RedirectEventView = reader.run {
      // The double-bang makes a missing non-null field throw NullPointerException instead of
      // building a partial object.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val redirectUrl = readString(RESPONSE_FIELDS[1])!!
      val redirectUrlOpenAs =
          readString(RESPONSE_FIELDS[2])!!.let { rawValue -> Core_RedirectUrlOpenAsEnum.safeValueOf(rawValue) }
      // Fragments reads from the same reader after the scalar fields, so the nested EventView
      // comes from the same response object.
      val fragments = Fragments.invoke(reader)

      RedirectEventView(
        __typename = __typename,
        redirectUrl = redirectUrl,
        redirectUrlOpenAs = redirectUrlOpenAs,
        fragments = fragments
      )
    }

    fun Mapper(): ResponseFieldMapper<RedirectEventView> = ResponseFieldMapper { reader ->
      RedirectEventView.invoke(reader)
    }
  }
}
