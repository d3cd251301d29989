package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.type.Core_EventFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventSortInput
import java.io.IOException
import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.i

data class EventsQuery(
  val search: l<String> = l.c.a(),
  val first: Int,
  val after: l<String> = l.c.a(),
  val sort: l<List<Core_EventSortInput>> = l.c.a(),
  val filters: l<List<Core_EventFilterInput>> = l.c.a()
) : q<EventsQuery.Data, EventsQuery.Data, o.c> {
  /**
   * The backing field is marked transient, so Java serialization skips this object, which only
   * holds closures over the constructor values.
   */
  @Transient
  private val variables: o.c = object : o.c {
    override fun marshaller(): f = f { writer ->
      if (search.b) {
        writer.g("search", search.a)
      }
      // Always written, with no flag check, because the query document declares $first as Int! and
      // the server rejects a request that omits it.
      writer.a("first", first)
      if (after.b) {
        writer.g("after", after.a)
      }
      if (sort.b) {
        // If sort.b is set but sort.a is null, let yields null and an explicit null is written for
        // sort.
        writer.b("sort", sort.a?.let {
          g.c { listItemWriter ->
          it.forEach { listItemWriter.c(it.marshaller()) }
          }
        })
      }
      if (filters.b) {
        writer.b("filters", filters.a?.let {
          g.c { listItemWriter ->
          it.forEach { listItemWriter.c(it.marshaller()) }
          }
        })
      }
    }

    // Must stay in step with marshaller: same keys, same flag checks. Both sets of keys must match
    // the variable names in QUERY_DOCUMENT and the argument map in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        if (search.b) {
          put("search", search.a)
        }
        put("first", first)
        if (after.b) {
          put("after", after.a)
        }
        if (sort.b) {
          put("sort", sort.a)
        }
        if (filters.b) {
          put("filters", filters.a)
        }
      }
    }
  }

  /**
   * Defaults to autoPersist false and includeDocument true, so the full query text is sent.
   */
  fun composeRequestBody(): i = composeRequestBody(false, true, u.d_3)

  fun composeRequestBody(scalarTypeAdapters: u): i = composeRequestBody(false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersist: Boolean,
    includeDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, autoPersist, includeDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  /**
   * Data serves as both the parsed type and the returned type, so it is passed through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = m { responseReader -> Data(responseReader) }

  data class Core_events(
    val __typename: String = "Core_EdgeListEvent",
    val nodes: List<Node?>?,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.i(RESPONSE_FIELDS[1], nodes) { `value`, listItemWriter ->
        `value`?.forEach { listItemWriter.c(it?.marshaller()) }
      }
      writer.h(RESPONSE_FIELDS[2], pageInfo?.marshaller())
    }
    companion object {
      /**
       * Order matters: the marshaller and invoke address these entries by index 0, 1 and 2. The
       * false flag on __typename matches the !! read; nodes and pageInfo carry true and are
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename", "__typename",
          null, false, null), s.g.g("nodes", "nodes", null, true, null),
          s.g.h("pageInfo", "pageInfo", null, true, null))

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_events =
          reader.run {
        // Throws NullPointerException if the response has no __typename.
        val __typename = k(RESPONSE_FIELDS[0])!!
        val nodes =
            c(RESPONSE_FIELDS[1]) { reader -> reader.d { reader -> Node(reader) } }

        val pageInfo =
            d(RESPONSE_FIELDS[2]) { reader -> PageInfo(reader) }

        Core_events(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): m<Core_events> = m { responseReader ->
        Core_events(responseReader)
      }
    }
  }

  data class Node(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into this same writer, so the node is written as one flat object.
      fragments.marshaller().marshal(writer)
    }
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(eventBasicInfo.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.e("__typename",
            "__typename", null))

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments =
            reader.run {
          // The !! makes a missing EventBasicInfo result fail the whole parse instead of yielding
          // a node with no fragment.
          val eventBasicInfo = g(RESPONSE_FIELDS[0]) { reader -> EventBasicInfo(reader) }!!
          Fragments(eventBasicInfo =
              eventBasicInfo)
        }

        fun Mapper(): m<Fragments> = m { responseReader ->
          Fragments(responseReader)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename", "__typename",
          null, false, null), s.g.i("__typename", "__typename", null, false, null))

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node = reader.run {
        val __typename = k(RESPONSE_FIELDS[0])!!
        // Built from the same reader, so the fragment's fields are read from the same response
        // object as this node's __typename, not from a nested one.
        val fragments = Fragments(this)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): m<Node> = m { responseReader ->
        Node(responseReader)
      }
    }
  }

  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    data class Fragments(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(pageInfo.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.e("__typename",
            "__typename", null))

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments =
            reader.run {
          val pageInfo = g(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader) }!!
          Fragments(pageInfo = pageInfo)
        }

        fun Mapper(): m<Fragments> = m { responseReader ->
          Fragments(responseReader)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename", "__typename",
          null, false, null), s.g.i("__typename", "__typename", null, false, null))

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo = reader.run {
        val __typename = k(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(this)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): m<PageInfo> = m { responseReader ->
        PageInfo(responseReader)
      }
    }
  }

  data class Data(
    val core_events: Core_events?
  ) : o.b {
    override fun marshaller(): n = n { writer ->
      writer.h(RESPONSE_FIELDS[0], core_events?.marshaller())
    }
    companion object {
      /**
       * Binds each Core_events argument to the variable of the same name. Renaming a variable
       * means changing it here, in marshaller, in valueMap and in QUERY_DOCUMENT together.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.h("Core_events",
          "Core_events", mapOf<String, Any>("search" to mapOf<String, Any>("kind" to
          "Variable", "variableName" to "search"), "first" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "first"), "after" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "after"), "sort" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "sort"), "filters" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "filters")), true, null))

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
        val core_events = d(RESPONSE_FIELDS[0]) { reader -> Core_events(reader) }
        Data(core_events = core_events)
      }

      fun Mapper(): m<Data> = m { responseReader ->
        Data(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "675aafc12a2f92f0f5defe46db8e49b99342bf57303b1c6746b39d4d5b406bab"

    /**
     * trimMargin drops everything up to and including each leading '|'. ${'$'} puts a literal $
     * into the raw string for each GraphQL variable.
     */
    val QUERY_DOCUMENT: String = k.a(
        """
        |query EventsQuery(${'$'}search: String, ${'$'}first: Int!, ${'$'}after: String, ${'$'}sort: [Core_EventSortInput!], ${'$'}filters: [Core_EventFilterInput!]) {
        |  Core_events(search: ${'$'}search, first: ${'$'}first, after: ${'$'}after, sort: ${'$'}sort, filters: ${'$'}filters) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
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
        |fragment PageInfo on Core_PageInfoType {
        |  __typename
        |  totalEdges
        |  nextCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "EventsQuery"
    }
  }
}
