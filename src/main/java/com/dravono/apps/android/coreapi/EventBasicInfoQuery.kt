/*
 * Declares a GraphQL query that fetches one Core_event, chosen by an optional id or slug, and maps
 * the JSON reply into typed Kotlin objects. The query gives the Apollo runtime its minified
 * document, its hash id and its variables, which are used to compose request bodies. Replies are
 * parsed through responseFieldMapper into Data, which reads Core_event, which reads the
 * EventBasicInfo fragment. Each marshaller mirrors its reader and writes fields in the same order
 * they are read.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to absent, and an absent input is left out of the variables. A defined input
 * is sent even when its value is null, because only the defined flag is checked.
 */
data class EventBasicInfoQuery(
    val id: Input<String?> = Input.absent(),
    val slug: Input<String?> = Input.absent()
) : Query<EventBasicInfoQuery.Data, EventBasicInfoQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo calls this mapper with a reader positioned on the reply's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the reply JSON from source and builds the Response using this operation's
   * mapper and the given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer, so ByteString input goes through the same
   * BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Gives the same body as the three-argument form called with autoPersistQueries false and
   * withQueryDocument true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // For example, with id defined as "42" and slug absent, the map is {"id": "42"}; with both
      // absent the map is empty.
      if (id.defined) {
        result["id"] = id.value
      }
      if (slug.defined) {
        result["slug"] = slug.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (id.defined) {
        // id is written through the ID custom scalar, so an adapter registered for CustomType.ID
        // decides its encoding; slug is written as a plain string.
        writer.writeCustom("id", CustomType.ID, id.value)
      }
      if (slug.defined) {
        writer.writeString("slug", slug.value)
      }
    }
  }

  data class Data(
    val core_event: Core_event
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_event.marshaller())
    }

    companion object {
      /**
       * The arguments bind the server argument _id to variable id and the argument slug to
       * variable slug; false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_event", "Core_event", mapOf(
              "_id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "id"
              ),
              "slug" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "slug"
              )
          ), false, null)
      )

      /**
       * The !! throws a NullPointerException when the reply has null for Core_event, which matches
       * the non-null field declaration.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        core_event = reader.readObject<Core_event>(RESPONSE_FIELDS[0]) { reader ->
          Core_event.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    }
  }

  data class Core_event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go into the same writer after __typename, so they sit flat in this object
      // rather than nested under it.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
          ,
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader, so the fragment's fields come from the same JSON
       * object as __typename.
       */
      operator fun invoke(reader: ResponseReader): Core_event = Core_event(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Core_event> = ResponseFieldMapper.invoke {
        Core_event.invoke(it)
      }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        val eventBasicInfo = this.eventBasicInfo.marshaller()
        writer.writeFragment(eventBasicInfo)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! throws when readFragment yields null for EventBasicInfo.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          eventBasicInfo = reader.readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) {
            reader -> EventBasicInfo.invoke(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments.invoke(it)
        }
      }
    }
  }

  companion object {
    /**
     * Identifies the query document by hash, so a request body composed with autoPersistQueries
     * can carry this id.
     */
    const val OPERATION_ID: String = "ffdf1fa2372546c6f65aa7ec45e4d2afb43360e3cd4c9d01c46b8b57baaea8f8"

    /**
     * Minified once, when the companion is initialized. The document also carries MyVisitEventView
     * because EventBasicInfo spreads it, and it aliases _id to id.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query EventBasicInfoQuery(\$id: ID, \$slug: String) {\n  Core_event(_id: \$id, slug: \$slug) {\n    __typename\n    ...EventBasicInfo\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EventBasicInfoQuery"
    }
  }
}
