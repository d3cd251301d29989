/*
 * Defines a GraphQL query, sent through the Apollo Android client, that takes an event ID and
 * returns the current user's host meetings together with an optional exhibitor record for that
 * event. The outer query object holds the single eventId variable, builds request bodies from the
 * minified query document, and hands response parsing to the Apollo parser through
 * responseFieldMapper. Parsing goes top-down: Data reads the meetings list and the exhibitor
 * object, each Meeting reads its typename and then its HostMeeting fragment, and Core_myExhibitor
 * reads its scalar fields. Each model also has a marshaller that writes its fields back out in the
 * same order as its RESPONSE_FIELDS array.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.HostMeeting
import com.dravono.apps.android.coreapi.type.CustomType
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
 * Being a data class, two queries with the same eventId are equal, so their requests and results
 * can be treated as the same operation.
 */
data class MyMeetingsQuery(val eventId: String) : Query<MyMeetingsQuery.Data, MyMeetingsQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes eventId as the ID custom scalar under the name "eventId", which matches the
    // $eventId:ID! variable declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("eventId", CustomType.ID, eventId)
      }
    }

    // Builds a new single-entry map on every call, so callers can change the returned map without
    // touching this query.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["eventId"] = eventId
      return result
    }
  }

  /**
   * By default the full query document is sent, automatic persisted queries are not requested, and
   * ScalarTypeAdapters.DEFAULT supplies the scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Keeps the same defaults as the no-argument overload (no persisted-query flag, full document)
   * and only swaps in the caller's scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Both shorter overloads end up here; the composer gets this operation so it can read its
   * document, id, name and variables for the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The shared parser reads the JSON envelope and uses responseFieldMapper() from this query to
   * build Data.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(
      source,
      this,
      scalarTypeAdapters
  )

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer so byte-string input goes through the same
   * source-based parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
      source = okio.Buffer().write(byteString),
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parser calls this mapper for the top-level data object, which starts the read in
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    /**
     * Map from the raw JSON response data to the Data model classes
     */
    Data(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the data unchanged because this query uses Data both as its response data type and as
   * the type callers receive.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The typename defaults to "Core_HostMeeting", the type the HostMeeting fragment is declared on,
   * and all other meeting fields live in fragments.
   */
  data class Meeting(
    val __typename: String = "Core_HostMeeting",
    val fragments: Fragments
  ) {
    /**
     * The typename is written first and then the fragment's fields go into the same writer, so the
     * output is one flat object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.run {
        writeString(RESPONSE_FIELDS[0], __typename)
      }
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { responseReader ->
        Meeting(responseReader)
      }

      /**
       * Reads the typename first and then passes the same reader to Fragments; the !! means a
       * response without a typename throws NullPointerException.
       */
      operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader): MyMeetingsQuery.Meeting =
          responseReader.run {
        MyMeetingsQuery.Meeting(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(responseReader)
        )
      }
    }

    /**
     * Wraps the HostMeeting fragment so the meeting's fields are reached through
     * fragments.hostMeeting.
     */
    data class Fragments(val hostMeeting: HostMeeting) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(hostMeeting.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }

        /**
         * The fragment is read from the same JSON object as the meeting; the !! means that if
         * readFragment returns null, a NullPointerException is thrown instead of an empty meeting
         * being built.
         */
        operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader): MyMeetingsQuery.Meeting.Fragments =
            responseReader.run {
          MyMeetingsQuery.Meeting.Fragments(
              hostMeeting = readFragment(RESPONSE_FIELDS[0]) { reader ->
                /**
                 * Map from the raw JSON response data to the concrete fragment model class implementing
                 * the GraphQL fragment
                 */
                HostMeeting(reader)
              }!!
          )
        }
      }
    }
  }

  /**
   * Exhibitor returned alongside the meetings; the Kotlin id holds the server's _id field because
   * the query aliases it as id.
   */
  data class Core_myExhibitor(
    val __typename: String = "Core_Exhibitor",
    val id: String,
    val meetingsUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.run {
        writeString(RESPONSE_FIELDS[0], __typename)
      }
      // The id field carries the ID custom scalar, so it goes through the custom-type write with
      // the field cast to ResponseField.CustomTypeField rather than as a plain string.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.run {
        writeString(RESPONSE_FIELDS[2], meetingsUrl)
      }
    }

    companion object {
      /**
       * Each entry's first argument is the response name and the second the schema field, so "id"
       * and "_id" mirror the id: _id alias; only meetingsUrl is marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("meetingsUrl", "meetingsUrl", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Core_myExhibitor> = ResponseFieldMapper { responseReader ->
        Core_myExhibitor(responseReader)
      }

      /**
       * The typename and id are required, and a missing value throws because of !!, while a
       * missing meetingsUrl simply becomes null.
       */
      operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader): MyMeetingsQuery.Core_myExhibitor =
          responseReader.run {
        MyMeetingsQuery.Core_myExhibitor(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            meetingsUrl = readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * The meetings list is required and the exhibitor may be null, matching the optional flags in
   * RESPONSE_FIELDS below.
   */
  data class Data(
    val meetings: List<Meeting>,
    val core_myExhibitor: Core_myExhibitor?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.run {
        // Each meeting is written as a nested object using its own marshaller, keeping the list
        // order of meetings.
        writeList(RESPONSE_FIELDS[0], meetings) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        // A null exhibitor passes a null marshaller, so the field is written as null instead of
        // being dropped.
        writeObject(RESPONSE_FIELDS[1], core_myExhibitor?.marshaller())
      }
    }

    companion object {
      /**
       * The argument maps mark eventId as a variable reference rather than a literal, so its value
       * comes from this query's variables; Core_myMeetings is answered under the alias "meetings".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("meetings", "Core_myMeetings", mapOf<String, Any>(
              "eventId" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "eventId"
              )
          ), false, null),
          ResponseField.forObject("Core_myExhibitor", "Core_myExhibitor", mapOf<String, Any>(
              "eventId" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "eventId"
              )
          ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }

      operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader): MyMeetingsQuery.Data =
          responseReader.run {
        // Both the list and each of its elements must be present: a response of [meeting, null]
        // hits the it!! on the second element and throws NullPointerException, and so does a null
        // list.
        MyMeetingsQuery.Data(
            meetings = readList(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject { reader ->
                /**
                 * Map from the raw JSON response data to the concrete object model class
                 * representing the GraphQL type
                 */
                Meeting(reader)
              }
            }!!.map { it!! },
            core_myExhibitor = readObject(RESPONSE_FIELDS[1]) { reader ->
              /**
               * Map from the raw JSON response data to the concrete object model class
               * representing the GraphQL type
               */
              Core_myExhibitor(reader)
            }
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed to the request composer together with the query, which
     * is the only place this value is read in this class.
     */
    const val OPERATION_ID: String =
        "6f208f52ebbb611d53664cb2d9306d1c16276a1edd6247efbb9d25c84dd6b395"

    /**
     * Minified once, when the companion object is initialised; the fragments after the query are
     * part of the same document because the query spreads HostMeeting, which spreads the rest.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query MyMeetingsQuery(${'$'}eventId:ID!) {
      |  meetings: Core_myMeetings(eventId: ${'$'}eventId) {
      |    __typename
      |    ...HostMeeting
      |  }
      |  Core_myExhibitor(eventId: ${'$'}eventId) {
      |    __typename
      |    id: _id
      |    meetingsUrl
      |  }
      |}
      |fragment HostMeeting on Core_HostMeeting {
      |  __typename
      |  id
      |  starts(format: ISO8601)
      |  ends(format: ISO8601)
      |  isAvailable
      |  booking {
      |    __typename
      |    ...UserMeetingBooking
      |    ...ExhibitorMeetingBooking
      |  }
      |}
      |fragment UserMeetingBooking on Core_UserMeetingBooking {
      |  __typename
      |  status
      |  place {
      |    __typename
      |    ...MeetingPlace
      |  }
      |  withUser {
      |    __typename
      |    ...BasicUserInfo
      |  }
      |  withPerson {
      |    __typename
      |    ...BasicEventPersonInfo
      |  }
      |}
      |fragment ExhibitorMeetingBooking on Core_ExhibitorMeetingBooking {
      |  __typename
      |  status
      |  place {
      |    __typename
      |    ...MeetingPlace
      |  }
      |  exhibitor {
      |    __typename
      |    ...BasicExhibitorInfo
      |  }
      |  assignedUser: withUser {
      |    __typename
      |    ...BasicUserInfo
      |  }
      |  assignedPerson: withPerson {
      |    __typename
      |    ...BasicEventPersonInfo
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
     * Returned by name() and matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMeetingsQuery"
    }
  }
}
