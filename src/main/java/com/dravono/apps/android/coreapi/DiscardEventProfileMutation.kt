/*
 * Defines an Apollo GraphQL mutation that sends one event id and reads back the person fields
 * returned by Core_discardEventProfile. A caller builds the operation with eventId; variables
 * exposes that value both as a plain map and through a marshaller that writes it as an ID scalar.
 * The composeRequestBody overloads turn the operation into a request body, and the parse overloads
 * hand the server's bytes to SimpleOperationResponseParser. The parser uses responseFieldMapper,
 * which calls Data.invoke, then Core_discardEventProfile.invoke, then Fragments.invoke, and
 * finally BasicPersonInfo.invoke. The marshallers walk the same tree in reverse to write a Data
 * back out.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import com.dravono.apps.android.coreapi.type.CustomType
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

/**
 * Data is both the raw and the wrapped result type, so wrapData returns its argument unchanged. As
 * a data class, equality and hashCode depend only on eventId.
 */
data class DiscardEventProfileMutation(
  val eventId: String
) : Mutation<DiscardEventProfileMutation.Data, DiscardEventProfileMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            Data.invoke(responseReader)
      }

  /**
   * Both overloads without flags pass the fixed values false and true, while the three-argument
   * overload forwards the caller's two flags in those same positions.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Suppress("DEPRECATION")
  override fun composeRequestBody(
    writeQueryDocument: Boolean,
    optimizeForMultipartUpload: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, writeQueryDocument, optimizeForMultipartUpload, scalarTypeAdapters)

  /**
   * Each overload without adapters delegates with ScalarTypeAdapters.DEFAULT, so custom scalars
   * such as ID use the default conversion.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh okio Buffer so that both input forms end in the single
   * BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call, keyed by "eventId" to match the $eventId variable declared
    // in QUERY_DOCUMENT.
    override fun valueMap(): MutableMap<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["eventId"] = this@DiscardEventProfileMutation.eventId
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            // The value is written as CustomType.ID, so the scalar adapters passed to
            // composeRequestBody decide how the string is encoded.
            writer.writeCustom("eventId", CustomType.ID, this@DiscardEventProfileMutation.eventId)
          }
        }
  }

  /**
   * Result of the Core_discardEventProfile mutation field.
   */
  data class Core_discardEventProfile(
    val __typename: String = "Core_SelfUser",
    val fragments: Fragments
  ) {
    /**
     * The marshaller writes __typename and then lets the fragments write into the same writer. As
     * a result, the fragment's fields sit beside __typename at one level instead of in a nested
     * object.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Core_discardEventProfile.__typename)
        this@Core_discardEventProfile.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val basicPersonInfo: BasicPersonInfo?
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // basicPersonInfo is nullable, so writer.writeFragment receives null when the fragment was not read.
          writer.writeFragment(this@Fragments.basicPersonInfo?.marshaller())
        }
      }

      companion object {
        /**
         * Only the typenames listed here satisfy the fragment's type condition. basicPersonInfo is
         * nullable to cover a __typename outside this list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(
            arrayOf("Core_ConnectionAttendee",
            "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
            "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser",
            "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser",
            "Core_SpeakerContact")))))

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
                Fragments.invoke(responseReader)
          }
        }

        /**
         * The fragment is read from the parent object's own reader, because a spread fragment adds
         * fields to the enclosing object rather than creating a child object.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val basicPersonInfo =
              reader.readFragment<BasicPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicPersonInfo.invoke(reader)
          }
          return Fragments(
              basicPersonInfo = basicPersonInfo
          )
        }
      }
    }

    companion object {
      /**
       * Only index 0 is ever read or written, in invoke and marshal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun Mapper(): ResponseFieldMapper<Core_discardEventProfile> {
        return object : ResponseFieldMapper<Core_discardEventProfile> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Core_discardEventProfile =
              Core_discardEventProfile.invoke(responseReader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_discardEventProfile {
        // The field is declared non-optional, so the !! throws NullPointerException when the
        // response lacks __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This line calls Fragments.invoke through the operator, and it passes the same reader.
        val fragments = Fragments(reader)
        return Core_discardEventProfile(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  data class Data(
    val core_discardEventProfile: Core_discardEventProfile
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeObject(
        RESPONSE_FIELDS[0],
        this@Data.core_discardEventProfile.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field argument _eventId to the operation variable eventId. The
       * variable's value is therefore resolved from the variables when the field is read or
       * written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_discardEventProfile", "Core_discardEventProfile", mapOf(
          "_eventId" to mapOf("kind" to "Variable", "variableName" to "eventId")),
          false, null))

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
              Data.invoke(responseReader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The field is non-optional, and the !! turns a null Core_discardEventProfile in the
        // response into a NullPointerException rather than a Data holding null.
        val core_discardEventProfile = reader.readObject<Core_discardEventProfile>(RESPONSE_FIELDS[0]) { reader ->
          Core_discardEventProfile.invoke(reader)
        }!!
        return Data(
            core_discardEventProfile = core_discardEventProfile
        )
      }
    }
  }

  companion object {
    /**
     * operationId returns this fixed identifier for the operation.
     */
    const val OPERATION_ID: String =
        "e295a95b3d2875837b15155c45245c786cae8b0ca3053b1aa396239269495ac8"

    /**
     * The document is minified once, when the companion initialises. It includes the
     * BasicPersonInfo and UserInfo fragment definitions because the mutation spreads
     * BasicPersonInfo, which in turn spreads UserInfo.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation DiscardEventProfile(\$eventId:ID!) {\n"
        + "  Core_discardEventProfile(_eventId: \$eventId) {\n"
        +
        "    __typename\n"
        +
        "    ...BasicPersonInfo\n"
        +
        "  }\n"
        +
        "}\n"
        +
        "fragment BasicPersonInfo on Core_PublicPersonInterface {\n"
        +
        "  __typename\n"
        +
        "  firstName\n"
        +
        "  lastName\n"
        +
        "  jobTitle\n"
        +
        "  organization\n"
        +
        "  photoUrl(size: ORIGINAL)\n"
        +
        "  photoThumbnail: photoUrl(size: SMALL)\n"
        +
        "  userStatus\n"
        +
        "  userInfo {\n"
        +
        "    __typename\n"
        +
        "    ...UserInfo\n"
        +
        "  }\n"
        +
        "}\n"
        +
        "fragment UserInfo on Core_UserInfo {\n"
        +
        "  __typename\n"
        +
        "  hasReceivedRequest\n"
        +
        "  hasSentRequest\n"
        +
        "  isConnected\n"
        +
        "  isSelf\n"
        +
        "  isUser\n"
        +
        "  presenceStatus\n"
        +
        "}"
    )

    /**
     * The returned name matches the operation name "DiscardEventProfile" declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DiscardEventProfile"
    }
  }
}
