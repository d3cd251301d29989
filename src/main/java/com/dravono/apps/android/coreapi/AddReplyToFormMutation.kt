/*
 * Defines a GraphQL mutation that sends one input object and reads back a reply that holds a form.
 * The variables object writes the input under the name "input", and the request body is composed
 * from QUERY_DOCUMENT. The parse overloads all hand the response to SimpleOperationResponseParser,
 * which builds Data through responseFieldMapper. Data, Reply, Form and Form.Fragments each read
 * their fields from a ResponseReader by index into their own RESPONSE_FIELDS array, and their
 * marshallers write those fields back the same way, so the array entries and the indexes used must
 * stay in step.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.FormFragment
import com.dravono.apps.android.coreapi.type.Core_AddReplyToFormInput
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

data class AddReplyToFormMutation(
  val input: Core_AddReplyToFormInput
) : com.apollographql.apollo.api.Mutation<AddReplyToFormMutation.Data, AddReplyToFormMutation.Data,
    com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it. The object is built at construction and always
   * reads the input given to the constructor.
   */
  @Transient
  private val variables: com.apollographql.apollo.api.Operation.Variables =
      object : com.apollographql.apollo.api.Operation.Variables() {
    // Exposes the raw input object under the key "input", which matches the $input variable
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@AddReplyToFormMutation.input
    }

    // Unlike valueMap, this writes the input as a nested object through the input's own
    // marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer -> writer.writeObject("input", input.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Defaults: no operation ID, document included, and the same ScalarTypeAdapters.DEFAULT adapters used by the
   * single-argument parse overloads.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  /**
   * Lets callers choose whether OPERATION_ID and the query document go into the body; the other
   * two overloads fix these choices to false and true.
   */
  override fun composeRequestBody(withOperationId: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      withOperationId, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the parsed Data unchanged, which is why Data fills both the data and the wrapped type
   * parameters.
   */
  override fun wrapData(data: Data?) = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
    Data(responseReader)
  }

  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars need the two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes go through write into a fresh buffer and are parsed by the source overload, so both
   * paths share one parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Holds the single root field, read under its alias "reply".
   */
  data class Data(val reply: Reply) : com.apollographql.apollo.api.Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeObject(RESPONSE_FIELDS[0], reply.marshaller())
      }
    }

    companion object {
      /**
       * The field is read under the response name "reply" but requested as Core_addReplyToForm.
       * Its input argument is bound to the variable named "input", in line with the alias and
       * argument in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("reply", "Core_addReplyToForm", mapOf("input" to mapOf(
            "kind" to "Variable",
              "variableName" to "input"
            )
            ), false, null)
      )

      /**
       * A null reply makes the !! throw a NullPointerException, so parsing fails instead of
       * returning Data without a reply.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reply = reader.readObject<Reply>(RESPONSE_FIELDS[0]) {
            Reply(it)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader -> Data(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when a Reply is built in code; the reader always supplies
   * the value from the response.
   */
  data class Reply(
    val __typename: String = "Core_AddReplyToFormPayload",
    val form: Form
  ) {
    /**
     * Writes index 0 (__typename) and then index 1 (form), the same indexes invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], form.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("form", "form", null, false, null)
      )

      /**
       * Both fields are required: a null __typename or form throws at the !! instead of producing
       * a partial Reply.
       */
      operator fun invoke(reader: ResponseReader): Reply {
        return Reply(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          form = reader.readObject<Form>(RESPONSE_FIELDS[1]) { Form(it) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Reply> = ResponseFieldMapper<Reply> { responseReader ->
          Reply(responseReader) }
    }
  }

  /**
   * Form keeps its own __typename apart from the fragment data, which is parsed from the same JSON
   * object rather than from a nested one.
   */
  data class Form(
    val __typename: String = "Core_Form",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename at the same
      // level as the form object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val formFragment: FormFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer -> writer.writeFragment(formFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on __typename, and the !! turns a null fragment result into a
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            formFragment = reader.readFragment<FormFragment>(RESPONSE_FIELDS[0]) {
              FormFragment(it)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader ->
            Fragments(responseReader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments receives this same reader, so FormFragment parses the fields of this form object
       * itself; only index 0 of RESPONSE_FIELDS is read here.
       */
      operator fun invoke(reader: ResponseReader): Form {
        return Form(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Form> = ResponseFieldMapper<Form> { responseReader ->
          Form(responseReader) }
    }
  }

  companion object {
    /**
     * The value returned by operationId(); it goes into a request body only when
     * composeRequestBody is called with withOperationId set to true.
     */
    const val OPERATION_ID =
        "bf43648333dd3977f55f10edf66dfd049889a88334b5ad4be88cf8f5a36d1209"

    /**
     * trimMargin first strips everything up to each "|" margin, and minify then compacts the text
     * for the request body. ${'$'} yields a literal dollar sign inside the raw string.
     * FormFragment and the fragments it spreads are all included, because the form selection uses
     * them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation AddReplyToFormMutation(${'$'}input: Core_AddReplyToFormInput!) {
        |  reply: Core_addReplyToForm(input: ${'$'}input) {
        |    __typename
        |    form {
        |      __typename
        |      ...FormFragment
        |    }
        |  }
        |}
        |fragment FormFragment on Core_Form {
        |  __typename
        |  id
        |  name
        |  type
        |  createdAt
        |  isAllowedToManage
        |  creator {
        |    __typename
        |    ... on Core_SelfUser {
        |      _id
        |    }
        |  }
        |  replies: uniqueRepliesByDefinition {
        |    __typename
        |    definition {
        |      __typename
        |      ...SelectFieldDefinition
        |      ...MultipleSelectFieldDefinition
        |    }
        |    uniqueUserReplyCount
        |    replies {
        |      __typename
        |      totalCount
        |      isCorrectAnswer
        |      value {
        |        __typename
        |        ... on Core_SelectFieldValue {
        |          text
        |        }
        |      }
        |      isMyOwnReply: ownReply
        |    }
        |  }
        |  availableFrom
        |  availableUntil
        |  uniqueUserRepliesCount
        |  formFields {
        |    __typename
        |    ... on Core_FormField {
        |      fieldDefinition {
        |        __typename
        |        ...SelectFieldDefinition
        |        ...MultipleSelectFieldDefinition
        |      }
        |    }
        |  }
        |}
        |fragment SelectFieldDefinition on Core_SelectFieldDefinition {
        |  __typename
        |  id
        |  name
        |  selectOptions {
        |    __typename
        |    ...SelectOptionsValue
        |  }
        |}
        |fragment MultipleSelectFieldDefinition on Core_MultipleSelectFieldDefinition {
        |  __typename
        |  id
        |  name
        |  maxChoices
        |  selectOptions {
        |    __typename
        |    ...SelectOptionsValue
        |  }
        |}
        |fragment SelectOptionsValue on Core_SelectOptionsValue {
        |  __typename
        |  text
        |  value
        |}
        """.trimMargin()
    )

    /**
     * Reports the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName =
        object : com.apollographql.apollo.api.OperationName {
      override fun name(): String = "AddReplyToFormMutation"
    }
  }
}
