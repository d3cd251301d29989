/*
 * Defines a GraphQL mutation for the Apollo client that creates a contact and reads back the new
 * record. The variables object turns the three constructor inputs into request variables, and the
 * composeRequestBody overloads pair them with QUERY_DOCUMENT to build the request body. On the way
 * back, the parse overloads feed the response to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data then reads the nullable Core_createContact object, and
 * that object reads its Fragments from the same reader. Each nested type also has a marshaller
 * that writes it back out using the same RESPONSE_FIELDS it was read with.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import com.dravono.apps.android.coreapi.type.Core_PersonInput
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateContactMutation(val imageUrl: Input<String?> = Input.absent(), val personData: Core_PersonInput, val eventId: Input<String?> = Input.absent()) : Mutation<CreateContactMutation.Data, CreateContactMutation.Data, Operation.Variables> {
  /**
   * The anonymous variables object reads the outer constructor properties when it is called, and
   * the annotation marks its backing field transient on the JVM.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (imageUrl.defined) {
          writer.writeString("imageUrl", imageUrl.value)
        }
        writer.writeObject("personData", personData.marshaller())
        if (eventId.defined) {
          // eventId goes through CustomType.ID so that the ID scalar adapter in the active
          // ScalarTypeAdapters serializes it, not the plain string writer.
          writer.writeCustom("eventId", CustomType.ID, eventId.value)
        }
      }
    }

    // Uses the same defined checks as marshaller, so both views of the variables hold the same
    // keys; personData is stored as the input object itself, not in marshalled form.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (imageUrl.defined) {
        result["imageUrl"] = imageUrl.value
      }
      result["personData"] = personData
      if (eventId.defined) {
        result["eventId"] = eventId.value
      }
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Form the request body for this operation with the default scalar type adapters.
   */
  override fun composeRequestBody(): ByteString {
    // The defaults leave null fields out and put the variables in the body; the three-argument
    // overload lets callers choose both settings.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(shouldSerializeNulls: Boolean, shouldSerializeVariables: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, shouldSerializeNulls, shouldSerializeVariables, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh okio Buffer and hands it to the BufferedSource overload, so
    // both input forms take one parsing path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * The parser calls this mapper with the root reader to build Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data serves as both the raw and the wrapped data type, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  override fun name(): OperationName = OPERATION_NAME

  
    /**
     * Represents the Mutation.Core_createContact field
     * @param id Represents the _id
     */
  data class Core_createContact(val __typename: String = "Core_ConnectionContact", val id: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField; index 1 is
        // the forCustomType entry that maps the response key id to the schema field _id.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        // Fragment fields are written into the same writer, so they appear flat on this object
        // rather than nested under their own key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val basicPersonInfo: BasicPersonInfo?) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.basicPersonInfo?.marshaller())
        }
      }

      companion object {
        /**
         * The type condition limits the BasicPersonInfo fragment to the listed concrete typenames,
         * and the field it feeds is nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee", "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser", "Core_SpeakerContact"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads through the same reader as the parent object, so the fragment sees the parent's
          // fields.
          val basicPersonInfo: BasicPersonInfo? = reader.readFragment<BasicPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicPersonInfo(reader)
          }
          return Fragments(
            basicPersonInfo = basicPersonInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Core_createContact {
        // The double-bang throws a NullPointerException if the response leaves out __typename or
        // _id, both of which are declared non-null.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: String = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Fragments is built after the scalar fields, from the same reader, because the fragment's
        // fields are not nested under their own key.
        val fragments: Fragments = Fragments(reader)
        return Core_createContact(
          __typename = __typename,
          id = id,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_createContact> = ResponseFieldMapper { invoke(it) }
    }
  }

  
    /**
     * Represents the root Mutation type
     */
  data class Data(val core_createContact: Core_createContact?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.core_createContact?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument is a Variable reference by name, so it is resolved against valueMap at run
       * time rather than holding a fixed value; the true flag makes the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Core_createContact", "Core_createContact", mapOf<String, Any>(
          "imageUrl" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "imageUrl"), 
          "personData" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "personData"), 
          "eventId" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "eventId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // core_createContact is null when the response carries null for this field.
        val core_createContact: Core_createContact? = reader.readObject<Core_createContact>(RESPONSE_FIELDS[0]) { reader ->
          Core_createContact(reader)
        }
        return Data(
          core_createContact = core_createContact
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed identifier.
     */
    const val OPERATION_ID: String =
        "ee8e9abbc7ff516301e95de664a5721af78acc8d1d7c9324c39b6df45e5c0be8"

    /**
     * Minified once, when the companion object is initialized. The text declares personData as
     * non-null (Core_PersonInput!) and imageUrl and eventId as optional, matching the Input
     * wrappers in the constructor, and it carries the BasicPersonInfo and UserInfo fragment
     * definitions inline.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateContactMutation(${"$"}imageUrl: String, ${"$"}personData: Core_PersonInput!, ${"$"}eventId: ID) {\n  Core_createContact(imageUrl: ${"$"}imageUrl, personData: ${"$"}personData, eventId: ${"$"}eventId) {\n    __typename\n    id: _id\n    ...BasicPersonInfo\n  }\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // Matches the operation name declared at the start of QUERY_DOCUMENT.
        return "CreateContactMutation"
      }
    }
  }
}
