/*
 * Fetches the agenda for one event and turns each agenda entry into one of three fragment shapes:
 * a planning item, a user meeting or an exhibitor meeting. The query object holds eventId as its
 * only variable and supplies the operation name, id and minified document. Request-body building
 * and response parsing are handed to the Apollo runtime. On parse, SimpleOperationResponseParser
 * calls responseFieldMapper, which builds Data, then one Agenda per list item, then the Fragments
 * holder, whose fragments are read by typename condition. The marshaller methods walk the same
 * tree in the same order to write a response back out.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeetingBooked
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.fragment.UserMeetingBooked
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
 * As a data class, two queries are equal exactly when their eventId values are equal. Data is both
 * the raw and the wrapped result type, which is why wrapData can return its argument unchanged.
 */
data class MyScheduleQuery(val eventId: String) : Query<MyScheduleQuery.Data, MyScheduleQuery.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            // Kept equal to the operation name written in QUERY_DOCUMENT, "MyScheduleQuery".
            override fun name() = "MyScheduleQuery"
        }

        /**
         * Holds the root query plus every fragment it spreads, directly or through other
         * fragments. For example, ProgramBasicInfo pulls in Aggregation, RoundtableComponent and
         * PageInfo, and the meeting fragments pull in the booking, place, user, person and event
         * fragments. A GraphQL document that spreads a fragment it does not define is invalid, so
         * each spread must keep its definition here. The \$ escapes keep Kotlin from treating
         * $eventId as a string template. Minification runs once, when the companion object is
         * initialised.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MyScheduleQuery(\$eventId: ID!) {\n  agenda: Core_myEventAgendaV2(eventId: \$eventId) {\n    __typename\n    ...ProgramBasicInfo\n    ...UserMeetingBooked\n    ...ExhibitorMeetingBooked\n  }\n}\nfragment ProgramBasicInfo on Core_Planning {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  endsAt(format: ISO8601)\n  isBookmarked\n  htmlDescription\n  categories {\n    __typename\n    value\n    color\n  }\n  configuration {\n    __typename\n    maxSeats\n  }\n  attendees {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  placeName: place\n  type\n  speakerList {\n    __typename\n    ... on Core_PublicPersonInterface {\n      firstName\n      lastName\n      organization\n    }\n  }\n  evaluation {\n    __typename\n    grade\n    comment\n  }\n  exhibitorList {\n    __typename\n    _id\n    name\n    logoUrl\n    event {\n      __typename\n      id: _id\n    }\n  }\n  event {\n    __typename\n    id: _id\n    configuration {\n      __typename\n      allowPlanningChange\n    }\n  }\n  groupBy {\n    __typename\n    name\n  }\n  canBookmark\n  bannerUrl\n  aggregation {\n    __typename\n    ... Aggregation\n  }\n  roundtable {\n    __typename\n    ...RoundtableComponent\n  }\n  liveStream {\n    __typename\n    isPublic\n  }\n  onDemand {\n    __typename\n    isPublic\n  }\n  preRecorded {\n    __typename\n    isPublic\n  }\n  format\n}\nfragment UserMeetingBooked on Core_UserMeetingBooked {\n  __typename\n  id\n  starts(format: ISO8601)\n  ends(format: ISO8601)\n  booking {\n    __typename\n    ...UserMeetingBooking\n  }\n}\nfragment ExhibitorMeetingBooked on Core_ExhibitorMeetingBooked {\n  __typename\n  id\n  starts(format: ISO8601)\n  ends(format: ISO8601)\n  booking {\n    __typename\n    ...ExhibitorMeetingBooking\n  }\n}\nfragment Aggregation on Core_Aggregation {\n  __typename\n  aggregationId\n  size\n  value {\n    __typename\n    ... on Core_AggregationDateValue {\n      date\n    }\n    ... on Core_AggregationTextValue {\n      text\n    }\n  }\n}\nfragment RoundtableComponent on Core_RoundtableComponent {\n  __typename\n  availableAt\n  availableUntil\n  canJoin\n  audioOnly\n  canModerate\n  moderatedStage\n  videoBackgroundImageUrl\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment UserMeetingBooking on Core_UserMeetingBooking {\n  __typename\n  status\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  withUser {\n    __typename\n    ...BasicUserInfo\n  }\n  withPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment MeetingPlace on Core_MeetingPlace {\n  __typename\n  id\n  name\n  group\n  capacity\n  remainingPlaces\n  isVirtual\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment ExhibitorMeetingBooking on Core_ExhibitorMeetingBooking {\n  __typename\n  status\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  exhibitor {\n    __typename\n    ...BasicExhibitorInfo\n  }\n  assignedUser: withUser {\n    __typename\n    ...BasicUserInfo\n  }\n  assignedPerson: withPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}")

        /**
         * Returned by operationId(). It is fixed text, so editing QUERY_DOCUMENT does not change
         * it.
         */
        const val OPERATION_ID = "61b101960c7b014f7635d34faa890bc7fb801ba537a53722e1b99bca005d5780"
    }

    // Built once per query and excluded from serialization
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes eventId as the custom scalar CustomType.ID, so the ID adapter in the
        // ScalarTypeAdapters used to compose the body decides how the value is serialized.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("eventId", CustomType.ID, eventId)
                }
            }
        }

        // Builds a new single-entry map on every call. The key must match the $eventId variable in
        // the document and the name written by marshaller above.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["eventId"] = eventId
            return result
        }
    }

    /**
     * Gives the runtime the shared OPERATION_NAME object, which is the same for every instance of
     * this query.
     */
    override fun name() = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Passes the parsed Data through unchanged, including a null.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Always hands back the same variables object built when this query was created.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Uses automatic persisted queries off and the query text on, with the default scalar
     * adapters. So the request carries the full QUERY_DOCUMENT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Same flags as the overload above, but with caller-supplied adapters, so custom scalars such
     * as ID go through those adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose whether the request uses persisted-query mode and whether the
     * document text is included.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Overloads without adapters pass ScalarTypeAdapters.DEFAULT. Every overload ends in the source-based parse below.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer, so that byte-based and source-based parsing share one
     * path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The overload that every other parse overload ends in. The parser reads the response and
     * builds the data through responseFieldMapper; read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * One agenda entry. The __typename default is only used when an Agenda is built in code;
     * parsing always takes the value from the response.
     */
    data class Agenda(
            val __typename: String = "Core_EventAgenda",
            val fragments: Fragments
    ) {
        // Writes __typename first, then the fragment fields at the same level, mirroring the order
        // in which invoke reads them.
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Agenda {
                // __typename is declared non-optional, and the !! throws if the response lacks it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments are read from the same reader at the same object level, so their
                // fields come from the JSON object that supplied __typename.
                val fragments = Agenda.Fragments.invoke(reader)
                return Agenda(__typename, fragments)
            }

            /**
             * Wraps invoke for callers that need a ResponseFieldMapper instead of calling invoke
             * directly.
             */
            fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Agenda> {
                return object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Agenda> {
                    override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Agenda {
                        return Agenda.invoke(reader)
                    }
                }
            }
        }

        // Each condition names one distinct typename, so at most one field is non-null. A
        // __typename of "Core_UserMeetingBooked" fills only userMeetingBooked. A typename matching
        // none of the three leaves all fields null.
        data class Fragments(
            val programBasicInfo: ProgramBasicInfo?,
            val userMeetingBooked: UserMeetingBooked?,
            val exhibitorMeetingBooked: ExhibitorMeetingBooked?
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        // A null fragment passes a null marshaller to writeFragment. The write
                        // order matches the read order in invoke.
                        writer.writeFragment(programBasicInfo?.marshaller())
                        writer.writeFragment(userMeetingBooked?.marshaller())
                        writer.writeFragment(exhibitorMeetingBooked?.marshaller())
                    }
                }
            }

            companion object {
                // Each fragment is read only when the typename matches its condition
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_Planning")))),
                        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_UserMeetingBooked")))),
                        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ExhibitorMeetingBooked"))))
                )

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // readFragment runs the lambda only when the condition in RESPONSE_FIELDS[0]
                    // matches; otherwise it yields null. Indexes 1 and 2 below work the same way
                    // for the two meeting types.
                    val programBasicInfo: ProgramBasicInfo? = reader.readFragment(RESPONSE_FIELDS[0]) {
                        reader -> ProgramBasicInfo.invoke(reader)
                    }
                    val userMeetingBooked: UserMeetingBooked? = reader.readFragment(RESPONSE_FIELDS[1]) {
                        reader -> UserMeetingBooked.invoke(reader)
                    }
                    val exhibitorMeetingBooked: ExhibitorMeetingBooked? = reader.readFragment(RESPONSE_FIELDS[2]) {
                        reader -> ExhibitorMeetingBooked.invoke(reader)
                    }
                    // Keeps the constructor order programBasicInfo, userMeetingBooked,
                    // exhibitorMeetingBooked, matching the RESPONSE_FIELDS indexes.
                    return Fragments(programBasicInfo, userMeetingBooked, exhibitorMeetingBooked)
                }

                fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
                    return object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
                        override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                            return Fragments.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * The root mapper used by the parser. A new anonymous mapper is created on each call, and it
     * delegates to Data.invoke.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(responseReader)
        }
    }

    /**
     * The root of the response. agenda is a non-null list of non-null entries, and invoke enforces
     * this while reading.
     */
    data class Data(
            val agenda: List<Agenda>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // Each Agenda is written as a nested object through its own marshaller. The
                    // list?. guard only matters for the nullable lambda parameter, since agenda
                    // itself is non-null.
                    writer.writeList(RESPONSE_FIELDS[0], agenda) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The response name is "agenda" and the server field is "Core_myEventAgendaV2". Its
             * eventId argument is bound to the query variable of the same name, and the field is
             * marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList(
                            "agenda",
                            "Core_myEventAgendaV2",
                            mapOf(
                                    "eventId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "eventId"
                                    )
                            ),
                            false,
                            null
                    )
            )

            /**
             * The first !! throws if agenda is missing or null. map { it!! } throws if any element
             * is null. For example, a list of [a planning object, null] fails on the second
             * element instead of yielding a one-item list.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(
                        agenda = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                            reader.readObject { reader -> Agenda.invoke(reader) }
                        }!!.map { it!! }
                )
            }

            /**
             * Wraps Data.invoke for callers that need a ResponseFieldMapper, as
             * responseFieldMapper above does.
             */
            fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
                return object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
                    override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                        return Data.invoke(reader)
                    }
                }
            }
        }
    }
}
