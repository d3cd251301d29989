/*
 * Defines a GraphQL query, run through the Apollo client runtime, that fetches the matchmaking
 * tags of one user chosen by ID. The query object supplies the document text, the operation name
 * and a userId variable, and builds request bodies from them. Responses flow back through Data,
 * which reads the aliased criteria object, which reads the Core_SelfUser fragment into
 * AsCore_SelfUser. Each nested type's companion invoke reads fields in the order of its
 * RESPONSE_FIELDS array, and its marshaller writes them back the same way, so these arrays must
 * stay in step with QUERY_DOCUMENT.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MyMatchmakingCriteriaQuery(
  val userId: String
) : Query<MyMatchmakingCriteriaQuery.Data, MyMatchmakingCriteriaQuery.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passing false for autoPersistQueries and true for withQueryDocument makes the body carry the
   * full query text rather than relying on OPERATION_ID alone; the adapter overload below uses the
   * same two flags.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("userId" to userId)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // userId is written as the ID custom scalar so it matches the $userId: ID! declaration in
        // QUERY_DOCUMENT.
        writer.writeCustom("userId", CustomType.ID, userId)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val criteria: Criteria?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // criteria is declared nullable in RESPONSE_FIELDS, so a user that was not found is written
      // back as null.
      it.writeObject(RESPONSE_FIELDS[0], criteria?.marshaller())
    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("criteria", "Core_user", mapOf("_id" to mapOf("kind" to
            "Variable",
            "variableName" to "userId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val criteria: Criteria? = reader.readObject(RESPONSE_FIELDS[0]) {
          Criteria.invoke(it)
        }
        return Data(criteria = criteria)
      }

      /**
       * Gives the same mapping as the query's responseFieldMapper, for callers that hold only the
       * Data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Criteria(
    val __typename: String = "Core_UserUnion",
    val asCore_SelfUser: AsCore_SelfUser?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asCore_SelfUser?.marshaller())
    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_SelfUser"))))
      )

      operator fun invoke(reader: ResponseReader): Criteria {
        // __typename is declared non-null, so a response without it throws here instead of
        // building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCore_SelfUser = reader.readFragment(RESPONSE_FIELDS[1]) {
          AsCore_SelfUser.invoke(it)
        }
        return Criteria(
            __typename = __typename,
            asCore_SelfUser = asCore_SelfUser
            )
        }

      fun Mapper(): ResponseFieldMapper<Criteria> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class AsCore_SelfUser(
    val __typename: String = "Core_SelfUser",
    val lookingForTags: List<String>
  ) : CriteriumCore_UserUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], lookingForTags) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("lookingForTags", "lookingForTags", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsCore_SelfUser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val lookingForTags = reader.readList(RESPONSE_FIELDS[1]) {
          // Both the list and its items are treated as non-null, so a missing list or a null entry
          // throws; for example ["hiking", null] fails rather than becoming ["hiking"].
          it.readString()
        }!!.map { it!! }
        return AsCore_SelfUser(
            lookingForTags = lookingForTags, __typename = __typename
            )
        }

      fun Mapper(): ResponseFieldMapper<AsCore_SelfUser> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Shared contract for union-member fragments; AsCore_SelfUser is the only implementation
   * declared here.
   */
  interface CriteriumCore_UserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * Identifies the query when the body is sent with autoPersistQueries set.
     */
    const val OPERATION_ID: String = "496d96285378a090319d35668187ed4ec95d821b50e698e7add5e5b5fe4e8bd5"

    /**
     * trimMargin first removes the leading bars, then minify collapses the whitespace; ${'$'}
     * produces a literal dollar sign, since a bare $ would start a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query MyMatchmakingCriteriaQuery(${'$'}userId: ID!) {
        |  criteria: Core_user(_id: ${'$'}userId) {
        |    __typename
        |    ... on Core_SelfUser {
        |      lookingForTags
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMatchmakingCriteriaQuery"
    }
  }
}
