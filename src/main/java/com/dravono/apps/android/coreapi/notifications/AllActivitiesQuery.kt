/*
 * Defines a paged activity-feed query together with the code that writes its variables and reads
 * its response into typed objects. A caller builds AllActivitiesQuery with optional cursor and
 * filter inputs, and the client takes the query text, operation id and variables from it. The
 * parse overloads feed a response body through responseFieldMapper into Data.invoke, which reads
 * the main connection and a second aliased count. Each nested class's invoke then reads its own
 * fields from the reader in the index order of its RESPONSE_FIELDS array. Each marshaller walks
 * the same arrays in the same order to write an object back out, so a field added to a parser also
 * needs adding to its array and marshaller.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.Activity
import com.dravono.apps.android.coreapi.type.Core_ActivityFilterInput
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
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
import okio.ByteString

/**
 * Both constructor inputs default to Input.absent(), so AllActivitiesQuery() sends no variables
 * and the server falls back to the document's declarations: no cursor and the default empty filter
 * list. Because this is a data class, equals, hashCode and copy use only these two inputs; the
 * variables object below is not part of them.
 */
data class AllActivitiesQuery(
    val cursor: Input<Core_CursorPaginationInput> = Input.absent(),
    val filters: Input<List<Core_ActivityFilterInput>> = Input.absent()
) : Query<AllActivitiesQuery.Data, AllActivitiesQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only inputs that were explicitly set are written out.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (this@AllActivitiesQuery.cursor.defined) {
                // Reading value is only meaningful after the defined check, and a defined input
                // may still carry null.
                val cursor = this@AllActivitiesQuery.cursor.value
                // With a null cursor the writer gets null instead of a marshaller, so an
                // explicitly null cursor reaches the server as null rather than being left out.
                writer.writeObject("cursor", cursor?.marshaller())
            }
            // GraphQL treats an explicit null differently from an omitted variable: omitted
            // filters take the document default [], while a defined input holding null overrides
            // that default with null.
            if (this@AllActivitiesQuery.filters.defined) {
                val filters = this@AllActivitiesQuery.filters.value
                // Each filter is written as a nested object through its own marshaller, keeping
                // list order; a defined empty list is written as [] and differs from both null and
                // absent.
                writer.writeList("filters", if (filters != null) InputFieldWriter.ListWriter { listItemWriter ->
                    filters.forEach { it ->
                        listItemWriter.writeObject(it.marshaller())
                    }
                } else null)
            }
        }

        // Gives the same defined-only view as marshaller, but with the raw input objects rather
        // than their written form. For example, AllActivitiesQuery(cursor = Input.fromNullable(c))
        // yields the one-entry map {cursor=c}, with no filters key.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (cursor.defined) {
                map["cursor"] = cursor.value
            }
            if (filters.defined) {
                map["filters"] = filters.value
            }
            // A fresh map is built on every call, so one caller's map is never shared with
            // another's.
            return map
        }
    }

    /**
     * Returns the fixed companion constant, which does not depend on the variables.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The same text serves every instance; only the variables change between requests.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is used for both the raw and the wrapped type, so the parsed data passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Reading a response starts here: the mapper hands the top-level reader to Data.invoke, which
     * calls down into every nested class's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(
            responseReader
        )
    }

    /**
     * Returns the single object built at construction rather than a new one on each call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Parses a response body for this query. The scalar adapters default to ScalarTypeAdapters.DEFAULT when the caller
     * passes none.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Both parse paths end here. The response parser drives responseFieldMapper for this query,
     * and the given adapters convert scalar values as they are read.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Takes the default adapters, then goes through the ByteString overload that accepts adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Writes the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters and then the fixed flags of the next overload.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body always carries
     * the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose both flags; with withQueryDocument = false the body omits the query
     * text, so the server has to recognise the query from other data in the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Holds the requested page of the activities connection: the paging data, a total count and
     * this page's nodes.
     */
    data class Core_activities(
        val __typename: String = "Core_ActivitiesConnection",
        val pageInfo: PageInfo,
        val totalCount: Int,
        val nodes: List<Node>
    ) {
        // Writes fields in the same index order the parser reads them, so RESPONSE_FIELDS
        // positions 0 to 3 must stay aligned with both methods.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshallerWriter ->
            marshallerWriter.writeString(RESPONSE_FIELDS[0], __typename)
            marshallerWriter.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
            marshallerWriter.writeInt(RESPONSE_FIELDS[2], totalCount)
            // The lambda receives the list as nullable and writes no items when it is null; since
            // nodes is non-null here, every node is written through Node.marshaller.
            marshallerWriter.writeList(RESPONSE_FIELDS[3], nodes) { value: List<Node>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter ->
                value?.forEach { it: Node ->
                    listItemWriter.writeObject(it.marshaller())
                }
            }
        }

        companion object {
            /**
             * All four entries pass false as the optional flag, which matches the !! checks in
             * invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null)
            )

            /**
             * Wraps invoke as a standalone mapper for callers that read this object on its own.
             */
            fun Mapper(): ResponseFieldMapper<Core_activities> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_activities = reader.run {
                // A missing or null __typename throws NullPointerException here, so the whole
                // parse fails rather than yielding a partial object.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // PageInfo.invoke reads the nested pageInfo object through a reader scoped to that
                // object.
                val pageInfo =
                    readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader: com.apollographql.apollo.api.internal.ResponseReader -> PageInfo.invoke(reader) }!!
                // readInt returns null for a missing value, and !! turns that into an exception.
                val totalCount = readInt(RESPONSE_FIELDS[2])!!
                // Null is checked at two levels, first the list and then each element. For
                // example, nodes [a, null, b] fail at the map step with NullPointerException, even
                // though the list itself was present.
                val nodes = readList<Node>(RESPONSE_FIELDS[3]) { listReader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader ->
                    listReader.readObject { reader1: com.apollographql.apollo.api.internal.ResponseReader -> Node.invoke(reader1) }
                }!!.map { it!! }
                Core_activities(__typename = __typename, pageInfo = pageInfo, totalCount = totalCount, nodes = nodes)
            }
        }
    }

    /**
     * Paging data for the connection; the two cursors may be null, while both boolean flags are
     * required.
     */
    data class PageInfo(
        val __typename: String = "Core_PageInfo",
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshallerWriter ->
            marshallerWriter.writeString(RESPONSE_FIELDS[0], __typename)
            marshallerWriter.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
            marshallerWriter.writeBoolean(RESPONSE_FIELDS[2], hasPreviousPage)
            // writeString accepts null, so a null cursor is written back as null.
            marshallerWriter.writeString(RESPONSE_FIELDS[3], startCursor)
            marshallerWriter.writeString(RESPONSE_FIELDS[4], endCursor)
        }

        companion object {
            /**
             * The true argument on the two cursor entries marks them optional, which is why invoke
             * reads them without !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, null),
                ResponseField.forString("startCursor", "startCursor", null, true, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Both booleans are required, so a null hasNextPage or hasPreviousPage throws
                // NullPointerException.
                val hasNextPage = readBoolean(RESPONSE_FIELDS[1])!!
                val hasPreviousPage = readBoolean(RESPONSE_FIELDS[2])!!
                val startCursor = readString(RESPONSE_FIELDS[3])
                val endCursor = readString(RESPONSE_FIELDS[4])
                PageInfo(
                    __typename = __typename,
                    hasNextPage = hasNextPage,
                    hasPreviousPage = hasPreviousPage,
                    startCursor = startCursor,
                    endCursor = endCursor
                )
            }
        }
    }

    /**
     * One activity entry: its concrete __typename plus the Activity fragment data, which comes
     * from the same JSON object rather than a nested one.
     */
    data class Node(
        val __typename: String = "Core_Activity",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshallerWriter ->
            marshallerWriter.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's marshaller writes into this same writer, so its fields are merged
            // into the node's object instead of nested under a key; without this call the written
            // output would hold only __typename.
            fragments.marshaller().marshal(marshallerWriter)
        }

        /**
         * Holds the fragment result; activity is null when the node's __typename is not one of the
         * types listed in RESPONSE_FIELDS below.
         */
        data class Fragments(
            val activity: Activity?
        ) {
            /**
             * writeFragment gets null when activity is null, so a node of an unlisted type writes
             * only its __typename.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshallerWriter ->
                marshallerWriter.writeFragment(activity?.marshaller())
            }

            companion object {
                // The Activity fragment is only read for these concrete activity types.
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestActivity", "Core_ConnectionScanActivity", "Core_CustomActivity", "Core_ExhibitorMeetingAssignedActivity", "Core_ExhibitorMeetingUnassignedActivity", "Core_MeetingActivity", "Core_PlanningActivity"))))
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }

                /**
                 * Node.invoke calls this with the node's own reader, not a nested one.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
                    // For example, a node whose __typename is Core_MeetingActivity matches the
                    // condition and Activity.invoke reads it, while a __typename outside the list
                    // gives activity = null without an error.
                    val activity = readFragment(RESPONSE_FIELDS[0]) { reader1: com.apollographql.apollo.api.internal.ResponseReader -> Activity.invoke(reader1) }
                    Fragments(activity = activity)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node = reader.run {
                // __typename is required and read first; it is also the value the fragment's type
                // condition is checked against.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Passes this same reader rather than a nested one, so Fragments reads its fields
                // at the node's level.
                val fragments = Fragments.invoke(this)
                Node(__typename = __typename, fragments = fragments)
            }
        }
    }

    /**
     * Result of the aliased second field: only the count of the filtered subset, with no nodes or
     * paging data.
     */
    data class UnseenCount(
        val __typename: String = "Core_ActivitiesConnection",
        val totalCount: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshallerWriter ->
            marshallerWriter.writeString(RESPONSE_FIELDS[0], __typename)
            marshallerWriter.writeInt(RESPONSE_FIELDS[1], totalCount)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null)
            )

            /**
             * Standalone mapper over invoke, in the same form as the other nested classes.
             */
            fun Mapper(): ResponseFieldMapper<UnseenCount> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UnseenCount = reader.run {
                // Both fields are required, so a missing __typename or totalCount throws and fails
                // the parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val totalCount = readInt(RESPONSE_FIELDS[1])!!
                UnseenCount(__typename = __typename, totalCount = totalCount)
            }
        }
    }

    /**
     * Top-level result with two required objects, both taken from the same server field under
     * different response names and arguments.
     */
    data class Data(
        val core_activities: Core_activities,
        val unseenCount: UnseenCount
    ) : Operation.Data {
        /**
         * Writes core_activities and then unseenCount, matching RESPONSE_FIELDS indices 0 and 1.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshallerWriter ->
            marshallerWriter.writeObject(RESPONSE_FIELDS[0], core_activities.marshaller())
            marshallerWriter.writeObject(RESPONSE_FIELDS[1], unseenCount.marshaller())
        }

        companion object {
            /**
             * The first entry's arguments name the query variables, so they take whatever this
             * instance's variables hold. The second has response name unseenCount but field name
             * Core_activities, so it is read from the JSON key unseenCount, and its isSeen filter
             * is written inline instead of coming from a variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("Core_activities", "Core_activities", mapOf("cursor" to mapOf("kind" to "Variable", "variableName" to "cursor"), "filters" to mapOf("kind" to "Variable", "variableName" to "filters")), false, null),
                ResponseField.forObject("unseenCount", "Core_activities", mapOf("filters" to listOf(mapOf("isSeen" to "false"))), false, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
                // Missing either object makes !! throw, so a response lacking unseenCount fails
                // the whole parse even when the main list is present.
                val core_activities = readObject<Core_activities>(RESPONSE_FIELDS[0]) { reader: com.apollographql.apollo.api.internal.ResponseReader -> Core_activities.invoke(reader) }!!
                val unseenCount = readObject<UnseenCount>(RESPONSE_FIELDS[1]) { reader: com.apollographql.apollo.api.internal.ResponseReader -> UnseenCount.invoke(reader) }!!
                Data(core_activities = core_activities, unseenCount = unseenCount)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() for every instance, whatever the variables hold.
         */
        const val OPERATION_ID: String = "30611aeef8aac855d033c47e7c391dd86087ceef99769108ed8571a0ad13e222"

        /**
         * trimMargin strips everything up to each leading |, and ${'$'} yields a literal dollar
         * sign because a bare $ would start a Kotlin string template; minify then compacts the
         * whitespace. The document defines every fragment reached from Activity, directly or
         * through nested spreads, and under GraphQL validation a spread naming a fragment not
         * defined here makes the whole request invalid.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query AllActivitiesQuery(${'$'}cursor: Core_CursorPaginationInput, ${'$'}filters: [Core_ActivityFilterInput!] = []) {
            |  Core_activities(cursor: ${'$'}cursor, filters: ${'$'}filters) {
            |    __typename
            |    pageInfo {
            |      __typename
            |      hasNextPage
            |      hasPreviousPage
            |      startCursor
            |      endCursor
            |    }
            |    totalCount
            |    nodes {
            |      __typename
            |      ...Activity
            |    }
            |  }
            |  unseenCount: Core_activities(filters: [{ isSeen: false }]) {
            |    __typename
            |    totalCount
            |  }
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
            """.trimMargin()
        )

        /**
         * Returns the same name as the query declared in the document text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AllActivitiesQuery"
        }
    }
}
