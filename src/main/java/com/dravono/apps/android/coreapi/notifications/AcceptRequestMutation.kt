/*
 * Defines a GraphQL mutation for the Apollo Android client that takes one ID, passes it to two
 * root fields in a single request, and maps the reply into typed objects. Requests are built by
 * composeRequestBody, which hands the operation, its query document and its variables object to
 * OperationRequestBodyComposer; the variables object writes id as a CustomType.ID value. Replies
 * come back through parse, whose overloads all end in SimpleOperationResponseParser, which builds
 * the result through responseFieldMapper and so through Data.invoke. Data.invoke reads the two
 * aliased fields and passes nested readers down to Request, Fragments, Id and
 * AsCore_RequestInterface. Each type's marshaller writes the same fields back in the same order,
 * keyed by the same RESPONSE_FIELDS arrays.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
import okio.ByteString

/**
 * An operation instance for one id value; two instances with the same id are equal and hash alike.
 * Data fills both the raw and the wrapped data type parameters, which is why wrapData returns its
 * input unchanged.
 */
data class AcceptRequestMutation(
  val id: String
) : com.apollographql.apollo.api.Mutation<AcceptRequestMutation.Data, AcceptRequestMutation.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Returns a fixed identifier that does not depend on id, so every instance reports the same
   * value.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): com.apollographql.apollo.api.OperationName {
    return OPERATION_NAME
  }

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the body carries the full
   * minified QUERY_DOCUMENT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Gives the same body as the overload above, using ScalarTypeAdapters.DEFAULT to encode the ID
   * variable.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose whether to mark the request for persisted queries and whether to
   * include the document text; the other two overloads are this call with false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    // With no adapters given, ScalarTypeAdapters.DEFAULT is used, the same default as composeRequestBody().
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into a source, so all parse overloads finish in the same SimpleOperationResponseParser.parse call.
    return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Every parse overload ends here; the parser reads the JSON reply and builds Data through this
   * operation's mapper, and read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Returns the private variables object below, which is created together with this instance from
   * its id.
   */
  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

  /**
   * Apollo uses this mapper to turn the data part of a reply into Data; it delegates to
   * Data.invoke, the same code that Data.Mapper() wraps.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data.invoke(it) }
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Equality depends only on id, the same rule a data class would generate; the variables object
   * is not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcceptRequestMutation) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "AcceptRequestMutation(id=$id)"
  }

  /**
   * Typed result of the mutation: request holds the field aliased as request, and id holds the
   * list returned by the field aliased as id. Both are required, so an absent or null value in the
   * reply makes invoke throw NullPointerException through its !! checks.
   */
  data class Data(
    val request: Request,
    val id: List<Id>
  ) : com.apollographql.apollo.api.Operation.Data {
    /**
     * Writes request and then each list item under the same RESPONSE_FIELDS entries that invoke
     * reads; a null list handed to the item writer produces no items.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], request.marshaller())
        writer.writeList(RESPONSE_FIELDS[1], id) { it, listItemWriter ->
          it?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Index 0 and index 1 describe the two aliased root fields. Each arguments map records that
       * the field takes the operation variable id, and the second field wraps it in a one-element
       * list, as in ids: [$id]. Both entries pass false as the optional flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("request", "Core_acceptRequest", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id"
            )
          ), false, null),
        ResponseField.forList("id", "Core_setNotificationsAsSeen", mapOf<String, Any>(
            "ids" to listOf<Any>(
              mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "id"
              )
            )
          ), false, null)
      )

      /**
       * Reads request through Request.invoke and each list element through Id.invoke. The final
       * map with !! rejects null elements, so a reply such as [{...}, null] fails with
       * NullPointerException instead of producing a list with a gap.
       */
      fun invoke(reader: ResponseReader): Data {
        return Data(
          request = reader.readObject<Request>(RESPONSE_FIELDS[0]) { reader ->
            Request.invoke(reader)
          }!!,
          id = reader.readList<Id>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Id> { reader ->
              Id.invoke(reader)
            }
          }!!.map { it!! }
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper; each nested type repeats this
       * pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Implemented here only by AsCore_RequestInterface, so callers can hold its marshaller under
   * this interface type.
   */
  interface IdCore_Notification {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * One element of the returned list. asCore_RequestInterface is null unless __typename matches
   * one of the four type names in RESPONSE_FIELDS; for example, Core_ConnectionRequestSent yields
   * a value, while any other name yields null.
   */
  data class Id(
    val __typename: String = "Core_Notification",
    val asCore_RequestInterface: AsCore_RequestInterface?
  ) {
    /**
     * When the inline fragment is absent, writeFragment receives null, so only __typename is
     * written for elements that are not requests.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asCore_RequestInterface?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        // read only when __typename is one of the request types
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived", "Core_ConnectionRequestSent", "Core_MeetingRequestReceived", "Core_MeetingRequestSent"))))
      )

      /**
       * __typename must be present. readFragment checks it against the type condition and, on a
       * match, calls AsCore_RequestInterface.invoke on the fields of this same object.
       */
      fun invoke(reader: ResponseReader): Id {
        return Id(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asCore_RequestInterface = reader.readFragment<AsCore_RequestInterface>(RESPONSE_FIELDS[1]) { reader ->
            AsCore_RequestInterface.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Id> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Fields from the inline fragment on Core_RequestInterface; id is the ID scalar, read as a
   * String through the adapter for CustomType.ID.
   */
  data class AsCore_RequestInterface(
    val __typename: String = "Core_RequestInterface",
    val id: String
  ) : IdCore_Notification {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField while the array is typed
        // as ResponseField; index 1 is built with forCustomType, so the cast holds.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Both fields are required, so a missing __typename or id throws NullPointerException.
       */
      fun invoke(reader: ResponseReader): AsCore_RequestInterface {
        return AsCore_RequestInterface(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCore_RequestInterface> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Result of the field aliased as request: its __typename plus whichever named fragment matches
   * that type.
   */
  data class Request(
    val __typename: String = "Core_RequestReceived",
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written into the same writer after __typename, not as a nested object,
     * because fragments spread their fields into the enclosing selection.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke receives the same reader, so both fragments read from this object's
       * fields; only RESPONSE_FIELDS[0] is read here.
       */
      fun invoke(reader: ResponseReader): Request {
        return Request(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Request> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * For a given reply at most one of these fields is non-null, because the two type conditions
     * name different types; a __typename matching neither type leaves both fields null.
     */
    data class Fragments(
      val connectionRequest: ConnectionRequest?,
      val meetingRequest: MeetingRequest?
    ) {
      /**
       * A null fragment passes null to writeFragment, which writes nothing for it.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(connectionRequest?.marshaller())
          writer.writeFragment(meetingRequest?.marshaller())
        }
      }

      companion object {
        // each fragment is read only when __typename matches its type
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_MeetingRequestReceived"))))
        )

        /**
         * Each readFragment call returns null when its condition fails, which gives the nullable
         * fields above.
         */
        fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            connectionRequest = reader.readFragment<ConnectionRequest>(RESPONSE_FIELDS[0]) { reader ->
              ConnectionRequest.invoke(reader)
            },
            meetingRequest = reader.readFragment<MeetingRequest>(RESPONSE_FIELDS[1]) { reader ->
              MeetingRequest.invoke(reader)
            }
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * Values shared by every instance; none of them depends on id.
   */
  companion object {
    const val OPERATION_ID: String =
        "b6e85bbc0c925f99994242481cf9f5a770f594ee4d197c8b4d573fd637a4b8d0"

    /**
     * Minified once, when the companion object is initialized. The text holds the operation
     * followed by every fragment it uses, directly or through other fragments, so the server
     * receives them all in one document. The ${'$'} form puts a literal dollar sign before id
     * instead of starting a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation AcceptRequestMutation(${'$'}id: ID!) {
          |  request: Core_acceptRequest(id: ${'$'}id) {
          |    __typename
          |    ...ConnectionRequest
          |    ...MeetingRequest
          |  }
          |  id: Core_setNotificationsAsSeen(ids: [${'$'}id]) {
          |    __typename
          |    ... on Core_RequestInterface {
          |      id
          |    }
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
          """.trimMargin()
        )

    /**
     * The name reported for this operation; it matches the operation name written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): String = "AcceptRequestMutation"
    }

  }

  /**
   * Built per instance, it reads this instance's id, so valueMap and the marshaller report the
   * same value.
   */
  private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
    // Returns a fresh map on each call, holding the single entry id.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = this@AcceptRequestMutation.id
    }

    // Writes id through the adapter registered for CustomType.ID rather than as a plain string
    // field.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.ID, this@AcceptRequestMutation.id)
    }
  }
}
