/*
 * Sends a GraphQL mutation that updates a connection's rating, keyed by a user id, and reads back
 * only the result's __typename. The outer data class holds the two variables and exposes them
 * through variables(), whose map and marshaller are used when composeRequestBody builds the
 * request. Responses go through the parse overloads to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and then Core_updateConnection. The query text, operation id
 * and name are fixed in the companion object and shared by every instance.
 */
package com.dravono.apps.android.coreapi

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
 * rating defaults to Input.absent(), so a caller who omits it gets no rating entry in the
 * variables map or in the marshalled input.
 */
data class UpdateConnectionRatingMutation(
  val userId: String,
  val rating: Input<Double> = Input.absent()
) : Mutation<UpdateConnectionRatingMutation.Data, UpdateConnectionRatingMutation.Data, Operation.Variables> {
  /**
   * The variables object is a body property rather than a constructor parameter, so it stays out
   * of equals, hashCode and copy, and a copied instance builds its own object. It reads the outer
   * fields through this@UpdateConnectionRatingMutation on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
      map["userId"] = this@UpdateConnectionRatingMutation.userId
      // valueMap and the marshaller below both test rating.defined, so they must stay in step or the
      // variables map and the serialized request will disagree about whether rating is present.
      if (this@UpdateConnectionRatingMutation.rating.defined) {
        map["rating"] = this@UpdateConnectionRatingMutation.rating.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // userId goes through writeCustom with CustomType.ID so the scalar adapters encode it,
      // matching the ID! type declared in the query.
      it.writeCustom("userId", CustomType.ID, this@UpdateConnectionRatingMutation.userId)
      if (this@UpdateConnectionRatingMutation.rating.defined) {
        it.writeDouble("rating", this@UpdateConnectionRatingMutation.rating.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * wrapData returns its argument unchanged because this mutation's data type and wrapped type are
   * both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overload writes the bytes into a new okio Buffer and hands it to the
   * BufferedSource overload, so all parsing shares one path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * autoPersistQueries is false and withQueryDocument is true here, so the request carries the
   * full query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  data class Data(
    val core_updateConnection: Core_updateConnection?
  ) : Operation.Data {
    companion object {
      /**
       * The argument map tells the reader that field arguments _id and rating come from the
       * variables userId and rating, and the true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "Core_updateConnection",
          "Core_updateConnection",
          mutableMapOf<String, Any>(
            "_id" to mutableMapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId"
            ),
            "rating" to mutableMapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "rating"
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // core_updateConnection is nullable, which matches the optional response field, so the
        // server can return no object without the read failing here.
        val core_updateConnection = reader.readObject<Core_updateConnection>(RESPONSE_FIELDS[0]) { objectReader ->
          Core_updateConnection(objectReader)
        }
        return Data(core_updateConnection)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }

    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
          // The safe call passes a null marshaller when core_updateConnection is null.
          it.writeObject(RESPONSE_FIELDS[0], this@Data.core_updateConnection?.marshaller())
        }
  }

  /**
   * The default __typename applies only when an instance is built directly; instances read from a
   * response take the server's value.
   */
  data class Core_updateConnection(
    val __typename: String = "Core_ConnectionUnion"
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_updateConnection =
          Core_updateConnection(
            reader.readString(RESPONSE_FIELDS[0])!!
          )

      fun Mapper(): ResponseFieldMapper<Core_updateConnection> = ResponseFieldMapper {
        Core_updateConnection(it)
      }
    }

    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Core_updateConnection.__typename)
        }
  }

  companion object {
    const val OPERATION_ID: String =
        "625e9e0c5d58ebc127e82f932aa978fc5ab6a69f626fe2af7bc0c2d5c545a480"

    /**
     * The query is minified once, when the companion object is initialized. ${'$'} emits a literal
     * dollar sign so Kotlin does not read $userId as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UpdateConnectionRatingMutation(${'$'}userId: ID!, ${'$'}rating: Float) {
          |  Core_updateConnection(_id: ${'$'}userId, rating: ${'$'}rating) {
          |    __typename
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateConnectionRatingMutation"
    }
  }
}
