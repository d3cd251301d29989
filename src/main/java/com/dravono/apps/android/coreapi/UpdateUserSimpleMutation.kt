/*
 * Defines a GraphQL mutation that sends optional person, user and override inputs to
 * Core_updateUser and turns the reply into a typed Data, Info and Fragments tree. On the request
 * side, the variables object builds both a value map and a marshaller from the three Input
 * properties, and every composeRequestBody overload passes the operation to
 * OperationRequestBodyComposer along with the minified document. On the response side, every parse
 * overload ends in SimpleOperationResponseParser. That parser drives Data.Mapper, then
 * Data.invoke, Info.invoke and Fragments.invoke, each reading its own fields from the shared
 * ResponseReader. The marshaller methods run the other way, writing the same field descriptors
 * back through a ResponseWriter.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.type.Core_PersonInput
import com.dravono.apps.android.coreapi.type.Core_UserInput
import java.io.IOException
import com.apollographql.apollo.api.Input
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
 * Each property defaults to Input.absent(), so a caller sets only the inputs it means to send.
 * Data is used for both the raw and the wrapped result type.
 */
data class UpdateUserSimpleMutation(
        val personData: Input<Core_PersonInput> = Input.absent(),
        val userData: Input<Core_UserInput> = Input.absent(),
        val overrideData: Input<Boolean> = Input.absent()
) : Mutation<UpdateUserSimpleMutation.Data, UpdateUserSimpleMutation.Data, Operation.Variables> {
  /**
   * The constant hash returned here is what the composer can send in place of the document when
   * persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged, because the wrapped type and the raw type are the same Data
   * class.
   */
  override fun wrapData(data: UpdateUserSimpleMutation.Data?): UpdateUserSimpleMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun composeRequestBody(): ByteString {
    // With the arguments false and true, the default request always carries the full query
    // document and no persisted-query flag.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Only this overload lets the caller switch to persisted queries or drop the document. With
    // withQueryDocument set to false, the server must already know OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * This overload uses ScalarTypeAdapters.DEFAULT as the scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wraps the bytes in a fresh okio Buffer so that ByteString input follows the same streaming
    // path as a BufferedSource.
    return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // All parse overloads arrive here. The parser uses responseFieldMapper() for the data part, so
    // Data.Mapper sets the shape of the result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The Variables object is excluded from serialization and from the data-class equals and
   * hashCode, since only the constructor properties take part in those. It reads the immutable
   * properties directly, so valueMap and the marshaller always agree with this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A variable goes into the map only when its defined flag is set. An omitted variable is left to
      // the document default, so a missing overrideData means true, not false.
      if (personData.defined) result["personData"] = personData.value
      if (userData.defined) result["userData"] = userData.value
      if (overrideData.defined) result["overrideData"] = overrideData.value
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // The marshaller follows the same defined checks as valueMap, so an absent input is
          // never written. A defined input holding null still calls the writer, passing a null
          // marshaller or value.
          if (personData.defined) {
            writer.writeObject("personData", personData.value?.marshaller())
          }
          if (userData.defined) {
            writer.writeObject("userData", userData.value?.marshaller())
          }
          if (overrideData.defined) {
            // overrideData.value may be null here even when defined. In that case writeBoolean
            // gets null rather than true or false.
            writer.writeBoolean("overrideData", overrideData.value)
          }
        }
      }
    }
  }

  /**
   * info is nullable because its response field is declared optional. A null or missing
   * Core_updateUser result gives Data(info = null) instead of a parse failure.
   */
  data class Data(
    val info: UpdateUserSimpleMutation.Info?
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // RESPONSE_FIELDS[0] is the "info" alias, so the written key matches what Data.invoke
          // reads back.
          writer.writeObject(RESPONSE_FIELDS[0], info?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments refer to the mutation's variables by kind "Variable" instead of literal
       * values. This lets the reader resolve them from the operation's variables when it needs a
       * field key.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("info", "Core_updateUser",
                mapOf(
                        Pair("userData",
                                mapOf(Pair("kind", "Variable"),
                                        Pair("variableName", "userData"))),
                        Pair("personData",
                                mapOf(Pair("kind", "Variable"),
                                        Pair("variableName", "personData"))),
                        Pair("overrideData",
                                mapOf(Pair("kind", "Variable"),
                                        Pair("variableName", "overrideData")))),
                true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
            return Data.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The lambda runs only when the info object is present. Otherwise readObject yields null,
        // which flows into Data unchanged.
        val info = reader.readObject<Info>(RESPONSE_FIELDS[0], { reader -> Info.invoke(reader) })
        return Data(info)
      }
    }
  }

  /**
   * __typename defaults to "Core_SelfUser" only when an Info is built in code. Info.invoke always
   * passes the value read from the response.
   */
  data class Info(
    val __typename: String = "Core_SelfUser",
    val fragments: Info.Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment fields are written into the same writer as __typename, because the
          // fragment's fields sit flat inside the info object rather than in a nested object.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
          override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
            writer.writeFragment(basicUserInfo?.marshaller())
          }
        }
      }

      companion object {
        /**
         * The type condition lists the concrete types accepted for BasicUserInfo. If the response
         * __typename is "Core_SelfUser", the fragment is read. If it is a type outside this list,
         * basicUserInfo comes back null.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
                  listOf(ResponseField.Condition.typeCondition(arrayOf(
                          "Core_ConnectionAttendee",
                          "Core_ConnectionSpeakerUser",
                          "Core_ConnectionUser",
                          "Core_PublicAttendee",
                          "Core_PublicSpeakerUser",
                          "Core_PublicUser",
                          "Core_SelfAttendee",
                          "Core_SelfSpeakerUser",
                          "Core_SelfUser"
                  )))
          )
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
              return Fragments.invoke(responseReader)
            }
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // BasicUserInfo.invoke reads the fragment's fields from this same reader, so the order
          // of reads within one object matters here.
          val basicUserInfo = reader.readFragment<BasicUserInfo>(RESPONSE_FIELDS[0],
                  { reader -> BasicUserInfo.invoke(reader) })
          return Fragments(basicUserInfo)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Info> {
        return object : ResponseFieldMapper<Info> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Info {
            return Info.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Info {
        // This field is declared non-optional, so a missing __typename throws a
        // NullPointerException from the !! and the parse fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is read from the current reader, not from a sub-object, matching the flat
        // layout that Info.marshaller writes.
        val fragments = Fragments.invoke(reader)
        return Info(__typename, fragments)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8f781a117f8aea366ec1215e3cee38cc19163533bc9c23c9940c296bb519521e"

    /**
     * The document has to include the BasicUserInfo, BasicPersonInfo and UserInfo fragment
     * definitions, because the spreads refer to them by name. The ${'$'} pieces give literal
     * dollar signs in the Kotlin string, and minify collapses the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("" +
            "mutation UpdateUserSimpleMutation(" +
            "${'$'}personData: Core_PersonInput, " +
            "${'$'}userData: Core_UserInput, " +
            "${'$'}overrideData: Boolean = true) {\n" +
            "  info: Core_updateUser(userData: ${'$'}userData, personData: ${'$'}personData, overrideData: ${'$'}overrideData) {\n" +
            "    __typename\n" +
            "    ...BasicUserInfo\n" +
            "  }\n" +
            "}\n" +
            "fragment BasicUserInfo on Core_PublicUserInterface {\n" +
            "  __typename\n" +
            "  id: _id\n" +
            "  ...BasicPersonInfo\n" +
            "}\n" +
            "fragment BasicPersonInfo on Core_PublicPersonInterface {\n" +
            "  __typename\n" +
            "  firstName\n" +
            "  lastName\n" +
            "  jobTitle\n" +
            "  organization\n" +
            "  photoUrl(size: ORIGINAL)\n" +
            "  photoThumbnail: photoUrl(size: SMALL)\n" +
            "  userStatus\n" +
            "  userInfo {\n" +
            "    __typename\n" +
            "    ...UserInfo\n" +
            "  }\n" +
            "}\n" +
            "fragment UserInfo on Core_UserInfo {\n" +
            "  __typename\n" +
            "  hasReceivedRequest\n" +
            "  hasSentRequest\n" +
            "  isConnected\n" +
            "  isSelf\n" +
            "  isUser\n" +
            "  presenceStatus\n" +
            "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "UpdateUserSimpleMutation"
    }
  }
}
