/*
 * Sends one GraphQL mutation that submits a scanned code, with an optional event ID and optional
 * connection data, and turns the server's reply into typed Kotlin objects. The constructor
 * properties feed a Variables object, which can both list and write them. composeRequestBody
 * passes the whole operation to OperationRequestBodyComposer, so the variables travel together
 * with QUERY_DOCUMENT. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then Core_scanCode,
 * then its Fragments holding a ScanCodeResult. Each nested type also has a marshaller that writes
 * it back out in the same shape its reader expects.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ScanCodeResult
import com.dravono.apps.android.coreapi.type.Core_ConnectionDataInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Operation wrapper for the scan-code mutation. Only code is required. eventId and connectionData
 * default to Input.absent() and are sent only when their defined flag is set.
 */
data class ScanCodeMutation(
  val code: String,
  val eventId: Input<String> = Input.absent(),
  val connectionData: Input<Core_ConnectionDataInput> = Input.absent()
) : Mutation<ScanCodeMutation.Data, ScanCodeMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call, so a caller can change it without affecting the mutation.
    // Example: the defaults give {code=ABC}, while an eventId Input that is defined but holds null
    // gives {code=ABC, eventId=null}.
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so the keys always come out as code, then eventId,
      // then connectionData, for whichever of these are present.
      val result = mutableMapOf<String, Any?>()
      // code is a non-null String and is always added, matching the String! declared for $code in
      // the query document.
      result["code"] = this@ScanCodeMutation.code
      // When defined is false the key is left out entirely rather than stored as null.
      if (this@ScanCodeMutation.eventId.defined) {
        result["eventId"] = this@ScanCodeMutation.eventId.value
      }
      // Same rule as eventId: the key is present only when defined is set, even if the value is null.
      if (this@ScanCodeMutation.connectionData.defined) {
        result["connectionData"] = this@ScanCodeMutation.connectionData.value
      }
      return result
    }

    // Writes the same three variables as valueMap under the same guards. The key names must stay
    // equal to the $code, $eventId and $connectionData names in QUERY_DOCUMENT and to the
    // variableName entries in Data.RESPONSE_FIELDS, because those names are what bind the values.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("code", this@ScanCodeMutation.code)
        if (this@ScanCodeMutation.eventId.defined) {
          // eventId is written through CustomType.ID rather than writeString, matching the ID type
          // declared for $eventId, so the scalar goes through the writer's custom-type handling.
          writer.writeCustom("eventId", CustomType.ID, this@ScanCodeMutation.eventId.value)
        }
        if (this@ScanCodeMutation.connectionData.defined) {
          // The input object writes its own fields through its marshaller. When connectionData is
          // defined but holds null, the safe call passes null to writeObject and calls no
          // marshaller.
          writer.writeObject("connectionData",
              this@ScanCodeMutation.connectionData.value?.marshaller())
        }
      }
    }
  }

  /**
   * The shortest overload fills in ScalarTypeAdapters.DEFAULT. The next one fills in
   * autoPersistQueries = false and withQueryDocument = true, so by default the body asks for no
   * automatic persisted query and carries the query text.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Every composeRequestBody overload ends here. The composer builds the body from this
   * operation's own accessors, such as name, queryDocument and variables, so the body changes
   * whenever those change.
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

  /**
   * Returns the shared OPERATION_NAME object, not a new one per call.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same literal as OPERATION_ID, written out a second time. If one is edited, the
   * other must be edited to match, or this method and the constant report different ids.
   */
  override fun operationId(): String =
      "5636c29a1ae952a610ed460a91c0608cfac5cc773d3d4a41089a063f53a4b21f"

  /**
   * Wraps the bytes with Buffer().write and delegates to the source overload, so both entry points share one
   * parse path.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * The bytes are written into a new okio Buffer so the BufferedSource overload can read them. Any
   * IOException raised while reading propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Fills in ScalarTypeAdapters.DEFAULT, so custom scalars are read with the default adapters
   * unless a caller passes its own.
   */
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  /**
   * Every parse overload ends in this one. SimpleOperationResponseParser reads the JSON from the
   * source and calls responseFieldMapper on this operation to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
      source,
      this,
      scalarTypeAdapters
  )

  /**
   * Returns the minified text computed once in the companion object, so no work is repeated per
   * call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Creates a new mapper object on each call. It hands the reader straight to Data.invoke, which
   * starts the nested read from the root of the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(responseReader)
  }

  /**
   * Hands out the per-instance object from the field, so repeated calls on one mutation return the
   * same Variables.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The wrapped data type and the response data type are both Data here, so wrapping returns its
   * argument unchanged, and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds one result of the Core_scanCode field: its __typename, which defaults to
   * "Core_ScanCodeResult" when the object is built by hand, plus fragment data read from the same
   * JSON object.
   */
  data class Core_scanCode(
    val __typename: String = "Core_ScanCodeResult",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragments write into the same writer, so the fragment
     * fields end up beside __typename in this object rather than under a nested key.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the data of the ...ScanCodeResult spread, which the query document applies to
     * Core_scanCode.
     */
    data class Fragments(
      val scanCodeResult: ScanCodeResult
    ) {
      /**
       * writeFragment takes the fragment's own marshaller, so the ScanCodeResult type decides
       * which of its fields are written.
       */
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(scanCodeResult.marshaller())
      }

      companion object {
        /**
         * The only entry is a fragment field keyed by __typename with a null conditions list.
         * readFragment receives it at index 0.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the reader positioned on the Core_scanCode object itself. The !! makes a null
         * fragment throw NullPointerException, so the parse fails instead of producing a Fragments
         * without a ScanCodeResult.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
            with (reader) {
          val scanCodeResult = readFragment<ScanCodeResult>(RESPONSE_FIELDS[0]) { reader ->
            ScanCodeResult(reader)
          }!!

          Fragments(
              scanCodeResult = scanCodeResult
          )
        }

        /**
         * Wraps invoke in a ResponseFieldMapper for callers that need the mapper interface. A new
         * object is created on each call.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }

    companion object {
      /**
       * Both entries describe the same non-optional __typename string, and this class reads and
       * writes only index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_scanCode = with(reader) {
        // The !! throws NullPointerException when __typename is missing or null in the response.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes this same reader, the receiver of with, rather than a child reader, because the
        // fragment's fields sit in the same JSON object as __typename.
        val fragments = Fragments(this)

        Core_scanCode(
            __typename = __typename,
            fragments = fragments
        )
      }

      /**
       * A mapper factory of the same kind as Fragments.Mapper, delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Core_scanCode> = object : ResponseFieldMapper<Core_scanCode> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Core_scanCode = Core_scanCode(responseReader)
      }
    }
  }

  /**
   * The root of the response data, holding exactly one non-null Core_scanCode result.
   */
  data class Data(
    val core_scanCode: Core_scanCode
  ) : Operation.Data {
    /**
     * Unlike the flat fragment write, writeObject nests core_scanCode's fields under the field
     * described by RESPONSE_FIELDS[0].
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_scanCode.marshaller())
    }

    companion object {
      /**
       * One non-optional field whose response name and field name are both Core_scanCode. Each
       * argument maps to {kind: Variable, variableName: …}, so its values are taken from this
       * operation's variables under the same keys valueMap produces.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "Core_scanCode",
              "Core_scanCode",
              mapOf<String, Any?>(
                  "code" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "code"
                  ),
                  "connectionData" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "connectionData"
                  ),
                  "eventId" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "eventId"
                  )
              ),
              false,
              null
          ))

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = with(reader) {
        // readObject passes a reader for the nested object. The !! throws NullPointerException if
        // the response holds "Core_scanCode": null or leaves the field out.
        val core_scanCode = readObject<Core_scanCode>(RESPONSE_FIELDS[0]) { reader ->
          Core_scanCode(reader)
        }!!

        Data(
            core_scanCode = core_scanCode
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper. Unlike responseFieldMapper, it is reachable without
       * a mutation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(responseReader)
      }
    }
  }

  companion object {
    /**
     * A compile-time constant, so it can be used where Kotlin needs constants, such as in
     * annotations.
     */
    const val OPERATION_ID: String =
        "5636c29a1ae952a610ed460a91c0608cfac5cc773d3d4a41089a063f53a4b21f"

    /**
     * ${'$'} puts a literal dollar sign before each variable name, since $code would otherwise be
     * a Kotlin string template. trimMargin strips everything up to and including the | on each
     * line, and then QueryDocumentMinifier compacts the text. The document defines every fragment
     * that the mutation spreads, directly or through other fragments, so it is complete on its
     * own. The value is computed once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation ScanCodeMutation(${'$'}code: String!, ${'$'}eventId: ID, ${'$'}connectionData: Core_ConnectionDataInput) {
        |  Core_scanCode(code: ${'$'}code, connectionData: ${'$'}connectionData, eventId: ${'$'}eventId) {
        |    __typename
        |    ...ScanCodeResult
        |  }
        |}
        |fragment ScanCodeResult on Core_ScanCodeResult {
        |  __typename
        |  ... on Core_ScanCodeEventPerson {
        |    isNewConnection
        |    person {
        |      __typename
        |      ...BasicEventPersonInfo
        |    }
        |  }
        |  ... on Core_ScanCodeFailure {
        |    errorRedirectUrl
        |    errorCode
        |  }
        |  ... on Core_ScanCodeMe {
        |    me {
        |      __typename
        |      ...SelfUser
        |    }
        |  }
        |  ... on Core_ScanCodeUser {
        |    isNewConnection
        |    user {
        |      __typename
        |      ...PublicUser
        |    }
        |  }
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
        |fragment SelfUser on Core_SelfUser {
        |  __typename
        |  phoneNumbers {
        |    __typename
        |    type
        |    formattedNumber
        |  }
        |  email
        |  websiteUrl
        |  addresses {
        |    __typename
        |    ... Address
        |  }
        |  ...PublicUser
        |}
        |fragment PublicUser on Core_PublicUserInterface {
        |  __typename
        |  id: _id
        |  biography
        |  labels
        |  socialNetworks {
        |    __typename
        |    ...SocialNetwork
        |  }
        |  exhibitorList {
        |    __typename
        |    ...BasicExhibitorInfo
        |  }
        |  pendingRequests {
        |    __typename
        |    ...Request
        |  }
        |  commonConnections(first: 5) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...BasicUserInfo
        |    }
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
        |  }
        |  ...PublicPerson
        |}
        |fragment Address on Core_Address {
        |  __typename
        |  street
        |  city
        |  type
        |  zipCode
        |  state
        |  country
        |  place
        |}
        |fragment PublicPerson on Core_PublicPersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  biography
        |  photoUrl(size: ORIGINAL)
        |  photoThumbnail: photoUrl(size: SMALL)
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
        |  company {
        |    __typename
        |    ...Company
        |  }
        |}
        |fragment SocialNetwork on Core_SocialNetwork {
        |  __typename
        |  profile
        |  type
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
        |fragment Request on Core_Request {
        |  __typename
        |  ... on Core_ConnectionRequestReceived {
        |    ...RequestInterface
        |  }
        |  ... on Core_ConnectionRequestSent {
        |    ...RequestInterface
        |  }
        |  ... on Core_MeetingRequestReceived {
        |    ...RequestInterface
        |    meeting {
        |      __typename
        |      ...Meeting
        |    }
        |  }
        |  ... on Core_MeetingRequestSent {
        |    ...RequestInterface
        |    meeting {
        |      __typename
        |      ...Meeting
        |    }
        |  }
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
        |fragment PageInfo on Core_PageInfoType {
        |  __typename
        |  totalEdges
        |  nextCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        |fragment Company on Core_Company {
        |  __typename
        |  id
        |  name
        |  description
        |  industry
        |  websiteUrl
        |  logoUrl
        |  size
        |  tags
        |  userStatus
        |}
        """.trimMargin()
    )

    /**
     * One shared anonymous OperationName. The string it returns matches the operation name
     * "ScanCodeMutation" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ScanCodeMutation"
    }
  }
}
