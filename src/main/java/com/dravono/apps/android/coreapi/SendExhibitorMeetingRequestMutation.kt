/*
 * Builds, sends and decodes one GraphQL mutation that submits a meeting request from a single
 * input object and reads back the created request through the RequestInterface fragment. The input
 * goes through the variables object into the JSON body that composeRequestBody builds, along with
 * QUERY_DOCUMENT or OPERATION_ID. On the way back, every parse overload ends in
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, and so Data, Meeting and
 * Fragments in turn, each reading its own RESPONSE_FIELDS from the shared reader. The marshaller
 * methods walk the same tree in the opposite direction to write a parsed result back out.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.RequestInterface
import com.dravono.apps.android.coreapi.type.Core_SendExhibitorMeetingRequestV2Input
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class SendExhibitorMeetingRequestMutation(
  val input: Core_SendExhibitorMeetingRequestV2Input
) : Mutation<SendExhibitorMeetingRequestMutation.Data, SendExhibitorMeetingRequestMutation.Data, Operation.Variables> {
  /**
   * Marked transient, so Java serialization skips it. Because it is declared in the body and not
   * in the constructor, the data class's equals, hashCode and copy consider only input, and copy
   * builds a fresh variables object bound to the new instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Exposes the raw input object under the key "input", which must match the $input variable
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@SendExhibitorMeetingRequestMutation.input
    }

    // Delegates to the input type's own marshaller, so its fields are written as a nested JSON
    // object under "input".
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@SendExhibitorMeetingRequestMutation.input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The result and the wrapped data are the same type here, so the parsed Data passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser uses this to turn the top-level "data" object into Data, which then builds
   * Meeting and Fragments from the same reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an in-memory Buffer so the BufferedSource overload does the parsing. The
   * overloads without adapters use DEFAULT, so all four end in
   * SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * The two short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full document text is always sent. Only the three-argument overload lets the caller change
   * either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = DEFAULT
  )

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
   * Holds the object returned under the "meeting" alias. The "Core_MeetingRequestSent" default
   * applies only to instances built by hand, since invoke always passes the __typename it read.
   */
  data class Meeting(
    val __typename: String = "Core_MeetingRequestSent",
    val fragments: Fragments
  ) {
    // Writes __typename first, then lets the fragment write its own fields into the same writer.
    // The fragment's fields therefore land flat on this object and are not nested under a key.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
      this@Meeting.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, and !! throws NullPointerException when it is absent. The same reader is
       * then handed to Fragments, so the fragment fields are read from this very object.
       */
      operator fun invoke(reader: ResponseReader): Meeting = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Meeting(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { invoke(it) }
    }

    // Wraps the optional RequestInterface fragment, which is null when the object's __typename
    // fails the fragment's type condition.
    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      /**
       * When requestInterface is null, the writer receives a null marshaller and no fragment
       * fields are written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.requestInterface?.marshaller())
      }

      companion object {
        /**
         * The type condition lists the four concrete type names that readFragment accepts. For
         * example, a __typename of "Core_MeetingRequestSent" yields a RequestInterface, while any
         * other name yields null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived", "Core_ConnectionRequestSent", "Core_MeetingRequestReceived", "Core_MeetingRequestSent"))
            ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val requestInterface = readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface(reader)
          }
          Fragments(
            requestInterface = requestInterface
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The root of the result. The server field Core_sendExhibitorMeetingRequestV2 is read under its
   * alias "meeting", matching the alias in QUERY_DOCUMENT.
   */
  data class Data(
    val meeting: Meeting
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.meeting.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's "data" argument to the operation variable "input". The
       * false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("meeting", "Core_sendExhibitorMeetingRequestV2", mapOf<String, Any>(
            "data" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Because the field is non-nullable, a null "meeting" makes !! throw NullPointerException
        // instead of producing Data.
        val meeting = readObject<Meeting>(RESPONSE_FIELDS[0]) { reader ->
          Meeting(reader)
        }!!
        Data(
          meeting = meeting
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The value returned by operationId(). It identifies the document below in place of its text
     * when persisted queries are used, so an edited document needs a matching identifier.
     */
    const val OPERATION_ID: String =
        "18a72f41592399ad8a7a230dfe21c9ead7b067f5a21ddf034283b6c60e9604c1"

    /**
     * ${'$'} emits a literal dollar sign inside the Kotlin raw string, trimMargin strips the
     * leading bars, and minify compacts the whitespace. The document defines every fragment that
     * RequestInterface spreads, directly or through nested spreads, because GraphQL requires each
     * used fragment to be defined in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation SendExhibitorMeetingRequestMutation(${'$'}input: Core_SendExhibitorMeetingRequestV2Input!) {
          |  meeting: Core_sendExhibitorMeetingRequestV2(data: ${'$'}input) {
          |    __typename
          |    ...RequestInterface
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
          """.trimMargin()
        )

    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendExhibitorMeetingRequestMutation"
    }
  }
}
