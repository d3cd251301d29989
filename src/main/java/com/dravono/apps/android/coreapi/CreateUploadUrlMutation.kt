/*
 * Defines a GraphQL mutation that sends one Core_CreateUploadUrlInput and reads back an upload
 * url, a fileUrl and a list of name/value form fields. Outgoing, the variables object wraps the
 * input, and composeRequestBody hands this operation to OperationRequestBodyComposer. Incoming,
 * every parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to
 * run Data.invoke, then Core_createUploadUrl.invoke, then Field.invoke for each list item. The
 * marshaller methods walk the same nesting in reverse, and each class's RESPONSE_FIELDS array is
 * shared by its reader and its writer.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_CreateUploadUrlInput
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

data class CreateUploadUrlMutation(
        val input: Core_CreateUploadUrlInput
) : Mutation<CreateUploadUrlMutation.Data, CreateUploadUrlMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
          // The key "input" must match the $input variable declared in QUERY_DOCUMENT and the
          // variableName referenced in Data.RESPONSE_FIELDS.
          result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // The input is written as a nested object through its own marshaller rather than as a
      // scalar.
      it.writeObject("input", input.marshaller())
    }
  }

  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name() = OPERATION_NAME

  override fun variables() = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * The defaults are autoPersist false and withQueryDocument true, so the full query text goes
   * into the body.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument,
      scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<CreateUploadUrlMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<CreateUploadUrlMutation.Data> =
      SimpleOperationResponseParser.parse(source, this,
          scalarTypeAdapters)

  data class Data(
      val core_createUploadUrl: Core_createUploadUrl
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], core_createUploadUrl.marshaller())
    }

    companion object {
      /**
       * The arguments map tells the reader that the argument input is the variable named input,
       * resolved from variables() rather than written inline; the false marks the field
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_createUploadUrl", "Core_createUploadUrl", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CreateUploadUrlMutation.Data {
        // A null Core_createUploadUrl in the response makes this `!!` throw instead of building
        // Data.
        val core_createUploadUrl = reader.readObject<Core_createUploadUrl>(RESPONSE_FIELDS[0]) { reader ->
          Core_createUploadUrl.invoke(reader)
        }!!
        return CreateUploadUrlMutation.Data(
            core_createUploadUrl = core_createUploadUrl
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateUploadUrlMutation.Data> = ResponseFieldMapper { reader ->
        CreateUploadUrlMutation.Data.invoke(reader)
      }
    }
  }

  data class Core_createUploadUrl(
      val __typename: String = "Core_CreateUploadUrlResult",
      val url: String,
      val fileUrl: String,
      val fields: List<Field>
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      // Writes use the same RESPONSE_FIELDS indices as invoke, so reordering the array changes
      // both directions together.
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], url)
      it.writeString(RESPONSE_FIELDS[2], fileUrl)
      it.writeList(RESPONSE_FIELDS[3], fields) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("fileUrl", "fileUrl", null, false, null),
          ResponseField.forList("fields", "fields", null, false, null)
      )

      /**
       * For example, a url of "u", a fileUrl of "f" and fields holding one object with name "k"
       * and value "v" yield Core_createUploadUrl(url = "u", fileUrl = "f", fields = [Field(name =
       * "k", value = "v")]).
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_createUploadUrl {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        val fileUrl = reader.readString(RESPONSE_FIELDS[2])!!
        // Each list element is read as an object through Field.invoke, and the list itself must be
        // non-null.
        val fields = reader.readList<Field>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject { reader ->
            Field.invoke(reader)
          }
        }!!
        return Core_createUploadUrl(
            __typename = __typename,
            url = url,
            fileUrl = fileUrl,
            fields = fields.map {
              // readList yields nullable items, and a null entry in fields throws here.
              it!!
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateUploadUrlMutation.Core_createUploadUrl> = ResponseFieldMapper { reader ->
        CreateUploadUrlMutation.Core_createUploadUrl.invoke(reader)
      }
    }
  }

  data class Field(
      val __typename: String = "Core_UploadUrlFormField",
      val name: String,
      val value: String
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Field {
        // All three strings are required, and any null throws NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val value = reader.readString(RESPONSE_FIELDS[2])!!
        return Field(
            __typename = __typename,
            name = name,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Field> = ResponseFieldMapper { reader ->
        Field.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and OperationRequestBodyComposer can send it with the body
     * to identify the operation.
     */
    const val OPERATION_ID: String =
        "7946bc81aceada0d5259acd6aad42989b74c0c93766ab9eed45ad83acd441173"

    /**
     * `${'$'}` emits a literal dollar sign, because a bare `$input` would be a Kotlin string
     * template. trimMargin() strips the leading `|` margins before the text reaches QueryDocumentMinifier.minify.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateUploadUrlMutation(${'$'}input: Core_CreateUploadUrlInput!) {
        |  Core_createUploadUrl(input: ${'$'}input) {
        |    __typename
        |    url
        |    fileUrl
        |    fields {
        |      __typename
        |      name
        |      value
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "CreateUploadUrlMutation"
    }
  }
}
