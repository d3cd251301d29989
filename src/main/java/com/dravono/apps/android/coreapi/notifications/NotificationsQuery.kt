/*
 * Fetches one page of an activity feed, the pending connection and meeting requests, and three
 * unseen counts in a single GraphQL request through the Apollo runtime. NotificationsQuery holds
 * the only variable, an optional pagination cursor, and supplies the query text, name and id that
 * OperationRequestBodyComposer turns into a request body. A response goes through parse into
 * SimpleOperationResponseParser, which calls responseFieldMapper; Data.invoke then reads the six
 * root objects, and each nested type's invoke reads its own fields from the reader it is given.
 * Every type keeps a private RESPONSE_FIELDS array whose indexes its invoke and its marshaller
 * share, so reading and writing must use the same positions. Nullable fragment holders are filled
 * only when a node's __typename matches that fragment's type condition.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.Activity
import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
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
import java.io.IOException

/**
 * Carries one optional input, cursor, and only the activities field consumes it; the two request
 * lists in the document use a literal page size instead. The three generic arguments make Data
 * both the parsed result and the wrapped result, which is why wrapData can pass its argument
 * straight through.
 */
data class NotificationsQuery(
  val cursor: Input<Core_CursorPaginationInput> = Input.absent()
) : Query<NotificationsQuery.Data, NotificationsQuery.Data, Operation.Variables> {
  // Only a defined cursor is sent as a variable
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables(){
    // Builds a fresh map on every call. With the default Input.absent() the map is empty, so the
    // request leaves the cursor argument of activities unset.
    override fun valueMap(): Map<String, Any?> {
      val result__ = mutableMapOf<String, Any?>()
      // Example: cursor = Input.absent() gives {}, while a defined input gives {cursor=value}; a
      // defined input holding null still adds the key with a null value, which is not the same as
      // leaving the key out.
      if (cursor.defined) {
        result__["cursor"] = cursor.value
      }
      return result__
    }

    // Describes the same single variable as valueMap, but for the JSON writer; a change to one of
    // the two needs the same change to the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@NotificationsQuery.cursor.defined) {
        // A defined cursor whose value is null passes null here instead of an object marshaller,
        // so the key is still written but carries no object.
        writer.writeObject("cursor", this@NotificationsQuery.cursor.value?.marshaller())
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID from the companion for every instance, whatever the cursor
   * holds.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document built once in the companion, including every fragment definition the
   * selections spread.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the shape callers receive, so nothing is unwrapped or transformed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same object on every call; it holds no copy of the cursor and reads this query's
   * cursor each time valueMap or marshaller runs.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The name sent with the request; it matches the operation name written in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Default body: the full query text is included, automatic persisted queries are off, and the
   * built-in scalar adapters are used.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Same as the default body, but custom scalar values in the variables go through the adapters
   * the caller supplies.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Gives the caller control of both flags that the other two overloads fix to false and true.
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
   * Parses with the default scalar adapters by delegating to the two-argument source overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. The parser reads the JSON body from source and builds Data
   * through responseFieldMapper, and read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Convenience overload for a body already held in memory; it uses the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Writes the bytes into a new okio Buffer, which is a BufferedSource, so the source-based parser
   * can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The mapper the parser uses to turn the data object into Data; it has the same effect as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    NotificationsQuery.Data(it)
  }

  /**
   * Root result holding six aliased selections: two come from the Core_activities field and four
   * from the Core_requests field, each with different arguments. All six are non-null, so a
   * response that lacks any of them fails while it is being read.
   */
  data class Data(
    val activities: Activities,
    val activityUnseenCount: ActivityUnseenCount,
    val connectionRequests: ConnectionRequests,
    val connectionRequestUnseenCount: ConnectionRequestUnseenCount,
    val meetingRequests: MeetingRequests,
    val meetingRequestsUnseenCount: MeetingRequestsUnseenCount
  ) : Operation.Data {
    /**
     * Writes the six objects in RESPONSE_FIELDS order; index i here must name the same selection
     * as index i in invoke.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], activities.marshaller())
      it.writeObject(RESPONSE_FIELDS[1], activityUnseenCount.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], connectionRequests.marshaller())
      it.writeObject(RESPONSE_FIELDS[3], connectionRequestUnseenCount.marshaller())
      it.writeObject(RESPONSE_FIELDS[4], meetingRequests.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], meetingRequestsUnseenCount.marshaller())
    }

    companion object {
      /**
       * Describes each root selection by response alias, schema field, arguments, a non-optional
       * flag, and no conditions. The argument maps copy the literals written in QUERY_DOCUMENT,
       * kept as strings such as "25" and "false". Only activities refers to a variable: its cursor
       * entry names the variable cursor, so that value is taken from the variables at runtime. If
       * the arguments in the document change, these maps must change with them.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject(
          "activities", "Core_activities", mapOf<String, Any?>(
          "cursor" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "cursor"
          ),
          "filters" to listOf<Any?>(

          )
      ), false, null), ResponseField.forObject(
          "activityUnseenCount", "Core_activities", mapOf<String, Any?>(
          "filters" to listOf<Any?>(
              mapOf<String, Any?>(
                  "isSeen" to "false"
              )
          )
      ), false, null), ResponseField.forObject(
          "connectionRequests", "Core_requests", mapOf<String, Any?>(
          "cursor" to mapOf<String, Any?>(
              "first" to "25"
          ),
          "filters" to listOf<Any?>(
              mapOf<String, Any?>(
                  "shouldRequestStatusIn" to listOf<Any?>(
                      "PENDING"
                  ),
                  "shouldRequestTypeIn" to listOf<Any?>(
                      "CONNECTION_REQUEST"
                  )
              )
          )
      ), false, null), ResponseField.forObject(
          "connectionRequestUnseenCount", "Core_requests", mapOf<String, Any?>(
          "filters" to listOf<Any?>(
              mapOf<String, Any?>(
                  "shouldRequestTypeIn" to listOf<Any?>(
                      "CONNECTION_REQUEST"
                  ),
                  "shouldRequestStatusIn" to listOf<Any?>(
                      "PENDING"
                  ),
                  "isSeen" to "false"
              )
          )
      ), false, null), ResponseField.forObject(
          "meetingRequests", "Core_requests", mapOf<String, Any?>(
          "cursor" to mapOf<String, Any?>(
              "first" to "25"
          ),
          "filters" to listOf<Any?>(
              mapOf<String, Any?>(
                  "shouldRequestStatusIn" to listOf<Any?>(
                      "PENDING"
                  ),
                  "shouldRequestTypeIn" to listOf<Any?>(
                      "MEETING_REQUEST"
                  )
              )
          )
      ), false, null), ResponseField.forObject(
          "meetingRequestsUnseenCount", "Core_requests", mapOf<String, Any?>(
          "filters" to listOf<Any?>(
              mapOf<String, Any?>(
                  "shouldRequestTypeIn" to listOf<Any?>(
                      "MEETING_REQUEST"
                  ),
                  "shouldRequestStatusIn" to listOf<Any?>(
                      "PENDING"
                  ),
                  "isSeen" to "false"
              )
          )
      ), false, null))

      /**
       * Factory kept beside invoke; it builds Data exactly as responseFieldMapper does.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        NotificationsQuery.Data(it)
      }

      /**
       * Reads the six root objects in field order, each through its own type's invoke on a nested
       * reader, then assembles Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! turns a null or missing activities object into a NullPointerException, matching
        // the non-optional field; each of the following reads behaves the same way.
        val activities1 = readObject<Activities>(RESPONSE_FIELDS[0]) { reader ->
          Activities(reader)
        }!!
        val activityUnseenCount1 = readObject<ActivityUnseenCount>(RESPONSE_FIELDS[1]) { reader ->
          ActivityUnseenCount(reader)
        }!!
        val connectionRequests1 = readObject<ConnectionRequests>(RESPONSE_FIELDS[2]) { reader ->
          ConnectionRequests(reader)
        }!!
        val connectionRequestUnseenCount1 = readObject<ConnectionRequestUnseenCount>(RESPONSE_FIELDS[3]) { reader ->
          ConnectionRequestUnseenCount(reader)
        }!!
        val meetingRequests1 = readObject<MeetingRequests>(RESPONSE_FIELDS[4]) { reader ->
          MeetingRequests(reader)
        }!!
        val meetingRequestsUnseenCount1 = readObject<MeetingRequestsUnseenCount>(RESPONSE_FIELDS[5]) { reader ->
          MeetingRequestsUnseenCount(reader)
        }!!
        Data(
          activities = activities1,
          activityUnseenCount = activityUnseenCount1,
          connectionRequests = connectionRequests1,
          connectionRequestUnseenCount = connectionRequestUnseenCount1,
          meetingRequests = meetingRequests1,
          meetingRequestsUnseenCount = meetingRequestsUnseenCount1
        )
      }
    }
  }

  /**
   * One page of activities: the page cursors, the total count from the response, and this page's
   * nodes. The __typename default is used only when the object is built by hand, because invoke
   * always passes the value it reads.
   */
  data class Activities(
    val __typename: String = "Core_ActivitiesConnection",
    val pageInfo: PageInfo,
    val totalCount: Int,
    val nodes: List<Node>
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order; the nested page info and every node write
     * themselves through their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      it.writeInt(RESPONSE_FIELDS[2], totalCount)
      // The value is nullable in the writer callback, so a null list writes no items; otherwise
      // each node is written as an object.
      it.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
        value?.forEach { node ->
          listItemWriter.writeObject(node.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is __typename, 1 is pageInfo, 2 is totalCount and 3 is nodes, and all four are
       * non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null))

      fun Mapper(): ResponseFieldMapper<Activities> = ResponseFieldMapper {
        NotificationsQuery.Activities(it)
      }

      operator fun invoke(reader: ResponseReader): Activities = reader.run {
        // __typename is read as required, so a missing value throws before any other field is
        // read.
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val pageInfo1 = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo(reader)
        }!!
        val totalCount1 = readInt(RESPONSE_FIELDS[2])!!
        // readList yields List<Node?>. The first !! rejects a missing list, and map { it!! }
        // rejects any null entry, so one null node fails the whole page, while an empty list gives
        // empty nodes.
        val nodes1 = readList<Node>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        Activities(
          __typename = __typename1,
          pageInfo = pageInfo1,
          totalCount = totalCount1,
          nodes = nodes1
        )
      }
    }
  }

  /**
   * Wrapper for the page cursors. It keeps only __typename itself and leaves the cursor fields to
   * the PageInfoBis fragment, which is read from the same JSON object.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes onto the same writer, so its fields land beside __typename rather than
      // inside a nested object.
      fragments.marshaller().marshal(it)
    }

    /**
     * Holds the PageInfoBis fragment. It is non-null because that fragment applies to every
     * page-info object.
     */
    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(pageInfoBis.marshaller())
      }

      companion object {
        /**
         * A fragment field with no type conditions, so the reader applies it whatever __typename
         * the object has.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          NotificationsQuery.PageInfo.Fragments(it)
        }

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read from the current object, and !! fails if the reader yields no
          // fragment.
          val pageInfoBis1 = readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoBis(reader)
          }!!
          Fragments(
            pageInfoBis = pageInfoBis1
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
        NotificationsQuery.PageInfo(it)
      }

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader rather than a nested one, so Fragments reads the fragment fields
        // from the object that held __typename.
        val fragments1 = Fragments(reader)
        PageInfo(
          __typename = __typename1,
          fragments = fragments1
        )
      }
    }
  }

  /**
   * One activity entry: the abstract __typename plus an optional Activity fragment.
   */
  data class Node(
    val __typename: String = "Core_Activity",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val activity: Activity?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // activity may be null, so writeFragment receives null when the node's type matched none
        // of the conditions.
        it.writeFragment(activity?.marshaller())
      }

      companion object {
        /**
         * Lists the seven concrete types that the Activity fragment's spreads cover. Example: a
         * node with __typename Core_MeetingActivity is in the list, so Activity is read. A node
         * whose __typename is outside the list gives activity = null instead of an error.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestActivity",
            "Core_ConnectionScanActivity", "Core_CustomActivity",
            "Core_ExhibitorMeetingAssignedActivity", "Core_ExhibitorMeetingUnassignedActivity",
            "Core_MeetingActivity", "Core_PlanningActivity")))))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          NotificationsQuery.Node.Fragments(it)
        }

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // No !! here, unlike in PageInfo, because a type that matches no condition is an
          // expected case and the nullable result is kept.
          val activity1 = readFragment<Activity>(RESPONSE_FIELDS[0]) { reader ->
            Activity(reader)
          }
          Fragments(
            activity = activity1
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
        NotificationsQuery.Node(it)
      }

      /**
       * Reads __typename first, then reads the fragment from the same object.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val fragments1 = Fragments(reader)
        Node(
          __typename = __typename1,
          fragments = fragments1
        )
      }
    }
  }

  /**
   * Counts only the activities filtered by isSeen false. No nodes are selected, so it carries just
   * totalCount.
   */
  data class ActivityUnseenCount(
    val __typename: String = "Core_ActivitiesConnection",
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("totalCount", "totalCount", null, false, null))

      fun Mapper(): ResponseFieldMapper<ActivityUnseenCount> = ResponseFieldMapper {
        NotificationsQuery.ActivityUnseenCount(it)
      }

      /**
       * Both fields are required; a null count throws NullPointerException through !!.
       */
      operator fun invoke(reader: ResponseReader): ActivityUnseenCount = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val totalCount1 = readInt(RESPONSE_FIELDS[1])!!
        ActivityUnseenCount(
          __typename = __typename1,
          totalCount = totalCount1
        )
      }
    }
  }

  /**
   * Pending connection requests. The document asks for first: 25 as a literal, so the cursor
   * variable never pages this list, and totalCount can differ from nodes.size.
   */
  data class ConnectionRequests(
    val __typename: String = "Core_RequestsConnection",
    val totalCount: Int,
    val nodes: List<Node1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], totalCount)
      it.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { node ->
          listItemWriter.writeObject(node.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null))

      fun Mapper(): ResponseFieldMapper<ConnectionRequests> = ResponseFieldMapper {
        NotificationsQuery.ConnectionRequests(it)
      }

      operator fun invoke(reader: ResponseReader): ConnectionRequests = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val totalCount1 = readInt(RESPONSE_FIELDS[1])!!
        // Same null rules as Activities.nodes: a missing list or a null entry throws, and an empty
        // list is accepted.
        val nodes1 = readList<Node1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Node1> { reader ->
            Node1(reader)
          }
        }!!.map { it!! }
        ConnectionRequests(
          __typename = __typename1,
          totalCount = totalCount1,
          nodes = nodes1
        )
      }
    }
  }

  /**
   * One request entry whose details live in the optional ConnectionRequest fragment.
   */
  data class Node1(
    val __typename: String = "Core_Request",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val connectionRequest: ConnectionRequest?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(connectionRequest?.marshaller())
      }

      companion object {
        /**
         * Only Core_ConnectionRequestReceived objects fill the fragment; a node with any other
         * __typename leaves connectionRequest null.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived")))))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          NotificationsQuery.Node1.Fragments(it)
        }

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Kept nullable for the case the type condition above rejects.
          val connectionRequest1 = readFragment<ConnectionRequest>(RESPONSE_FIELDS[0]) { reader ->
            ConnectionRequest(reader)
          }
          Fragments(
            connectionRequest = connectionRequest1
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper {
        NotificationsQuery.Node1(it)
      }

      operator fun invoke(reader: ResponseReader): Node1 = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val fragments1 = Fragments(reader)
        Node1(
          __typename = __typename1,
          fragments = fragments1
        )
      }
    }
  }

  /**
   * Count-only selection of pending connection requests that have isSeen false.
   */
  data class ConnectionRequestUnseenCount(
    val __typename: String = "Core_RequestsConnection",
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("totalCount", "totalCount", null, false, null))

      fun Mapper(): ResponseFieldMapper<ConnectionRequestUnseenCount> = ResponseFieldMapper {
        NotificationsQuery.ConnectionRequestUnseenCount(it)
      }

      operator fun invoke(reader: ResponseReader): ConnectionRequestUnseenCount = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val totalCount1 = readInt(RESPONSE_FIELDS[1])!!
        ConnectionRequestUnseenCount(
          __typename = __typename1,
          totalCount = totalCount1
        )
      }
    }
  }

  /**
   * Pending meeting requests. As with connectionRequests, the page size is the literal first: 25,
   * and the cursor variable has no effect here.
   */
  data class MeetingRequests(
    val __typename: String = "Core_RequestsConnection",
    val totalCount: Int,
    val nodes: List<Node2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], totalCount)
      it.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { node ->
          listItemWriter.writeObject(node.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null))

      fun Mapper(): ResponseFieldMapper<MeetingRequests> = ResponseFieldMapper {
        NotificationsQuery.MeetingRequests(it)
      }

      operator fun invoke(reader: ResponseReader): MeetingRequests = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val totalCount1 = readInt(RESPONSE_FIELDS[1])!!
        // A missing list or a null entry throws, and each entry becomes a Node2.
        val nodes1 = readList<Node2>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Node2> { reader ->
            Node2(reader)
          }
        }!!.map { it!! }
        MeetingRequests(
          __typename = __typename1,
          totalCount = totalCount1,
          nodes = nodes1
        )
      }
    }
  }

  /**
   * One meeting request entry; its details sit in the optional MeetingRequest fragment.
   */
  data class Node2(
    val __typename: String = "Core_Request",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val meetingRequest: MeetingRequest?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(meetingRequest?.marshaller())
      }

      companion object {
        /**
         * Condition Core_MeetingRequestReceived: any other __typename leaves meetingRequest null.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_MeetingRequestReceived")))))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          NotificationsQuery.Node2.Fragments(it)
        }

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val meetingRequest1 = readFragment<MeetingRequest>(RESPONSE_FIELDS[0]) { reader ->
            MeetingRequest(reader)
          }
          Fragments(
            meetingRequest = meetingRequest1
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper {
        NotificationsQuery.Node2(it)
      }

      operator fun invoke(reader: ResponseReader): Node2 = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val fragments1 = Fragments(reader)
        Node2(
          __typename = __typename1,
          fragments = fragments1
        )
      }
    }
  }

  /**
   * Count-only selection of pending meeting requests that have isSeen false.
   */
  data class MeetingRequestsUnseenCount(
    val __typename: String = "Core_RequestsConnection",
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("totalCount", "totalCount", null, false, null))

      fun Mapper(): ResponseFieldMapper<MeetingRequestsUnseenCount> = ResponseFieldMapper {
        NotificationsQuery.MeetingRequestsUnseenCount(it)
      }

      /**
       * Both values are required, so a missing typename or count throws.
       */
      operator fun invoke(reader: ResponseReader): MeetingRequestsUnseenCount = reader.run {
        val __typename1 = readString(RESPONSE_FIELDS[0])!!
        val totalCount1 = readInt(RESPONSE_FIELDS[1])!!
        MeetingRequestsUnseenCount(
          __typename = __typename1,
          totalCount = totalCount1
        )
      }
    }
  }

  /**
   * Holds the constants that every instance shares; none of them varies with the cursor.
   */
  companion object {
    /**
     * Fixed identifier that operationId() returns for every instance.
     */
    const val OPERATION_ID: String = "f9c0dcdcadd1e537d68121bdff9e62f166efb6deec22546ed0e4fe2b7ae8e07f"

    /**
     * Anonymous OperationName whose name() matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "NotificationsQuery"
    }

    /**
     * Built once when the companion loads. trimMargin strips each leading margin up to the bar,
     * ${'$'} emits a literal dollar sign so $cursor is not read as a Kotlin template, and
     * QueryDocumentMinifier then compacts the whitespace. The text holds the operation followed by
     * every fragment it spreads, directly or through other fragments, such as Activity pulling in
     * EventBasicInfo. Only activities takes $cursor; the two request lists use first: 25, and the
     * three counts filter on isSeen: false.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query NotificationsQuery(${'$'}cursor: Core_CursorPaginationInput) {
        |  activities: Core_activities(cursor: ${'$'}cursor, filters: []) {
        |    __typename
        |    pageInfo {
        |      __typename
        |      ...PageInfoBis
        |    }
        |    totalCount
        |    nodes {
        |      __typename
        |      ...Activity
        |    }
        |  }
        |  activityUnseenCount: Core_activities(filters: [{ isSeen: false }]) {
        |    __typename
        |    totalCount
        |  }
        |  connectionRequests: Core_requests(cursor: {first: 25}, filters: [{
        |                shouldRequestStatusIn: [PENDING],
        |                shouldRequestTypeIn: [CONNECTION_REQUEST]
        |            }]) {
        |      __typename
        |      totalCount
        |      nodes {
        |        __typename
        |        ...ConnectionRequest
        |      }
        |    }
        |    connectionRequestUnseenCount: Core_requests(filters: [{
        |                  shouldRequestTypeIn: [CONNECTION_REQUEST],
        |                  shouldRequestStatusIn: [PENDING],
        |                  isSeen: false
        |              }]) {
        |        __typename
        |        totalCount
        |      }
        |      meetingRequests: Core_requests(cursor: {first: 25}, filters: [{
        |                    shouldRequestStatusIn: [PENDING],
        |                    shouldRequestTypeIn: [MEETING_REQUEST]
        |                }]) {
        |          __typename
        |          totalCount
        |          nodes {
        |            __typename
        |            ...MeetingRequest
        |          }
        |        }
        |        meetingRequestsUnseenCount: Core_requests(filters: [{
        |                      shouldRequestTypeIn: [MEETING_REQUEST],
        |                      shouldRequestStatusIn: [PENDING],
        |                      isSeen: false
        |                  }]) {
        |            __typename
        |            totalCount
        |          }
        |        }
        |fragment PageInfoBis on Core_PageInfo {
        |  __typename
        |  startCursor
        |  endCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        |fragment Activity on Core_ActivityInterface {
        |  __typename
        |  id
        |  date: sentAt(format: ISO8601)
        |  seen
        |  ...ConnectionActivity
        |  ...MeetingActivity
        |  ...ScannedConnectionActivity
        |  ...SessionActivity
        |  ...CustomActivity
        |  ...ExhibitorMeetingAssignedActivity
        |  ...ExhibitorMeetingUnassignedActivity
        |}
        |fragment ConnectionActivity on Core_ConnectionRequestActivity {
        |  __typename
        |  request {
        |    __typename
        |    ...RequestInterface
        |  }
        |  connectionKind: kind
        |}
        |fragment MeetingActivity on Core_MeetingActivity {
        |  __typename
        |  meeting {
        |    __typename
        |    id
        |    withPerson {
        |      __typename
        |      ...BasicEventPersonInfo
        |    }
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    beginsAt(format: ISO8601)
        |    endsAt(format: ISO8601)
        |    status
        |    place {
        |      __typename
        |      name
        |      group
        |      isVirtual
        |    }
        |  }
        |  meetingKind: kind
        |}
        |fragment ScannedConnectionActivity on Core_ConnectionScanActivity {
        |  __typename
        |  scan {
        |    __typename
        |    user {
        |      __typename
        |      ...BasicUserInfo
        |    }
        |    eventPerson {
        |      __typename
        |      ...BasicEventPersonInfo
        |    }
        |    scannedAt
        |  }
        |  kind
        |}
        |fragment SessionActivity on Core_PlanningActivity {
        |  __typename
        |  session: planning {
        |    __typename
        |    ...Session
        |  }
        |  sessionKind: kind
        |}
        |fragment CustomActivity on Core_CustomActivity {
        |  __typename
        |  content {
        |    __typename
        |    title
        |    message
        |  }
        |  resource {
        |    __typename
        |    ... on Core_Planning {
        |      id: _id
        |      title
        |      beginsAt(format: ISO8601)
        |      endsAt(format: ISO8601)
        |      event {
        |        __typename
        |        ...EventBasicInfo
        |      }
        |    }
        |    ... on Core_Exhibitor {
        |      id: _id
        |      name
        |      logoUrl
        |      description
        |      _event: event {
        |        __typename
        |        ...EventBasicInfo
        |      }
        |    }
        |    ... on Core_Event {
        |      ...EventBasicInfo
        |    }
        |    ... on Core_ActivityRedirectUrl {
        |      url
        |    }
        |  }
        |}
        |fragment ExhibitorMeetingAssignedActivity on Core_ExhibitorMeetingAssignedActivity {
        |  __typename
        |  meeting: meetingV2 {
        |    __typename
        |    ...Meeting
        |  }
        |  exhibitor {
        |    __typename
        |    ...BasicExhibitorInfo
        |    htmlDescription
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |  }
        |  withPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  meetingAssignedKind: kind
        |}
        |fragment ExhibitorMeetingUnassignedActivity on Core_ExhibitorMeetingUnassignedActivity {
        |  __typename
        |  meeting: meetingV2 {
        |    __typename
        |    ...Meeting
        |  }
        |  exhibitor {
        |    __typename
        |    ...BasicExhibitorInfo
        |    htmlDescription
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |  }
        |  requesterEventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  meetingUrl
        |  meetingUnassignedKind: kind
        |}
        |fragment RequestInterface on Core_RequestInterface {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  eventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |  message
        |  sentAt(format: ISO8601)
        |  seen
        |  status
        |}
        |fragment BasicUserInfo on Core_PublicUserInterface {
        |  __typename
        |  id: _id
        |  ...BasicPersonInfo
        |}
        |fragment BasicPersonInfo on Core_PublicPersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  photoUrl(size: ORIGINAL)
        |  photoThumbnail: photoUrl(size: SMALL)
        |  userStatus
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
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
        |fragment Meeting on Core_Meeting {
        |  __typename
        |  id
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  place {
        |    __typename
        |    ...MeetingPlace
        |  }
        |  status
        |  userRating
        |  event {
        |    __typename
        |    title
        |  }
        |  participants {
        |    __typename
        |    ...MeetingParticipant
        |  }
        |}
        |fragment MeetingPlace on Core_MeetingPlace {
        |  __typename
        |  id
        |  name
        |  group
        |  capacity
        |  remainingPlaces
        |  isVirtual
        |}
        |fragment MeetingParticipant on Core_MeetingParticipant {
        |  __typename
        |  exhibitor {
        |    __typename
        |    ...BasicExhibitorInfo
        |  }
        |  person {
        |    __typename
        |    ...BasicEventPersonInfo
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
        |fragment ConnectionRequest on Core_ConnectionRequestReceived {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  eventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  message
        |  date: sentAt(format: ISO8601)
        |  seen
        |  status
        |}
        |fragment MeetingRequest on Core_MeetingRequestReceived {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  eventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  message
        |  date: sentAt(format: ISO8601)
        |  seen
        |  status
        |  meeting {
        |    __typename
        |    id
        |    beginsAt(format: ISO8601)
        |    endsAt(format: ISO8601)
        |    status
        |    place {
        |      __typename
        |      id
        |      name
        |      group
        |    }
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    exhibitor {
        |      __typename
        |      name
        |    }
        |  }
        |}""".trimMargin())
  }
}
