/*
 * Defines a GraphQL subscription that takes a JWT token and decodes each pushed event into a
 * single video call room. The variables object turns the token into request input, and the
 * composeRequestBody overloads pass this operation to OperationRequestBodyComposer with the
 * constants from the companion object. Every parse overload ends in SimpleOperationResponseParser,
 * which calls responseFieldMapper to build Data. Data then reads videoCallRoomCreated through
 * VideoCallRoomCreated, and that delegates the fragment fields to Fragments and the VideoCallRoom
 * fragment type. The marshallers write the same fields back in the order the readers consume them.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class VideoCallRoomCreatedSubscribtionSubscription(val jwtToken: String) : Subscription<VideoCallRoomCreatedSubscribtionSubscription.Data, VideoCallRoomCreatedSubscribtionSubscription.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the token through writeCustom with CustomType.JWTTOKEN, so the ScalarTypeAdapters
    // passed at compose time decide how the value is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("jwtToken", CustomType.JWTTOKEN, jwtToken)
    }

    // Returns a new map on each call holding the raw token with no adapter applied. The key must
    // match the $jwtToken variable in QUERY_DOCUMENT and the variable reference in
    // Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["jwtToken"] = jwtToken
      return result
    }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The flags false and true mean no persisted-query hash is requested and the full query text is
   * included, using the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same flags as the overload above, but with caller-supplied adapters, which reach the JWTTOKEN
   * custom scalar.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The data type and the wrapped type are the same here, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this with the reader positioned at the root data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  override fun variables(): Operation.Variables = variables

  /**
   * Every parse overload funnels into the BufferedSource version, and the default scalar adapters
   * fill in when none are given.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an in-memory okio Buffer, which serves as the BufferedSource the final
    // overload needs.
    val source = okio.Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * SimpleOperationResponseParser reads the response JSON and builds Data through
   * responseFieldMapper. An IOException propagates from here.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Payload of the subscription event. The "VideoCallRoom" default only applies when the object is
   * built by hand; parsed instances take __typename from the response.
   */
  data class VideoCallRoomCreated(
    val __typename: String = "VideoCallRoom",
    val fragments: Fragments
  ) {
    // Writes __typename and then merges the fragment fields into the same writer, mirroring the
    // order invoke reads them.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! turns a missing or null __typename into a NullPointerException during parsing.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): VideoCallRoomCreated =
          VideoCallRoomCreated(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments.invoke(reader)
          )

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object instead of the
       * operator.
       */
      fun Mapper(): ResponseFieldMapper<VideoCallRoomCreated> = ResponseFieldMapper {
          responseReader -> invoke(responseReader) }
    }

    // Holds the fragment spreads selected on this object. The query spreads only VideoCallRoom.
    data class Fragments(val videoCallRoom: VideoCallRoom) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          // writeFragment writes the fragment's fields at the current object level instead of
          // nesting them under a key.
          writer -> writer.writeFragment(videoCallRoom.marshaller()) }

      companion object {
        /**
         * A null condition list means the fragment is read without any type check on __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Reads the VideoCallRoom fields from the same object the reader is on. The !! throws if
          // the reader yields null.
          val videoCallRoom = reader.readFragment<VideoCallRoom>(RESPONSE_FIELDS[0]) {
            response -> VideoCallRoom.invoke(response)
          }!!
          return Fragments(videoCallRoom)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            responseReader -> invoke(responseReader) }
      }
    }
  }

  /**
   * Root of the decoded response. It holds exactly one non-null field.
   */
  data class Data(val videoCallRoomCreated: VideoCallRoomCreated) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], videoCallRoomCreated.marshaller())
    }

    companion object {
      /**
       * The argument map marks the jwtToken argument as a reference to the operation variable
       * named jwtToken, not a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("videoCallRoomCreated", "videoCallRoomCreated",
              mapOf("jwtToken" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "jwtToken")), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data =
          Data(videoCallRoomCreated = reader.readObject<VideoCallRoomCreated>(RESPONSE_FIELDS[0]) {
            response -> VideoCallRoomCreated.invoke(response)
          }!!)

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          responseReader -> invoke(responseReader) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). OperationRequestBodyComposer can send it when
     * autoPersistQueries is true.
     */
    const val OPERATION_ID: String =
        "7b31f5182e505c302da88c7fd263c6df7833dd77b8e925eadb15edd9f20d5b12"

    /**
     * Minified once, when the companion object initializes. The document must include every
     * fragment it spreads, directly or nested, and its selections must match the fields the
     * VideoCallRoom fragment reader expects.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "subscription VideoCallRoomCreatedSubscribtion(\$jwtToken: JWTToken!) {\n" +
        "  videoCallRoomCreated(jwtToken: \$jwtToken) {\n" +
        "    __typename\n" +
        "    ...VideoCallRoom\n" +
        "  }\n" +
        "}\n" +
        "fragment VideoCallRoom on VideoCallRoom {\n" +
        "  __typename\n" +
        "  id\n" +
        "  url\n" +
        "  participants {\n" +
        "    __typename\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "  }\n" +
        "  joinVideoCall {\n" +
        "    __typename\n" +
        "    ... on VideoCallJoinDataVonage {\n" +
        "      sessionId\n" +
        "      token\n" +
        "      apiKey\n" +
        "    }\n" +
        "    ... on VideoCallJoinDataWhereBy {\n" +
        "      url\n" +
        "    }\n" +
        "  }\n" +
        "  hasEnded\n" +
        "  createdAt\n" +
        "  createdBy {\n" +
        "    __typename\n" +
        "    userId\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "  }\n" +
        "  isParticipant\n" +
        "}\n" +
        "fragment UserFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  externalRessource {\n" +
        "    __typename\n" +
        "    ...ExternalRessourceInterfaceFragment\n" +
        "    ...ExternalUser\n" +
        "    ...ExternalBotFragment\n" +
        "    ...ExternalEventFragment\n" +
        "    ...ExternalExhibitorFragment\n" +
        "  }\n" +
        "  unreadMessageCount\n" +
        "}\n" +
        "fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment ExternalUser on ExternalUser {\n" +
        "  __typename\n" +
        "  id\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  jobTitle\n" +
        "  organization\n" +
        "  pictureUrl\n" +
        "  displayName\n" +
        "}\n" +
        "fragment ExternalBotFragment on Bot {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment ExternalEventFragment on Event {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment ExternalExhibitorFragment on Exhibitor {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}"
    )

    /**
     * The returned name matches the operation name declared after "subscription" in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "VideoCallRoomCreatedSubscribtion"
      }
    }
  }
}
