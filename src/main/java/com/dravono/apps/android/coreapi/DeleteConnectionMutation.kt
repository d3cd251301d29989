/*
 * Defines a GraphQL mutation that sends one userId variable and asks only for the __typename of
 * the Core_deleteConnection result, through the Apollo runtime's Mutation contract. The variables
 * object exposes userId in two forms: a plain map, and a marshaller that writes it as the ID
 * custom scalar. Request bodies come from OperationRequestBodyComposer, and the overloads without
 * flags pass false for autoPersistQueries and true for withQueryDocument. Every parse overload
 * ends in SimpleOperationResponseParser, which builds Data through responseFieldMapper, and Data's
 * reader in turn builds Core_deleteConnection. wrapData returns its input unchanged, so the raw
 * and wrapped data types are the same.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class DeleteConnectionMutation(val userId: String) :
  Mutation<DeleteConnectionMutation.Data, DeleteConnectionMutation.Data, Operation.Variables>
  {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userId"] = userId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // writeCustom with CustomType.ID lets the adapter in the supplied ScalarTypeAdapters
          // serialize the value, rather than writing it as a plain string.
          writer.writeCustom("userId", CustomType.ID, userId)
        }
      }
    }
  }

  /**
   * Same defaults as the no-argument overload, but with the caller's scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument ,scalarTypeAdapters)

  /**
   * The bytes are wrapped in a Buffer so that both input forms share the source-based parser
   * below.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: okio.BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun queryDocument() = QUERY_DOCUMENT

  override fun operationId() = OPERATION_ID

  override fun variables() = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      responseReader: com.apollographql.apollo.api.internal.ResponseReader ->
      Data.invoke(responseReader)
    }
  }

  /**
   * Both single-argument parse overloads use ScalarTypeAdapters.DEFAULT, so custom ID adapters
   * apply only through the two-argument forms.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: okio.BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(val core_deleteConnection: Core_deleteConnection?) : Operation.Data {

    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], core_deleteConnection?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's _id argument to the operation variable userId, and true
       * marks the field as nullable, matching the nullable property.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("Core_deleteConnection", "Core_deleteConnection",
              mapOf<String, Any>(
              "_id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userId"
              )),
              true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The nested lambda reads the object's own fields, so a null result field gives a Data
        // with core_deleteConnection set to null.
        val core_deleteConnection = reader.readObject<Core_deleteConnection>(RESPONSE_FIELDS[0]) {
            reader ->
          Core_deleteConnection(reader)
        }
        return Data(core_deleteConnection)
      }

      /**
       * Gives the same mapping as the operation's responseFieldMapper, for callers that only hold
       * the Data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
          responseReader: com.apollographql.apollo.api.internal.ResponseReader ->
          Data.invoke(responseReader)
        }
      }
    }
  }

  /**
   * The default type name applies only to instances built in code; parsed instances take whatever
   * string the server sent.
   */
  data class Core_deleteConnection(val __typename: String = "Core_ConnectionUnion") {

    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_deleteConnection {
        // The field is declared non-nullable, and the !! throws a NullPointerException if the
        // response lacks __typename or sets it to null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Core_deleteConnection(__typename)
      }

      fun Mapper(): ResponseFieldMapper<Core_deleteConnection> {
        return ResponseFieldMapper {
          responseReader: com.apollographql.apollo.api.internal.ResponseReader ->
          Core_deleteConnection.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "10956461dd823b985d0c2d534cfa911a7c98ace5d6723f7a454e96b9774ad9b3"

    /**
     * Minified once, when the class initializes; the escaped \$ keeps $userId literal in the
     * Kotlin string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteConnectionMutation(\$userId: ID!) {\n  Core_deleteConnection(_id: \$userId) {\n    __typename\n  }\n}") // ktlint-disable max-line-length

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "DeleteConnectionMutation"
      }
    }
  }
}
