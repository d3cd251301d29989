package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.ck.t
import net.pelvevik.androidcolocator.dk.b0
import net.pelvevik.androidcolocator.em.i

data class ListPlanningsLinkedToPlanningQuery(
        val planningId: String,
        val cursor: l<Core_CursorPaginationInput> = l.c.a()
) : q<ListPlanningsLinkedToPlanningQuery.Data, ListPlanningsLinkedToPlanningQuery.Data, o.c> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  /**
   * Sends the full query text with no auto-persisting, using the default u.d_3 adapters, like the
   * other overloads that omit scalarTypeAdapters.
   */
  fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

  fun composeRequestBody(scalarTypeAdapters: u): i  = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i  = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString,
      u.d_3)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = Data.Mapper()

  /**
   * Data is both the parsed type and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String {
    return "ListPlanningsLinkedToPlanningQuery(planningId=$planningId, cursor=$cursor)"
  }


  /**
   * The __typename defaults only apply when the class is built in code. Parsing always takes the
   * value from the response.
   */
  data class Plannings(
    val __typename: String = "Core_PlanningsConnection",
    val nodes: kotlin.collections.List<Node>,
    val totalCount: Int,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.i(RESPONSE_FIELDS[1], nodes) {
        // A null list writes no items. Each node writes its own __typename and fragment fields.
        value, listItemWriter -> value?.forEach { listItemWriter.c(it.marshaller()) }
      }

      writer.g(RESPONSE_FIELDS[2], totalCount)
      writer.h(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.g("nodes", "nodes", null, false, null),
        s.g.f("totalCount", "totalCount", null, false, null),
        s.g.h("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Every field is required, so a missing value throws NullPointerException instead of
       * producing a partial object. A null entry inside "nodes" also throws, while an empty list
       * parses to an empty list.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Plannings = reader.run {
        return Plannings(
          __typename = k(RESPONSE_FIELDS[0])!!,
          nodes = c<Node>(RESPONSE_FIELDS[1]) { reader ->
            reader.d { reader -> Node.invoke(reader
            ) }
          }!!.map { it!! },
          totalCount = b(RESPONSE_FIELDS[2])!!,
          pageInfo = d<PageInfo>(RESPONSE_FIELDS[3]) { reader -> PageInfo.invoke(reader
          ) }!!
        )
      }

      fun Mapper(): m<Plannings> = m { reader ->
        Plannings.invoke(reader)
      }
    }
  }

  data class Node(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the node's own writer, not nested, mirroring how
      // Fragments.invoke reads them from the node's reader.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node = reader.run {
        return Node(
          __typename = k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): m<Node> = m { reader ->
        Node.invoke(reader)
      }
    }

    data class Fragments(
      val programBasicInfo: ProgramBasicInfo
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(programBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the same reader as the node, because the fragment's fields sit
         * on the node object itself, not under a nested key. A null result throws, which fails the
         * whole parse.
         */
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = reader.run {
          return Fragments(
            programBasicInfo = g<ProgramBasicInfo>(RESPONSE_FIELDS[0]) { reader -> ProgramBasicInfo.invoke(reader)
            }!!
          )
        }

        fun Mapper(): m<Fragments> = m { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // As with Node, the PageInfoBis fields are written flat into this object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo = reader.run {
        return PageInfo(
          __typename = k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): m<PageInfo> = m { reader ->
        PageInfo.invoke(reader)
      }
    }

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(pageInfoBis.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", null)
        )

        /**
         * Same flat read as Node.Fragments, so PageInfoBis fields come from the pageInfo object
         * itself.
         */
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = reader.run {
          return Fragments(
            pageInfoBis = g<PageInfoBis>(RESPONSE_FIELDS[0]) { reader -> PageInfoBis.invoke(reader)
            }!!
          )
        }

        fun Mapper(): m<Fragments> = m { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  data class Data(
    val plannings: Plannings
  ) : o.b {
    override fun marshaller(): n = n { writer ->
      writer.h(RESPONSE_FIELDS[0], plannings.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.h("plannings", "Core_listPlanningsLinkedToPlanning", b0.h(t.a("cursor", b0.h(t.a("kind", "Variable"), t.a("variableName", "cursor"))), t.a("planningId", b0.h(t.a("kind", "Variable"), t.a("variableName", "planningId")))), false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
        return Data(
          plannings = d<Plannings>(RESPONSE_FIELDS[0]) { reader -> Plannings.invoke(reader
          ) }!!
        )
      }

      fun Mapper(): m<Data> = m { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * Kept out of Java serialization. The values are derived from planningId and cursor.
   */
  @Transient
  private val variables: o.c = object : o.c() {
    // LinkedHashMap keeps insertion order, so "planningId" always comes before the optional
    // "cursor".
    override fun valueMap(): kotlin.collections.Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["planningId"] = planningId
      // the cursor is only sent when it was set
      if (cursor.b) {
        this["cursor"] = cursor.a
      }
    }

    override fun marshaller(): f {
      return f { writer ->
        writer.f("planningId", CustomType.ID, planningId)
        if (cursor.b) {
          writer.e("cursor", cursor.a?.marshaller())
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "7cbb90da9262ac2b19f33f344f1e66acc2f7a8343355b5893db5529a050979ab"

    /**
     * The server gets this single text, so every fragment that is spread here must be defined in
     * it, including those pulled in indirectly (PageInfo, Aggregation, RoundtableComponent).
     * trimMargin removes the leading "|" from each line.
     */
    val QUERY_DOCUMENT: String = k.a(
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

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "ListPlanningsLinkedToPlanningQuery"
    }
  }
}
