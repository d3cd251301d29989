/*
 * Fetches one exhibitor by id as an Apollo query. The variables object exposes exhibitorId both as
 * a map and as an ID custom scalar for the request body. Every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data holds a
 * nullable Exhibitor whose fields all come from the BasicExhibitorInfo fragment, which is read
 * from the same JSON object.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class BasicExhibitorQuery(
  val exhibitorId: String
) : Query<BasicExhibitorQuery.Data, BasicExhibitorQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map carries the raw string. The marshaller labels the same value as the ID custom
    // scalar, so the supplied ScalarTypeAdapters decide how it is encoded.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["exhibitorId"] = this@BasicExhibitorQuery.exhibitorId
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("exhibitorId", CustomType.ID, this@BasicExhibitorQuery.exhibitorId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed Data needs no wrapping and is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other parse overloads all end here. A required field that is absent from the response
   * makes one of the !! reads in Exhibitor or Fragments throw.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * This overload and the next one always include the full query text and leave automatic
   * persisted queries off; only the three-argument form lets the caller change either setting.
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
    scalarTypeAdapters = DEFAULT
  )

  /**
   * With withQueryDocument false the query text is left out, so the server must recognise the
   * query some other way, such as by operationId when autoPersistQueries is true.
   */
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
   * The aliased exhibitor object. __typename defaults to Core_Exhibitor, and every other selected
   * field lives in the fragment.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      // The fragment writes its fields into the same JSON object as __typename, not into a nested
      // one.
      this@Exhibitor.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        // !! turns an absent or null __typename into a NullPointerException that stops the parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads from this same reader, because a fragment spread adds fields to the current object
        // instead of nesting them.
        val fragments = Fragments(reader)
        Exhibitor(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment descriptor has no type condition, so the fragment is always read. !!
          // makes a null result throw instead of building a partial exhibitor.
          val basicExhibitorInfo = readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Data(
    val exhibitor: Exhibitor?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.exhibitor?.marshaller())
    }

    companion object {
      /**
       * The responseName exhibitor is the alias and the fieldName Core_exhibitor is the schema
       * field, as in the document. The argument map binds _id to the exhibitorId variable, which
       * Apollo resolves from the variables when it keys this field in its cache.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("exhibitor", "Core_exhibitor", mapOf<String, Any>(
            "_id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "exhibitorId")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null exhibitor in the response simply leaves Data.exhibitor null, so callers must
        // check it.
        val exhibitor = readObject<Exhibitor>(RESPONSE_FIELDS[0]) { reader ->
          Exhibitor(reader)
        }
        Data(
          exhibitor = exhibitor
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cc1ab14fc304d767428ee1794e8d56ad30953cb80e4c817efd9eeaac59994176"

    /**
     * trimMargin removes the | prefixes, and minify collapses whitespace before the text is sent.
     * ${'$'} writes a literal dollar sign inside the raw string, where a bare $ would start a
     * Kotlin template. All three fragments are included because each spread must be defined in the
     * same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query BasicExhibitorQuery(${'$'}exhibitorId: ID!) {
          |  exhibitor: Core_exhibitor(_id: ${'$'}exhibitorId) {
          |    __typename
          |    ...BasicExhibitorInfo
          |  }
          |}
          |fragment BasicExhibitorInfo on Core_Exhibitor {
          |  __typename
          |  id: _id
          |  name
          |  description
          |  logoUrl
          |  booth
          |  type
          |  event {
          |    __typename
          |    ...EventBasicInfo
          |  }
          |  isBookmarked
          |  groupBy {
          |    __typename
          |    name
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
          """.trimMargin()
        )

    /**
     * Matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BasicExhibitorQuery"
    }
  }
}
