/*
 * Defines a GraphQL query that fetches one exhibitor's plannings a page at a time, with an
 * optional page size, a continuation cursor and a list of formats to filter by. The outer class
 * holds the variables and serializes them into a request body. It passes responses to Apollo's
 * parser, which builds the nested Data tree through each class's companion invoke. Reading goes
 * from Data to Core_exhibitorPlannings, then to Node and PageInfo, then to their Fragments, where
 * the shared fragment classes ProgramBasicInfo and PageInfo read fields from the same object. Each
 * level also has a marshaller that writes the tree back using the same response field tables.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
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
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Only exhibitorId is required. The other three default to Input.absent(), so a caller who leaves
 * them out sends no key for them, in either the value map or the marshalled variables.
 */
data class ExhibitorProgramQuery(
  val exhibitorId: String,
  val limit: Input<Int> = Input.absent(),
  val after: Input<String> = Input.absent(),
  val formats: Input<List<Core_PlanningFormatEnum>> = Input.absent()
) : Query<ExhibitorProgramQuery.Data, ExhibitorProgramQuery.Data,
    Operation.Variables> {
  /**
   * operationId, queryDocument and name return companion constants, so every instance gives the
   * same values whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns its argument unchanged because both Query type parameters are Data, so there is
   * nothing to wrap.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Builds Data through its companion invoke, the same as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
  }

  /**
   * The three other parse overloads all end here, passing this operation and the adapters to
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer, which is a BufferedSource, and hands it to the overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, ScalarTypeAdapters.DEFAULT is used, so only the default scalar
   * mappings apply.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Matched by position against the overload below, false turns off automatic persisted queries
   * and true puts the full query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Builds the same body as the single-argument overload, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. exhibitorId is always put in; each optional input is put in
    // only when defined, and a defined Input holding null still puts null under its key. For
    // example, ExhibitorProgramQuery("42", limit = Input.fromNullable(10)) gives {exhibitorId=42,
    // limit=10}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["exhibitorId"] = exhibitorId
      if (limit.defined) {
        this["limit"] = limit.value
      }
      if (after.defined) {
        this["after"] = after.value
      }
      if (formats.defined) {
        this["formats"] = formats.value
      }
    }

    // Writes the same keys under the same conditions as valueMap. exhibitorId goes through the ID
    // custom scalar rather than being written as a plain string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
          writer.writeCustom("exhibitorId", CustomType.ID, exhibitorId)
          if (limit.defined) {
            writer.writeInt("limit", limit.value)
          }
          if (after.defined) {
            writer.writeString("after", after.value)
          }
          if (formats.defined) {
            // If formats is defined but null, writeList gets null. Otherwise each enum is written
            // by its rawValue, in list order.
            writer.writeList("formats", formats.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter ->
                value.forEach { value ->
                  listItemWriter.writeString(value.rawValue)
                }
              }
            })
          }
    }
  }

  /**
   * Root of the result tree. core_exhibitorPlannings is null when the server returns that field as
   * null.
   */
  @Suppress("SpellCheckingInspection")
  data class Data(
    val core_exhibitorPlannings: Core_exhibitorPlannings?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], core_exhibitorPlannings?.marshaller())
    }

    companion object {
      /**
       * The argument map binds GraphQL arguments to variables by name: _exhibitorId to
       * exhibitorId, first to limit, after to after, and filters to a one-element list whose
       * object holds formats. It mirrors the query document, so the two must change together. The
       * true marks the field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("Core_exhibitorPlannings", "Core_exhibitorPlannings", mapOf<String,
              Any>("_exhibitorId" to mapOf<String, Any>("kind" to "Variable", "variableName"
              to "exhibitorId"), "first" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "limit"), "after" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "after"), "filters" to listOf(mapOf<String, Any>("formats" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "formats")))), true,
              null)
      )

      /**
       * readObject gives null for a null field; otherwise it hands a reader for that object to
       * Core_exhibitorPlannings.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val core_exhibitorPlannings = readObject<Core_exhibitorPlannings>(RESPONSE_FIELDS[0]) {
              Core_exhibitorPlannings(it)
        }
        Data(
            core_exhibitorPlannings = core_exhibitorPlannings
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            Data(it)
      }
    }
  }

      /**
       * One page of plannings together with its paging info. Both the list and its items may be
       * null.
       */
      @Suppress("SpellCheckingInspection")
    data class Core_exhibitorPlannings(
      val __typename: String = "Core_EdgeListPlanning",
      val nodes: List<Node?>?,
      val pageInfo: PageInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null nodes list goes to writeList as null, and a null item inside the list is
            // written as a null object.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                  value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("nodes", "nodes", null, true, null),
            ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Core_exhibitorPlannings = reader.run {
          // The !! throws NullPointerException if the response lacks __typename, which is declared
          // non-null above.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Each list item is read as an object into a Node. Items may come back null, which is
          // why the type is List<Node?>.
          val nodes = readList<Node>(RESPONSE_FIELDS[1]) {
            it.readObject<Node> {
                  Node(it)
            }
          }
          val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) {
                PageInfo(it)
          }
          Core_exhibitorPlannings(
              __typename = __typename,
              nodes = nodes,
              pageInfo = pageInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Core_exhibitorPlannings> =
            ResponseFieldMapper {
          Core_exhibitorPlannings(it)
        }
      }
    }

      /**
       * One planning. Its data lives entirely in the ProgramBasicInfo fragment held by fragments.
       */
      @Suppress("SpellCheckingInspection")
    data class Node(
      val __typename: String = "Core_Planning",
      val fragments: Fragments
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written into the same writer as __typename, not under a
            // nested key, because the fragment is spread into this object.
            fragments.marshaller().marshal(writer)
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): Node = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The same reader is passed on, so the fragment reads its fields from this node's own
          // object.
          val fragments = Fragments(reader)
          Node(
              __typename = __typename,
              fragments = fragments
          )
        }

        fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
          Node(it)
        }
      }

      /**
       * Holds the non-null ProgramBasicInfo view of a node.
       */
      data class Fragments(
        val programBasicInfo: ProgramBasicInfo
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeFragment(programBasicInfo.marshaller())

        }

        companion object {
          private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            // The !! turns a missing fragment into a NullPointerException, so every non-null node
            // must parse as ProgramBasicInfo.
            val programBasicInfo = reader.readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]) {
                  ProgramBasicInfo(it)
            }!!
            Fragments(
                programBasicInfo = programBasicInfo
            )
          }

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments(it)
          }
        }
      }
    }

      /**
       * Paging data for the planning list. Its fields come from the shared PageInfo fragment, read
       * from the same object.
       */
      @Suppress("SpellCheckingInspection")
    data class PageInfo(
      val __typename: String = "Core_PageInfoType",
      val fragments: Fragments
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments(reader)
          PageInfo(
              __typename = __typename,
              fragments = fragments
          )
        }

        fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
          PageInfo(it)
        }
      }

      /**
       * Holds the fragment class from the fragment package, which is written by its full name
       * throughout.
       */
      data class Fragments(
        val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeFragment(pageInfo.marshaller())

        }

        companion object {
          private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            // The full name is needed because inside this class the simple name PageInfo refers to
            // the enclosing nested class, not the fragment.
            val pageInfo =
                reader.readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) {
                  com.dravono.apps.android.coreapi.fragment.PageInfo(it)
            }!!
            Fragments(
                pageInfo = pageInfo
            )
          }

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments(it)
          }
        }
      }
    }

  companion object {
    const val OPERATION_ID: String =
        "28141b842b5259b8991f426b121301993570010427a7b552044264c63a5e1efb"

    /**
     * Each ${'$'} yields a literal dollar sign, since a bare one in a raw string would start a
     * template. trimMargin strips everything up to each |, and the minifier then compacts the
     * text. The document also defines Aggregation and RoundtableComponent, which are spread only
     * inside ProgramBasicInfo, because GraphQL requires every fragment that is used to be defined
     * in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
  |query ExhibitorProgramQuery(${'$'}exhibitorId: ID!, ${'$'}limit: Int, ${'$'}after: String, ${'$'}formats: [Core_PlanningFormatEnum!]) {
  |  Core_exhibitorPlannings(_exhibitorId: ${'$'}exhibitorId, first: ${'$'}limit, after: ${'$'}after, filters: [{formats: ${'$'}formats}]) {
  |    __typename
  |    nodes {
  |      __typename
  |      ...ProgramBasicInfo
  |    }
  |    pageInfo {
  |      __typename
  |      ...PageInfo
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
  """.trimMargin())

    /**
     * Returns the same name that the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExhibitorProgramQuery"
    }
  }
}
