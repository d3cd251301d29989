package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.CustomType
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

/**
 * Online people
 */
data class OnlinePeopleQuery(
        val viewId: String,
        val cursor: l<Core_CursorPaginationInput> = l.c.a()
) : q<OnlinePeopleQuery.Data, OnlinePeopleQuery.Data, o.c> {
  /**
   * The variables are rebuilt from viewId and cursor, so this field is kept out of Java
   * serialization of the query object.
   */
  @Transient
  private val variables: o.c = object : o.c() {
    override fun marshaller(): f = object : f {
      override fun marshal(writer: g) {
        writer.f("viewId", CustomType.ID, this@OnlinePeopleQuery.viewId)
        // This check must stay in step with the one in valueMap(). When cursor.b is false, neither
        // method writes a "cursor" entry, so the key is missing rather than present with a null
        // value.
        if (this@OnlinePeopleQuery.cursor.b) {
          writer.e("cursor", this@OnlinePeopleQuery.cursor.a?.marshaller())
        }
      }
    }

    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["viewId"] = this@OnlinePeopleQuery.viewId
      // the cursor is only sent when it was set
      if (this@OnlinePeopleQuery.cursor.b) {
        this["cursor"] = this@OnlinePeopleQuery.cursor.a
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  /**
   * Every call returns the same instance, which was built once for this query.
   */
  override fun variables(): o.c = this@OnlinePeopleQuery.variables

  /**
   * Data is both the response type and the wrapped type, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m<Data> = object : m<Data> {
    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
        Data.invoke(responseReader)
  }

  override fun composeRequestBody(
          autoPersist: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: u
  ): i = h.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Passes autoPersist as false and withQueryDocument as true, and lets the caller choose the
   * scalar adapters.
   */
  fun composeRequestBody(scalarTypeAdapters: u): i =
      composeRequestBody(false, true, scalarTypeAdapters)

  fun composeRequestBody(): i = composeRequestBody(u.d_3)

  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> =
      parse(source, u.d_3)

  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data>
          = net.pelvevik.androidcolocator.c4.q.b(source, this@OnlinePeopleQuery,
          scalarTypeAdapters)

  fun parse(byteString: i): r<Data> = parse(byteString,
      u.d_3)

  fun parse(byteString: i, scalarTypeAdapters: u): r<Data>
          = parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  data class Data(
          val core_eventPeopleListView: Core_eventPeopleListView
  ) : o.b {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        // The field is written under index 0, the same entry invoke reads it from.
        writer.h(RESPONSE_FIELDS[0], this@Data.core_eventPeopleListView.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.h(
              "Core_eventPeopleListView", "Core_eventPeopleListView", mapOf(
              "viewId" to mapOf(
              "kind" to "Variable", "variableName" to "viewId"
          )
          ), false, null
          )
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        return Data(
                core_eventPeopleListView = reader.d<Core_eventPeopleListView>(RESPONSE_FIELDS[0]) { reader ->
                  Core_eventPeopleListView.invoke(reader)
                }!!
        )
      }

      fun Mapper(): m<Data> = object : m<Data> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
            Data.invoke(responseReader)
      }
    }
  }

  data class Core_eventPeopleListView(
      val __typename: String = "Core_EventPeopleListView",
      val onlinePeople: OnlinePeople
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], this@Core_eventPeopleListView.__typename)
        writer.h(RESPONSE_FIELDS[1], this@Core_eventPeopleListView.onlinePeople.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.h(
              "onlinePeople", "onlinePeople", mapOf(
              "cursor" to mapOf(
              "kind" to "Variable", "variableName" to "cursor"
          )
          ), false, null
          )
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_eventPeopleListView {
        return Core_eventPeopleListView(
                __typename = reader.k(RESPONSE_FIELDS[0])!!,

                onlinePeople = reader.d<OnlinePeople>(RESPONSE_FIELDS[1]) { reader ->
                  OnlinePeople.invoke(reader)
                }!!
        )
      }

      fun Mapper(): m<Core_eventPeopleListView> = object : m<Core_eventPeopleListView> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Core_eventPeopleListView =
            Core_eventPeopleListView.invoke(responseReader)
      }
    }
  }

  data class OnlinePeople(
      val __typename: String = "Core_EventPeopleConnection",
      val pageInfo: PageInfo,
      val totalCount: Int,
      val nodes: List<Node>
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], this@OnlinePeople.__typename)
        writer.h(RESPONSE_FIELDS[1], this@OnlinePeople.pageInfo.marshaller())
        writer.g(RESPONSE_FIELDS[2], this@OnlinePeople.totalCount)
        // Each node is written through its own marshaller, in list order.
        writer.i(RESPONSE_FIELDS[3], this@OnlinePeople.nodes) { value, listItemWriter ->
          value?.forEach { node ->
            listItemWriter.c(node.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * marshal and invoke both use these indexes, so reordering the array changes which field
       * each index refers to.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.h("pageInfo", "pageInfo", null, false, null),
          s.g.f("totalCount", "totalCount", null, false, null),
          s.g.g("nodes", "nodes", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): OnlinePeople {
        return OnlinePeople(
                __typename = reader.k(RESPONSE_FIELDS[0])!!,

                pageInfo = reader.d<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                  PageInfo.invoke(reader)
                }!!,

                totalCount = reader.b(RESPONSE_FIELDS[2])!!,

                nodes = reader.c<Node>(RESPONSE_FIELDS[3]) { reader ->
                  reader.d<Node> { reader -> Node.invoke(reader) }
                }!!.map { it!! }
        )
      }

      fun Mapper(): m<OnlinePeople> = object : m<OnlinePeople> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): OnlinePeople =
            OnlinePeople.invoke(responseReader)
      }
    }
  }

  data class PageInfo(
      val __typename: String = "Core_PageInfo",
      val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        // The fragment writes into this same writer, so its fields come out flattened next to
        // __typename. This mirrors how invoke reads them.
        this@PageInfo.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): n = object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.c(this@Fragments.pageInfoBis.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          return Fragments(
                  pageInfoBis = reader.g<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
                    PageInfoBis.invoke(reader)
                  }!!
          )
        }

        fun Mapper(): m<Fragments> = object : m<Fragments> {
          override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read by invoke and written by marshal. Both entries describe the same
       * "__typename" field.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo {
        return PageInfo(
                __typename = reader.k(RESPONSE_FIELDS[0])!!,

                fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): m<PageInfo> = object : m<PageInfo> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): PageInfo =
            PageInfo.invoke(responseReader)
      }
    }
  }

  data class Node(
      val __typename: String = "Core_EventPerson",
      val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], this@Node.__typename)
        this@Node.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): n = object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.c(this@Fragments.basicEventPersonInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          return Fragments(
                  basicEventPersonInfo = reader.g<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
                    BasicEventPersonInfo.invoke(reader)
                  }!!
          )
        }

        fun Mapper(): m<Fragments> = object : m<Fragments> {
          override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node {
        return Node(
                __typename = reader.k(RESPONSE_FIELDS[0])!!,

                fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): m<Node> = object : m<Node> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Node =
            Node.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ef4e7b50f8342636e4a04b941c5f0bedb84b72662d820c87e502de64d29543b4"

    /**
     * In a Kotlin raw string, "${'$'}" produces a literal dollar sign, because a bare "$" would
     * start a string template. trimMargin() removes everything up to and including each leading
     * "|". Every fragment spread in the query needs its definition included in this document, and
     * the fields here must match what the invoke functions read.
     */
    val QUERY_DOCUMENT: String = k.a(
      """
      |query OnlinePeopleQuery(${'$'}viewId: ID!, ${'$'}cursor: Core_CursorPaginationInput) {
      |  Core_eventPeopleListView(viewId: ${'$'}viewId) {
      |    __typename
      |    onlinePeople(cursor: ${'$'}cursor) {
      |      __typename
      |      pageInfo {
      |        __typename
      |        ...PageInfoBis
      |      }
      |      totalCount
      |      nodes {
      |        __typename
      |        ...BasicEventPersonInfo
      |      }
      |    }
      |  }
      |}
      |fragment PageInfoBis on Core_PageInfo {
      |  __typename
      |  startCursor
      |  endCursor
      |  hasNextPage
      |  hasPreviousPage
      |}
      |fragment BasicEventPersonInfo on Core_EventPerson {
      |  __typename
      |  id
      |  userId
      |  firstName
      |  lastName
      |  jobTitle
      |  organization
      |  event {
      |    __typename
      |    ...EventBasicInfo
      |  }
      |  photoUrl
      |  userInfo {
      |    __typename
      |    ...UserInfo
      |  }
      |  type {
      |    __typename
      |    value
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
      |fragment UserInfo on Core_UserInfo {
      |  __typename
      |  hasReceivedRequest
      |  hasSentRequest
      |  isConnected
      |  isSelf
      |  isUser
      |  presenceStatus
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "OnlinePeopleQuery"
    }
  }
}
