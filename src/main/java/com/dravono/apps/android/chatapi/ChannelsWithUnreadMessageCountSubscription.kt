/*
 * Describes a GraphQL subscription that, given a jwtToken, receives userActivity objects carrying
 * the channelsWithUnreadMessageCount field under the alias count. The token leaves through
 * variables(), whose marshaller encodes it as the JWTTOKEN custom scalar, and composeRequestBody
 * sends it with the minified QUERY_DOCUMENT. SimpleOperationResponseParser parses each incoming
 * payload and, through responseFieldMapper, runs Data.invoke and then UserActivity.invoke over
 * their RESPONSE_FIELDS arrays. The marshallers write those same fields back out in the same
 * order.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.type.CustomType
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ChannelsWithUnreadMessageCountSubscription(
  val jwtToken: String
) : Subscription<ChannelsWithUnreadMessageCountSubscription.Data, ChannelsWithUnreadMessageCountSubscription.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["jwtToken"] = this@ChannelsWithUnreadMessageCountSubscription.jwtToken
    }

    // Encodes the token as the JWTTOKEN custom scalar, matching JWTToken! in the document, so the
    // scalar adapters passed to composeRequestBody decide how it is written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("jwtToken", CustomType.JWTTOKEN, this@ChannelsWithUnreadMessageCountSubscription.jwtToken)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged, since the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other parse overloads end here: ByteString input is copied into an okio Buffer, and a
   * missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full subscription text without persisted queries; only the three-argument overload
   * lets the caller change those flags.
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
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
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

  data class Data(
    val userActivity: UserActivity
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.userActivity.marshaller())
    }

    companion object {
      /**
       * userActivity takes a jwtToken argument bound to the jwtToken variable; index 0 here is the
       * entry both marshaller and invoke use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("userActivity", "userActivity", mapOf<String, Any>(
          "jwtToken" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "jwtToken")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null userActivity makes the !! throw a NullPointerException, so every parsed Data
        // holds an object.
        val userActivity = readObject<UserActivity>(RESPONSE_FIELDS[0]) { reader ->
          UserActivity(reader)
        }!!
        Data(
          userActivity = userActivity
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class UserActivity(
    val __typename: String = "User",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserActivity.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@UserActivity.count)
    }

    companion object {
      /**
       * The alias count is the response key, and channelsWithUnreadMessageCount is the schema
       * field it reads, as in count: channelsWithUnreadMessageCount in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "channelsWithUnreadMessageCount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserActivity = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing or null count throws rather than defaulting to zero.
        val count = readInt(RESPONSE_FIELDS[1])!!
        UserActivity(
          __typename = __typename,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<UserActivity> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b5d49f575bdaf711aa211709da8907ac8921365b14400856cd162eca1d09b01e"

    /**
     * ${'$'} puts a literal dollar sign into the text because a bare $ would start a Kotlin
     * template; trimMargin removes the | margins before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |subscription ChannelsWithUnreadMessageCountSubscription(${'$'}jwtToken: JWTToken!) {
        |  userActivity(jwtToken: ${'$'}jwtToken) {
        |    __typename
        |    count: channelsWithUnreadMessageCount
        |  }
        |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelsWithUnreadMessageCountSubscription"
    }
  }
}
