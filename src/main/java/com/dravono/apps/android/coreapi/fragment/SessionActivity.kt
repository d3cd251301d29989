/*
 * Converts an activity entry (Core_PlanningActivity) that pairs a required session with a required
 * kind enum. The response key session is an alias for the server field planning, and sessionKind
 * is an alias for kind. invoke reads the typename and then the session object, whose own Fragments
 * reads the full Session fragment from that object. It then converts the kind string with
 * safeValueOf. marshaller writes the same three fields back.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_PlanningActivityKind

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * All properties are required, so a missing session or kind fails during reading.
 */
data class SessionActivity(
  val __typename: String = "Core_PlanningActivity",
  val session: Session,
  val sessionKind: Core_PlanningActivityKind
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@SessionActivity.__typename)
    // The nested marshaller writes the typename and then the Session fragment fields into the same
    // object under response key session.
    writer.writeObject(RESPONSE_FIELDS[1], this@SessionActivity.session.marshaller())
    // The enum is written as its rawValue, the string that safeValueOf reads back.
    writer.writeString(RESPONSE_FIELDS[2], this@SessionActivity.sessionKind.rawValue)
  }

  companion object {
    /**
     * Response names differ from field names here: session is read from planning and sessionKind
     * from kind, following the aliases in FRAGMENT_DEFINITION. Both are non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("session", "planning", null, false, null),
        ResponseField.forEnum("sessionKind", "kind", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment SessionActivity on Core_PlanningActivity {
        |  __typename
        |  session: planning {
        |    __typename
        |    ...Session
        |  }
        |  sessionKind: kind
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): SessionActivity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val session = readObject<Session>(RESPONSE_FIELDS[1]) { reader ->
        Session(reader)
      }!!
      // !! runs before safeValueOf, so an absent kind throws a null-pointer error and never
      // reaches the enum lookup.
      val sessionKind = Core_PlanningActivityKind.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      SessionActivity(
        __typename = __typename,
        session = session,
        sessionKind = sessionKind
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SessionActivity> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Wrapper for the planning object. Its data comes entirely from the top-level Session fragment,
   * which this nested class shadows by name.
   */
  data class Session(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Session.__typename)
      this@Session.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Session = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Session(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Session> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val session: com.dravono.apps.android.coreapi.fragment.Session
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.session.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read without a type condition and asserted with !!, so every session
          // object must yield a Session fragment.
          val session = readFragment<com.dravono.apps.android.coreapi.fragment.Session>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Session(reader)
          }!!
          Fragments(
            session = session
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
