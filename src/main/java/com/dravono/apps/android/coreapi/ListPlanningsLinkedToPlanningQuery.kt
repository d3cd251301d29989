/*
 * Defines a GraphQL query that fetches the plannings linked to one planning, optionally paged by a
 * cursor, and maps the JSON reply into nested data classes. On the way out, variables() supplies
 * planningId and, only when defined, cursor, and composeRequestBody hands the query with
 * QUERY_DOCUMENT and OPERATION_ID to OperationRequestBodyComposer. On the way back, every parse
 * overload ends in SimpleOperationResponseParser, which walks Data.invoke, then Plannings.invoke,
 * then Node and PageInfo, whose Fragments read the ProgramBasicInfo and PageInfoBis fragments.
 * Each marshaller() writes the same tree back, and each reader and writer indexes its type's
 * RESPONSE_FIELDS array by position.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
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
import okio.ByteString

/**
 * Equality and hashing come from planningId and cursor only. cursor defaults to Input.absent(),
 * which leaves the cursor variable out of the request entirely.
 */
data class ListPlanningsLinkedToPlanningQuery(
        val planningId: String,
        val cursor: Input<Core_CursorPaginationInput> = Input.absent()
) : Query<ListPlanningsLinkedToPlanningQuery.Data, ListPlanningsLinkedToPlanningQuery.Data, Operation.Variables> {
  /**
   * The composer uses this constant to identify the operation when auto-persisting is requested.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * This is the minified query text, sent whenever withQueryDocument is true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Sends the full query text with no auto-persisting, using the default ScalarTypeAdapters.DEFAULT adapters, like the
   * other overloads that omit scalarTypeAdapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same defaults as the no-argument overload, with auto-persisting off and the document included,
   * but with the caller's scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString  = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString  = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every parse overload funnels into the BufferedSource version that takes adapters, falling back
   * to ScalarTypeAdapters.DEFAULT when none are given.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Returns the one variables object built when this query was constructed.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser starts at the root Data mapper, and each nested type reads its own sub-object from
   * there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The raw and wrapped data types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Lists only the constructor values and leaves out the private variables object.
   */
  override fun toString(): String {
    return "ListPlanningsLinkedToPlanningQuery(planningId=$planningId, cursor=$cursor)"
  }


  /**
   * Holds one page of linked plannings: the nodes on this page, the server's totalCount, and the
   * paging info for fetching more.
   */
  data class Plannings(
    val __typename: String = "Core_PlanningsConnection",
    val nodes: kotlin.collections.List<Node>,
    val totalCount: Int,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes fields in the same order and at the same indexes as the RESPONSE_FIELDS array below,
     * so both must change together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node writes itself through its own marshaller. The safe call skips writing items when
      // the list is null.
      writer.writeList(RESPONSE_FIELDS[1], nodes) {
        value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }

      writer.writeInt(RESPONSE_FIELDS[2], totalCount)
      writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }

    companion object {
      /**
       * All four fields are declared non-optional, which matches the !! checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * A missing field fails with NullPointerException through !!, and so does a null element
       * inside nodes, via map { it!! }. An empty list is accepted: nodes [] with totalCount 0
       * yields Plannings(nodes = emptyList(), totalCount = 0, ...).
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Plannings = reader.run {
        return Plannings(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject { reader -> Node.invoke(reader
            ) }
          }!!.map { it!! },
          totalCount = readInt(RESPONSE_FIELDS[2])!!,
          pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader -> PageInfo.invoke(reader
          ) }!!
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need that interface.
       */
      fun Mapper(): ResponseFieldMapper<Plannings> = ResponseFieldMapper { reader ->
        Plannings.invoke(reader)
      }
    }
  }

  /**
   * Represents one linked planning. Apart from __typename, all of its data is carried in the
   * ProgramBasicInfo fragment.
   */
  data class Node(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer, so its fields sit beside __typename in one object
     * rather than nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * After reading __typename, the same reader is handed to Fragments.invoke, so the fragment's
       * fields are taken from this same JSON object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node = reader.run {
        return Node(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node.invoke(reader)
      }
    }

    /**
     * Holds the fragments spread into a node; here that is only ProgramBasicInfo.
     */
    data class Fragments(
      val programBasicInfo: ProgramBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(programBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on the __typename field. A null result from it fails here with
         * NullPointerException.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          return Fragments(
            programBasicInfo = readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]) { reader -> ProgramBasicInfo.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * The name PageInfo refers to this selection, which is filled from the PageInfoBis fragment on
   * Core_PageInfo. The PageInfo fragment in the query text is a different one, used for attendees
   * inside ProgramBasicInfo.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then reads the PageInfoBis fragment from the same object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo = reader.run {
        return PageInfo(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo.invoke(reader)
      }
    }

    /**
     * Holds the single PageInfoBis fragment that carries the start and end cursors and the
     * next-page and previous-page flags.
     */
    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageInfoBis.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As with node fragments, a null PageInfoBis result from readFragment throws.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          return Fragments(
            pageInfoBis = readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader -> PageInfoBis.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * The root of the response, holding only the aliased plannings field.
   */
  data class Data(
    val plannings: Plannings
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], plannings.marshaller())
    }

    companion object {
      /**
       * The response key plannings aliases the server field Core_listPlanningsLinkedToPlanning.
       * Its arguments map says that cursor and planningId are taken from the query variables of
       * the same names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("plannings", "Core_listPlanningsLinkedToPlanning", mapOf(Pair("cursor", mapOf(Pair("kind", "Variable"), Pair("variableName", "cursor"))), Pair("planningId", mapOf(Pair("kind", "Variable"), Pair("variableName", "planningId")))), false, null)
      )

      /**
       * The plannings object is required; a null value stops parsing with NullPointerException.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        return Data(
          plannings = readObject<Plannings>(RESPONSE_FIELDS[0]) { reader -> Plannings.invoke(reader
          ) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps insertion order, so planningId always comes before an optional cursor.
    override fun valueMap(): kotlin.collections.Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["planningId"] = planningId
      // the cursor is only sent when it was set
      if (cursor.defined) {
        this["cursor"] = cursor.value
      }
    }

    // planningId is written through the CustomType.ID scalar adapter. A cursor that is defined but
    // null reaches writeObject as null, whereas Input.absent() writes nothing at all.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("planningId", CustomType.ID, planningId)
        if (cursor.defined) {
          writer.writeObject("cursor", cursor.value?.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * The constant returned by operationId(); it must stay paired with the query text below.
     */
    const val OPERATION_ID: String =
        "7cbb90da9262ac2b19f33f344f1e66acc2f7a8343355b5893db5529a050979ab"

    /**
     * trimMargin strips the leading bars, ${'$'} yields a literal $ for the GraphQL variables, and
     * the minifier compacts the text once, when the class is loaded. All fragments reached from
     * the query, including the nested Aggregation, RoundtableComponent and PageInfo, are defined
     * here so the document is self-contained.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ListPlanningsLinkedToPlanningQuery(${'$'}planningId: ID!, ${'$'}cursor: Core_CursorPaginationInput) {
        |  plannings: Core_listPlanningsLinkedToPlanning(cursor: ${'$'}cursor, planningId: ${'$'}planningId) {
        |    __typename
        |    nodes {
        |      __typename
        |      ... ProgramBasicInfo
        |    }
        |    totalCount
        |    pageInfo {
        |      __typename
        |      ... PageInfoBis
        |    }
        |  }
        |}
        |fragment ProgramBasicInfo on Core_Planning {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  isBookmarked
        |  htmlDescription
        |  categories {
        |    __typename
        |    value
        |    color
        |  }
        |  configuration {
        |    __typename
        |    maxSeats
        |  }
        |  attendees {
        |    __typename
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
        |  }
        |  placeName: place
        |  type
        |  speakerList {
        |    __typename
        |    ... on Core_PublicPersonInterface {
        |      firstName
        |      lastName
        |      organization
        |    }
        |  }
        |  evaluation {
        |    __typename
        |    grade
        |    comment
        |  }
        |  exhibitorList {
        |    __typename
        |    _id
        |    name
        |    logoUrl
        |    event {
        |      __typename
        |      id: _id
        |    }
        |  }
        |  event {
        |    __typename
        |    id: _id
        |    configuration {
        |      __typename
        |      allowPlanningChange
        |    }
        |  }
        |  groupBy {
        |    __typename
        |    name
        |  }
        |  canBookmark
        |  bannerUrl
        |  aggregation {
        |    __typename
        |    ... Aggregation
        |  }
        |  roundtable {
        |    __typename
        |    ...RoundtableComponent
        |  }
        |  liveStream {
        |    __typename
        |    isPublic
        |  }
        |  onDemand {
        |    __typename
        |    isPublic
        |  }
        |  preRecorded {
        |    __typename
        |    isPublic
        |  }
        |  format
        |}
        |fragment Aggregation on Core_Aggregation {
        |  __typename
        |  aggregationId
        |  size
        |  value {
        |    __typename
        |    ... on Core_AggregationDateValue {
        |      date
        |    }
        |    ... on Core_AggregationTextValue {
        |      text
        |    }
        |  }
        |}
        |fragment RoundtableComponent on Core_RoundtableComponent {
        |  __typename
        |  availableAt
        |  availableUntil
        |  canJoin
        |  audioOnly
        |  canModerate
        |  moderatedStage
        |  videoBackgroundImageUrl
        |}
        |fragment PageInfo on Core_PageInfoType {
        |  __typename
        |  totalEdges
        |  nextCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        |fragment PageInfoBis on Core_PageInfo {
        |  __typename
        |  startCursor
        |  endCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        """.trimMargin()
    )

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ListPlanningsLinkedToPlanningQuery"
    }
  }
}
