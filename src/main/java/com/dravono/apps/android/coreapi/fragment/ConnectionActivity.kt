/*
 * Converts one GraphQL fragment on a connection-request activity between an Apollo ResponseReader
 * and a Kotlin value, and writes it back through a ResponseFieldMarshaller. The companion invoke
 * reads the top-level fields first. It then reads the nested Request, whose Fragments step reads
 * the RequestInterface fragment from that same reader. Marshalling mirrors this: each level writes
 * its own fields and then passes the writer down to the next level.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_ConnectionRequestActivityKind

/**
 * Immutable result of the fragment. __typename defaults to the one concrete type named in
 * FRAGMENT_DEFINITION, while request and connectionKind must be supplied.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ConnectionActivity(
  val __typename: String = "Core_ConnectionRequestActivity",
  val request: Request,
  val connectionKind: Core_ConnectionRequestActivityKind
) : GraphqlFragment {
  /**
   * Writes under the same RESPONSE_FIELDS indices that invoke reads from, so the array order and
   * both methods must change together. The enum goes out as its rawValue string.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ConnectionActivity.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@ConnectionActivity.request.marshaller())
    writer.writeString(RESPONSE_FIELDS[2], this@ConnectionActivity.connectionKind.rawValue)
  }

  companion object {
    /**
     * The third entry has response name connectionKind and schema field kind, matching the alias
     * in FRAGMENT_DEFINITION, so the value is looked up under connectionKind in the response. All
     * three entries are marked non-nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("request", "request", null, false, null),
        ResponseField.forEnum("connectionKind", "kind", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment ConnectionActivity on Core_ConnectionRequestActivity {
        |  __typename
        |  request {
        |    __typename
        |    ...RequestInterface
        |  }
        |  connectionKind: kind
        |}
        """.trimMargin()

    /**
     * Every field here is non-null, so each !! turns a missing value into a NullPointerException
     * instead of a half-built object.
     */
    operator fun invoke(reader: ResponseReader): ConnectionActivity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val request = readObject<Request>(RESPONSE_FIELDS[1]) { reader ->
        Request(reader)
      }!!
      val connectionKind = Core_ConnectionRequestActivityKind.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      ConnectionActivity(
        __typename = __typename,
        request = request,
        connectionKind = connectionKind
      )
    }

    /**
     * Adapts invoke to Apollo's ResponseFieldMapper interface for callers that expect a mapper.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ConnectionActivity> = ResponseFieldMapper { invoke(it) }
  }

  data class Request(
    val __typename: String = "Core_ConnectionRequestReceived",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Request.__typename)
      this@Request.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Request = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the RequestInterface spread sits on the
        // request object itself, not in a child object.
        val fragments = Fragments(reader)
        Request(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Request> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.requestInterface?.marshaller())
      }

      companion object {
        /**
         * The type condition lists four concrete types. When the request's __typename is none of
         * them, readFragment yields null, which is why requestInterface is nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived",
                    "Core_ConnectionRequestSent", "Core_MeetingRequestReceived",
                    "Core_MeetingRequestSent"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val requestInterface = readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface(reader)
          }
          Fragments(
            requestInterface = requestInterface
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
