/*
 * Sends one GraphQL mutation that declines a request by id and, in the same operation, marks the
 * notification with that same id as seen, then maps the JSON reply into typed Kotlin objects. The
 * outer class gives Apollo the query document, operation id, name and variables for the request
 * body. Its parse overloads hand the reply to SimpleOperationResponseParser, and
 * responseFieldMapper supplies Data.invoke as the root reader. Data delegates to
 * Core_declineRequest, which may read an AsCore_RequestInterface, and to a list of Request items,
 * each holding optional ConnectionRequest and MeetingRequest fragments. Every nested type keeps
 * its field descriptors in a RESPONSE_FIELDS array, and its reader and marshaller index that array
 * in the same order, so the three must change together.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
 * The id is the only input. It fills the single $id variable, which both root fields use, so the
 * request being declined and the notification being marked seen are always the same id. Because
 * this is a data class, two instances with equal ids compare equal.
 */
data class RejectRequestMutation(val id: String) : Mutation<RejectRequestMutation.Data, RejectRequestMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a new map with the single key "id", which must match the $id name declared
    // in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = this@RejectRequestMutation.id
    }

    // The id is written as CustomType.ID, so its JSON form depends on whatever adapter the
    // ScalarTypeAdapters passed to composeRequestBody holds for that type.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeCustom("id", CustomType.ID, this@RejectRequestMutation.id) }
  }

  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * Data is used both as the raw and the wrapped result type, so the parsed value passes through
   * unchanged, and a null stays null.
   */
  override fun wrapData(data: RejectRequestMutation.Data?) = data

  override fun variables() = variables

  override fun responseFieldMapper(): ResponseFieldMapper<RejectRequestMutation.Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * Both short overloads pass autoPersistQueries false and withQueryDocument true, in the
   * parameter order of the three-argument overload below. They always send the full document and
   * never ask for persisted-query handling.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The one-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so a custom adapter
   * for ID takes effect only when it is passed explicitly.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<RejectRequestMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(
    source: okio.BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<RejectRequestMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<RejectRequestMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a new okio Buffer so that this overload can reuse the BufferedSource
   * path above.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<RejectRequestMutation.Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String = "74b95d10c06864b605cc85579b7164407bd970570a312262aed5940b6b1ce90d"

    // Inside the raw string, ${"$"} yields a literal dollar sign, because a bare $ would start a
    // Kotlin template. trimMargin strips the leading "|" margins before minify runs. The second
    // root field is aliased to request and gets a one-element list holding $id. The fragment
    // bodies here must match the fields that the ConnectionRequest and MeetingRequest classes
    // read.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation RejectRequestMutation(${"$"}id: ID!) {
    |  Core_declineRequest(id: ${"$"}id) {
    |    __typename
    |    ... on Core_RequestInterface {
    |      id
    |    }
    |  }
    |  request: Core_setNotificationsAsSeen(ids: [${"$"}id]) {
    |    __typename
    |    ...ConnectionRequest
    |    ...MeetingRequest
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
    """.trimMargin())

    // This name matches the mutation name written at the top of QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "RejectRequestMutation"
    }
  }

  /**
   * In this class, AsCore_RequestInterface is the only implementation. It lets the inline-fragment
   * holder be referred to through a single marshaller type.
   */
  interface Core_declineRequestCore_RequestReceived {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller
  }

  /**
   * Holds the fields selected by the inline fragment "... on Core_RequestInterface". The default
   * __typename applies only when the class is built by hand, because invoke always passes the
   * value it read.
   */
  data class AsCore_RequestInterface(
    val __typename: String = "Core_RequestInterface",
    val id: String
  ) : Core_declineRequestCore_RequestReceived {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because this field was declared with ResponseField.forCustomType and CustomType.ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))

      /**
       * Both reads are forced with !!, so a reply that lacks __typename or id fails here with a
       * NullPointerException instead of producing a partial object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RejectRequestMutation.AsCore_RequestInterface {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return AsCore_RequestInterface(
          __typename = __typename,
          id = id)
      }

      fun Mapper(): ResponseFieldMapper<RejectRequestMutation.AsCore_RequestInterface> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Represents the Core_declineRequest root field. asCore_RequestInterface is null when the
   * reply's __typename is not one of the four types in the fragment condition below.
   */
  data class Core_declineRequest(
    val __typename: String = "Core_RequestReceived",
    val asCore_RequestInterface: AsCore_RequestInterface?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The safe call passes null to writeFragment when no fragment was read, so only __typename
      // comes from this object in that case.
      writer.writeFragment(asCore_RequestInterface?.marshaller())
    }

    companion object {
      /**
       * The fragment entry reuses the __typename key, and its type condition lists the concrete
       * types that the inline fragment is taken to cover. For example, __typename
       * "Core_MeetingRequestSent" matches and gets read, while any type outside the list leaves
       * the fragment null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived", "Core_ConnectionRequestSent", "Core_MeetingRequestReceived", "Core_MeetingRequestSent"))))
      )

      /**
       * The let blocks in this and the other readers just forward the reader, so each nested
       * reader works on the same JSON object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RejectRequestMutation.Core_declineRequest {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCore_RequestInterface = reader.readFragment(RESPONSE_FIELDS[1]) { reader1 ->
          reader1.let {
            AsCore_RequestInterface.invoke(it)
          }
        }
        return Core_declineRequest(
          __typename = __typename,
          asCore_RequestInterface = asCore_RequestInterface)
      }

      fun Mapper(): ResponseFieldMapper<RejectRequestMutation.Core_declineRequest> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One item of the request list, which is the aliased Core_setNotificationsAsSeen result. Its
   * fields sit on the same JSON object as __typename rather than under a nested key.
   */
  data class Request(
    val __typename: String = "Core_Notification",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written through the same writer, not as a nested object, which mirrors
      // how invoke reads them from the same reader.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      // The second entry stands for the spread fragments, which are read from the same object.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RejectRequestMutation.Request {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Request(
          __typename = __typename,
          fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<RejectRequestMutation.Request> = ResponseFieldMapper { reader -> invoke(reader) }
    }

    /**
     * Each type condition names a single distinct type, so for a given __typename at most one of
     * these is non-null. For example, "Core_ConnectionRequestReceived" fills connectionRequest and
     * leaves meetingRequest null, and any other type leaves both null.
     */
    data class Fragments(
      val connectionRequest: ConnectionRequest?,
      val meetingRequest: MeetingRequest?
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(connectionRequest?.marshaller())
        writer.writeFragment(meetingRequest?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_MeetingRequestReceived"))))
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RejectRequestMutation.Request.Fragments {
          val connectionRequest = reader.readFragment(RESPONSE_FIELDS[0]) { reader1 ->
            reader1.let {
              ConnectionRequest.invoke(it)
            }
          }
          // Both fragment reads run against the same reader. The order of the reads does not
          // matter for the result, because the type condition alone decides which one applies.
          val meetingRequest = reader.readFragment(RESPONSE_FIELDS[1]) { reader1 ->
            reader1.let {
              MeetingRequest.invoke(it)
            }
          }
          return Fragments(
            connectionRequest = connectionRequest,
            meetingRequest = meetingRequest)
        }

        fun Mapper(): ResponseFieldMapper<RejectRequestMutation.Request.Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * The root result. Both fields are non-null, so a reply missing either one fails while it is
   * being parsed rather than yielding a Data object.
   */
  data class Data(
    val core_declineRequest: Core_declineRequest,
    val request: List<Request>
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_declineRequest.marshaller())
      // The value?. call covers the nullable parameter that writeList hands to the lambda. Each
      // Request is written as its own object, in list order.
      writer.writeList(RESPONSE_FIELDS[1], request) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The argument maps tell the reader which variable fed each field. The list argument wraps
       * the variable reference in listOf to mirror [$id] in the document. "request" is the
       * response key, and Core_setNotificationsAsSeen is the server field behind it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Core_declineRequest", "Core_declineRequest", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), false, null),
        ResponseField.forList("request", "Core_setNotificationsAsSeen", mapOf("ids" to listOf(mapOf("kind" to "Variable", "variableName" to "id"))), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RejectRequestMutation.Data {
        // The trailing !! makes a null Core_declineRequest in the reply throw instead of being
        // stored.
        val core_declineRequest = reader.readObject<Core_declineRequest>(RESPONSE_FIELDS[0]) { reader1 ->
          reader1.let {
            Core_declineRequest.invoke(it)
          }
        }!!
        // Every list item must be present.
        val request = reader.readList<Request>(RESPONSE_FIELDS[1]) { reader1 ->
          reader1.readObject<Request> { reader2 ->
            reader2.let {
              Request.invoke(it)
            }
          }
        }!!.map { it!! }
        // An empty list from the server yields an empty request list, which the non-null checks
        // still accept.
        return Data(
          core_declineRequest = core_declineRequest,
          request = request)
      }

      fun Mapper(): ResponseFieldMapper<RejectRequestMutation.Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }
}
