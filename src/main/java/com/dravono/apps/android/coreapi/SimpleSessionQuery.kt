/*
 * Defines a GraphQL query for the Apollo runtime that fetches one planning entry by id and turns
 * the JSON reply into nested data classes. For requests, the variables object supplies the id, and
 * OperationRequestBodyComposer combines it with the minified query text and the operation id. For
 * responses, every parse overload ends in SimpleOperationResponseParser, which calls Data.Mapper,
 * then Data, Session and Fragments in turn. Each of these reads fields through its own companion's
 * RESPONSE_FIELDS. The marshallers go the other way and write the same fields in the same order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * The id is the only input and is sent as the $id variable of type ID!. As a data class, two
 * queries built with the same id compare equal.
 */
data class SimpleSessionQuery(
  val id: String
) : Query<SimpleSessionQuery.Data, SimpleSessionQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Defaults are useHttpGet = false and enableWrapping = true, with the default scalar adapters
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Keeps the POST and wrapping defaults but lets the caller supply scalar adapters, which matter
   * here because the id is written as the custom type ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  /**
   * Returns data unchanged, which is why both Data type parameters of Query are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a new okio Buffer so that every parse overload ends at the BufferedSource
   * version below.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * SimpleOperationResponseParser calls back into responseFieldMapper() on this query to build
   * Data from the "data" part of the reply.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // The key "id" must match the $id variable name declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply { put("id", id) }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(
          writer: InputFieldWriter) {
        // Writing it as CustomType.ID lets the ScalarTypeAdapters passed to composeRequestBody
        // decide how the string is encoded.
        writer.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  override fun composeRequestBody(
    useHttpGet: Boolean,
    enableWrapping: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, useHttpGet, enableWrapping, scalarTypeAdapters)

  data class Data(
    val session: Session
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], session.marshaller())
      }
    }

    companion object {
      /**
       * The response name "session" is the alias and "Core_planning" the schema field. Its _id
       * argument is bound to the variable id, and false marks the field as non-optional, matching
       * "session: Core_planning(_id: $id)" in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "session",
              "Core_planning",
              mapOf("_id" to mapOf("kind" to "Variable", "variableName" to "id")),
              false,
              null
          )
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            SimpleSessionQuery.Data.Companion.invoke(responseReader)
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // If readObject yields null, the !! throws NullPointerException, so a reply without a
        // session fails parsing instead of producing Data.
        val session = reader.readObject<Session>(RESPONSE_FIELDS[0]) { r ->
          SimpleSessionQuery.Session.Companion.invoke(r)
        }!!

        return Data(
            session = session
        )
      }
    }
  }

  /**
   * The __typename default applies only when a Session is built by hand; parsing always takes the
   * value sent by the server.
   */
  data class Session(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // The fragment's fields go into the same writer after __typename, so they appear flat
        // inside the session object rather than nested under a key.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Session> = object : ResponseFieldMapper<Session> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Session =
            SimpleSessionQuery.Session.Companion.invoke(responseReader)
      }

      /**
       * Reads __typename first, then passes the same reader to Fragments, so the fragment's fields
       * come from the same JSON object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Session = Session(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = SimpleSessionQuery.Session.Fragments.Companion.invoke(reader)
      )
    }

    data class Fragments(
      val session: com.dravono.apps.android.coreapi.fragment.Session
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeFragment(session.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
              SimpleSessionQuery.Session.Fragments.Companion.invoke(responseReader)
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // The fragment Session is read from the current object through its own invoke; a null
          // result makes the !! below throw.
          val session = reader.readFragment<com.dravono.apps.android.coreapi.fragment.Session>(RESPONSE_FIELDS[0]) { r ->
            com.dravono.apps.android.coreapi.fragment.Session.invoke(r)
          }

          return Fragments(
              session = session!!
          )
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "bb073cc35528903bbe6dda43ed80c6986b34acb5a48c45647ac6df7596fb5f1a"

    /**
     * Minified once when the companion is initialised. The text must list every fragment it
     * spreads (Session, EventBasicInfo, MyVisitEventView), and its aliases must match the response
     * names that the mappers read. An example is "session" for Core_planning.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query SimpleSessionQuery(${'$'}id: ID!) {
        |  session: Core_planning(_id: ${'$'}id) {
        |    __typename
        |    ...Session
        |  }
        |}
        |fragment Session on Core_Planning {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  evaluation {
        |    __typename
        |    grade
        |    comment
        |  }
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |}
        |fragment EventBasicInfo on Core_Event {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  bannerUrl
        |  endsAt(format: ISO8601)
        |  type
        |  timezone
        |  contents {
        |    __typename
        |    views {
        |      __typename
        |      ...MyVisitEventView
        |    }
        |  }
        |  userStatus {
        |    __typename
        |    isAdmin
        |    isAttending
        |  }
        |  canRegister
        |  ticketUrl
        |}
        |fragment MyVisitEventView on Core_EventMyVisitView {
        |  __typename
        |  tabs
        |}
        """.trimMargin())

    /**
     * The returned name must equal the operation name written after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SimpleSessionQuery"
    }
  }
}
