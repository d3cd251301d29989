/*
 * Describes a GraphQL query that takes a view id and a start time and maps the reply into a nested
 * tree: Data, then Root, then Plannings, then Node, then Fragments, which holds a ProgramBasicInfo
 * per node. To send it, variables() supplies the two values and composeRequestBody hands this
 * operation to OperationRequestBodyComposer, which combines QUERY_DOCUMENT, OPERATION_ID and the
 * variables. To read the reply, each parse overload ends in SimpleOperationResponseParser, which
 * starts at responseFieldMapper. Each level's companion invoke then reads its fields in
 * RESPONSE_FIELDS order, and each marshaller writes the same fields back. Every field is read with
 * a non-null assertion, so a missing required value throws NullPointerException while parsing.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
 * As a data class, equals, hashCode and copy cover only viewId and start; the variables object
 * declared in the body takes no part in them.
 */
data class ProgramPlaylistQuery(
    val viewId: String,
    val start: String
) : Query<ProgramPlaylistQuery.Data, ProgramPlaylistQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $viewId and $start names declared in QUERY_DOCUMENT, or the server
    // cannot bind the values.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("viewId", viewId)
      put("start", start)
    }

    override fun marshaller(): InputFieldMarshaller {
      // Both values are written as custom scalars, so the ScalarTypeAdapters in use must handle
      // CustomType.ID and CustomType.CORE_DATETIME; start goes out as the caller's string with no
      // parsing here.
      return InputFieldMarshaller.invoke() { writer ->
        writer.writeCustom("viewId", CustomType.ID, viewId)
        writer.writeCustom("start", CustomType.CORE_DATETIME, start)
      }
    }
  }

  /**
   * This overload turns off automatic persisted queries, sends the full query document and uses
   * the default scalar adapters; the overload below with only adapters passes the same false and
   * true flags.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * All three overloads reach OperationRequestBodyComposer; only this one lets the caller choose
   * persisted-query mode and whether the document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * The parse overloads chain together: those without adapters use ScalarTypeAdapters.DEFAULT, and
   * the ByteString versions end in the BufferedSource version.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * SimpleOperationResponseParser reads the JSON body and calls responseFieldMapper on it to build
   * Data; IOException comes from reading the source.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer so that the BufferedSource path can parse them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response data and the wrapped data share the type Data, so the value is passed through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser starts here; Data.invoke then walks down through every nested invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke() { responseReader ->
      Data(responseReader)
    }
  }

  override fun variables(): Operation.Variables = variables

  data class Data(
    val root: Root
  ) : Operation.Data {
    /**
     * The viewed object is written under the alias "root", using the same field description that
     * Data.invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], root.marshaller())
    }

    companion object {
      /**
       * The root field reads Core_eventPlanningListView under the alias "root" and binds its
       * viewId argument to the query variable; false marks the field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forObject("root", "Core_eventPlanningListView", mapOf<String, Any>(
              "viewId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "viewId"
              )
          ), false, null)
      )

      /**
       * readObject gives null when the field is absent or null, and the !! turns that into a
       * NullPointerException instead of a partial Data.
       */
      operator fun invoke(responseReader: ResponseReader): Data = Data(
          root = responseReader.readObject<Root>(RESPONSE_FIELDS[0]) { reader ->
            Root(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  /**
   * The __typename default applies only when a Root is built by hand; invoke always takes the
   * value from the response.
   */
  data class Root(
    val __typename: String = "Core_EventPlanningListView",
    val plannings: Plannings
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], plannings.marshaller())
    }

    companion object {
      /**
       * The plannings field asks for the first 100 items through a literal cursor argument, and
       * binds range.start to the $start variable.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("plannings", "plannings", mapOf<String, Any>(
              "cursor" to mapOf<String, Any>(
                  "first" to "100"
              ),
              "range" to mapOf<String, Any>(
                  "start" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "start"
                  )
              )
          ), false, null)
      )

      /**
       * Fields are read in the order of RESPONSE_FIELDS, and both are required: a null typename or
       * a null plannings object throws.
       */
      operator fun invoke(responseReader: ResponseReader): Root = Root(
          __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
          plannings = responseReader.readObject<Plannings>(RESPONSE_FIELDS[1]) { reader ->
            Plannings(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Root> = ResponseFieldMapper.invoke {
        Root(it)
      }
    }
  }

  data class Plannings(
    val __typename: String = "Core_PlanningsConnection",
    val nodes: List<Node>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node writes itself through its own marshaller, so the list order matches the order
      // that was read; a null list writes no items.
      it.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null)
      )

      /**
       * The !! fails when the nodes list is null, and the map { it!! } fails on any null element,
       * so nodes never holds nulls.
       */
      operator fun invoke(responseReader: ResponseReader): Plannings = Plannings(
          __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
          nodes = responseReader.readList<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Node> { reader ->
              Node(reader)
            }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Plannings> = ResponseFieldMapper.invoke {
        Plannings(it)
      }
    }
  }

  data class Node(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into the same writer, so the fields of ProgramBasicInfo sit
     * beside this node's __typename rather than in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke gets the same reader, so ProgramBasicInfo reads its fields from this
       * node's own JSON object.
       */
      operator fun invoke(responseReader: ResponseReader): Node = Node(
          __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(responseReader)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        Node(it)
      }
    }

    /**
     * Fragments groups the named fragments spread into a node; the only one here is
     * ProgramBasicInfo.
     */
    data class Fragments(
      val programBasicInfo: ProgramBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(programBasicInfo.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename and has no type conditions.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(responseReader: ResponseReader): Fragments = Fragments(
            programBasicInfo = responseReader.readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]) {
              reader
              ->
              ProgramBasicInfo(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  companion object {
    /**
     * name() returns this object, whose name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramPlaylistQuery"
    }

    /**
     * operationId() returns this fixed string, and the request composer uses it to identify the
     * operation.
     */
    const val OPERATION_ID: String =
        "93706e3d739cc634e105671850d5aeb64c684504c7c95d443d030fb9c88b2064"

    /**
     * The document is minified once when the companion loads. The backslash before each $ stops
     * Kotlin string templates, so $viewId and $start reach the server as written. ProgramBasicInfo
     * spreads Aggregation, RoundtableComponent and PageInfo, so all four fragment definitions have
     * to travel in this one document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ProgramPlaylistQuery(\$viewId: ID!, \$start: Core_DateTime!) {\n"
        + "  root: Core_eventPlanningListView(viewId: \$viewId) {\n"
        + "    __typename\n"
        + "    plannings: plannings(cursor: {first: 100}, range: {start: \$start}) {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        ...ProgramBasicInfo\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ProgramBasicInfo on Core_Planning {\n"
        + "  __typename\n"
        + "  id: _id\n"
        + "  title\n"
        + "  beginsAt(format: ISO8601)\n"
        + "  endsAt(format: ISO8601)\n"
        + "  isBookmarked\n"
        + "  htmlDescription\n"
        + "  categories {\n"
        + "    __typename\n"
        + "    value\n"
        + "    color\n"
        + "  }\n"
        + "  configuration {\n"
        + "    __typename\n"
        + "    maxSeats\n"
        + "  }\n"
        + "  attendees {\n"
        + "    __typename\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfo\n"
        + "    }\n"
        + "  }\n"
        + "  placeName: place\n"
        + "  type\n"
        + "  speakerList {\n"
        + "    __typename\n"
        + "    ... on Core_PublicPersonInterface {\n"
        + "      firstName\n"
        + "      lastName\n"
        + "      organization\n"
        + "    }\n"
        + "  }\n"
        + "  evaluation {\n"
        + "    __typename\n"
        + "    grade\n"
        + "    comment\n"
        + "  }\n"
        + "  exhibitorList {\n"
        + "    __typename\n"
        + "    _id\n"
        + "    name\n"
        + "    logoUrl\n"
        + "    event {\n"
        + "      __typename\n"
        + "      id: _id\n"
        + "    }\n"
        + "  }\n"
        + "  event {\n"
        + "    __typename\n"
        + "    id: _id\n"
        + "    configuration {\n"
        + "      __typename\n"
        + "      allowPlanningChange\n"
        + "    }\n"
        + "  }\n"
        + "  groupBy {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  canBookmark\n"
        + "  bannerUrl\n"
        + "  aggregation {\n"
        + "    __typename\n"
        + "    ... Aggregation\n"
        + "  }\n"
        + "  roundtable {\n"
        + "    __typename\n"
        + "    ...RoundtableComponent\n"
        + "  }\n"
        + "  liveStream {\n"
        + "    __typename\n"
        + "    isPublic\n"
        + "  }\n"
        + "  onDemand {\n"
        + "    __typename\n"
        + "    isPublic\n"
        + "  }\n"
        + "  preRecorded {\n"
        + "    __typename\n"
        + "    isPublic\n"
        + "  }\n"
        + "  format\n"
        + "}\n"
        + "fragment Aggregation on Core_Aggregation {\n"
        + "  __typename\n"
        + "  aggregationId\n"
        + "  size\n"
        + "  value {\n"
        + "    __typename\n"
        + "    ... on Core_AggregationDateValue {\n"
        + "      date\n"
        + "    }\n"
        + "    ... on Core_AggregationTextValue {\n"
        + "      text\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment RoundtableComponent on Core_RoundtableComponent {\n"
        + "  __typename\n"
        + "  availableAt\n"
        + "  availableUntil\n"
        + "  canJoin\n"
        + "  audioOnly\n"
        + "  canModerate\n"
        + "  moderatedStage\n"
        + "  videoBackgroundImageUrl\n"
        + "}\n"
        + "fragment PageInfo on Core_PageInfoType {\n"
        + "  __typename\n"
        + "  totalEdges\n"
        + "  nextCursor\n"
        + "  hasNextPage\n"
        + "  hasPreviousPage\n"
        + "}"
    )
  }
}
