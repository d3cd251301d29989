/*
 * Builds, sends and parses one GraphQL mutation through the Apollo runtime API: it sends an image
 * URL and receives a contact. The operation object holds the imageUrl variable and the query
 * document, ID and name, and it builds request bodies with OperationRequestBodyComposer. Every
 * parse overload ends in SimpleOperationResponseParser, and responseFieldMapper turns the response
 * into Data, then into Contact, then into Fragments and the shared OCRPersonInfoFragment. Each
 * nested marshaller writes its fields in the same order that its invoke reads them.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.OCRPersonInfoFragment
import java.io.IOException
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

data class CreateOCRContactMutation(
  val imageUrl: String
) : Mutation<CreateOCRContactMutation.Data, CreateOCRContactMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new one-entry map on each call, keyed by the same name the document declares as
    // $imageUrl.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["imageUrl"] = imageUrl
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The document declares the variable as String!, and imageUrl is a non-null Kotlin
          // String, so a value is always written.
          writer.writeString("imageUrl", imageUrl)
        }
      }
    }
  }

  /**
   * Uses useDefaults = false, withTypenames = true and the adapters in ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = false.let { useDefaults ->
    true.let { withTypenames ->
      OperationRequestBodyComposer.compose(this, useDefaults, withTypenames, ScalarTypeAdapters.DEFAULT)
    }
  }

  /**
   * Keeps the same flags as the no-argument overload and changes only the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = false.let { useDefaults ->
    true.let { withTypenames ->
      OperationRequestBodyComposer.compose(this, useDefaults, withTypenames, scalarTypeAdapters)
    }
  }

  /**
   * Lets callers set both flags, for example useDefaults true, which the other two overloads never
   * do.
   */
  override fun composeRequestBody(
    useDefaults: Boolean,
    withTypenames: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, useDefaults, withTypenames, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the operation's data type and its wrapped type, so the value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * All four parse overloads end here: the source overload directly, and the ByteString overloads
   * after wrapping the bytes in a Buffer.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Feeds byteString through a new Buffer, then parses it with the given adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * contact is nullable because RESPONSE_FIELDS marks the field optional.
   */
  data class Data(
    val contact: Contact?
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      // Passes a null marshaller when contact is absent, which writes the field as null.
      it.writeObject(RESPONSE_FIELDS[0], contact?.marshaller())
    }

    companion object {
      /**
       * The arguments map ties the field's imageUrl argument to the operation variable by name, so
       * the request uses the value from valueMap; true marks the field optional, and there are no
       * conditions.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("contact", "Core_createOCRContact", mapOf<String, Any>(
        "imageUrl" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "imageUrl"
        )), true, null)
      )

      /**
       * Contact's own invoke parses the nested object with a reader scoped to that object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        Data(
          contact = readObject(RESPONSE_FIELDS[0]) { Contact(it) }
        )
      }

      /**
       * Gives the same result as responseFieldMapper on the operation.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * The default __typename applies only when a Contact is constructed directly; parsing always
   * uses the value from the response.
   */
  data class Contact(
    val __typename: String = "Core_OCRContact",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment's fields into the same writer, so they sit flat beside __typename, as
      // they do in the response.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws a NullPointerException if the response has no __typename, because that field
       * is declared non-null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Contact = reader.run {
        Contact(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { Contact(it) }
    }

    /**
     * The fragment is null when the contact's type is not covered by the type condition.
     */
    data class Fragments(
      val oCRPersonInfoFragment: OCRPersonInfoFragment?
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        it.writeFragment(oCRPersonInfoFragment?.marshaller())
      }

      companion object {
        // The fragment is only read for these concrete person types.
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            "__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
              "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
              "Core_Contact", "Core_OCRContact", "Core_SelfAttendee", "Core_SelfSpeakerUser",
              "Core_SelfUser", "Core_SpeakerContact"))
            )
          )
        )

        /**
         * For example, a __typename of Core_OCRContact is in the condition list, so the fragment
         * is built from the reader; any other name leaves it null.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          Fragments(
            oCRPersonInfoFragment = readFragment(RESPONSE_FIELDS[0]) { OCRPersonInfoFragment(it) }
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value as it stands.
     */
    const val OPERATION_ID: String =
        "2183ec301b8453d7bab75e4104fd88d76996accaff97283adf6315d18482aaf9"

    /**
     * trimMargin strips the leading | markers, and ${'$'} puts a literal $ into the raw string;
     * the fragment definition is included because the mutation spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation CreateOCRContact(${'$'}imageUrl: String!) {
        |  contact: Core_createOCRContact(imageUrl:${'$'}imageUrl) {
        |    __typename
        |    ...OCRPersonInfoFragment
        |  }
        |}
        |fragment OCRPersonInfoFragment on Core_PersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  email
        |  websiteUrl
        |  phoneNumbers {
        |    __typename
        |    type
        |    number
        |    formattedNumber
        |    countryCode
        |  }
        |}
        """.trimMargin())

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateOCRContact"
    }
  }
}
