/*
 * Defines a GraphQL mutation that asks the server to join a roundtable room by ID and maps the
 * reply into nested Kotlin data classes. The roundtableId constructor value feeds the variables
 * object, which OperationRequestBodyComposer writes into the request body together with the
 * minified query document. Parsing runs the other way: SimpleOperationResponseParser hands a
 * ResponseReader to Data.invoke, which reads the payload, then RoomData, then the typed fragment,
 * each through its own RESPONSE_FIELDS array. Each marshaller writes the fields its matching
 * invoke reads, keyed by the same array entries, so reading and writing share one field layout per
 * class.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two instances with the same roundtableId are equal; that ID is the only
 * input and is sent as the $roundtableId variable.
 */
data class JoinRoundtableMutation(
  val roundtableId: String
) : Mutation<JoinRoundtableMutation.Data, JoinRoundtableMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the operation data type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser uses this mapper to turn the top-level data object into Data; it delegates straight
   * to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    responseReader -> Data.invoke(responseReader)
  }

  // Input variables sent with the mutation; excluded from serialization.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap gives the raw variable value by name, while the marshaller below writes the same
    // value through the ID custom scalar.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("roundtableId" to roundtableId)

    // writeCustom with CustomType.ID lets the ScalarTypeAdapters in use decide how the String ID
    // is encoded in the JSON body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("roundtableId", CustomType.ID, roundtableId)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The flags false and true ask for no automatic persisted query and for the full query document;
   * the one-argument overload below uses the same flags with the caller's adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Both flags go to OperationRequestBodyComposer unchanged; this overload is the only one that
   * lets a caller choose them.
   */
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

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here; the parser reads the response JSON through responseFieldMapper
   * with the given adapters and can throw IOException on unreadable input.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Buffer().write returns the same buffer, so the ByteString becomes a readable BufferedSource in
   * one expression.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  interface RoomDatumCore_RoundtableRoomDatum {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Filled only when the roomData __typename matches the type condition declared in RoomData; the
   * three strings after __typename are declared non-null.
   */
  data class AsCore_VonageRoundtableRoomData(
    val __typename: String = "Core_VonageRoundtableRoomData",
    val apiKey: String,
    val sessionId: String,
    val token: String
  ) : RoomDatumCore_RoundtableRoomDatum {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.apiKey)
        writer.writeString(RESPONSE_FIELDS[2], this.sessionId)
        writer.writeString(RESPONSE_FIELDS[3], this.token)
      }
      
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("apiKey", "apiKey", null, false, null), ResponseField.forString("sessionId", "sessionId", null, false, null), ResponseField.forString("token", "token", null, false, null))
      /**
       * Fields are read in RESPONSE_FIELDS order 0 to 3, and each result is forced with !!, so a
       * missing or null field throws a NullPointerException instead of giving a partial object.
       */
      fun invoke(reader: ResponseReader): AsCore_VonageRoundtableRoomData {
        return  AsCore_VonageRoundtableRoomData(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          apiKey = reader.readString(RESPONSE_FIELDS[1])!!,
          sessionId = reader.readString(RESPONSE_FIELDS[2])!!,
          token = reader.readString(RESPONSE_FIELDS[3])!!
        )
        
        
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for code that needs the library's mapper type; the
       * other classes expose the same helper.
       */
      fun Mapper(): ResponseFieldMapper<AsCore_VonageRoundtableRoomData> {
        return ResponseFieldMapper.invoke(::invoke)
        
      }
    }
  }

  /**
   * The fragment property is null when the reply's __typename does not satisfy the type condition
   * in RESPONSE_FIELDS[1].
   */
  data class RoomData(
    val __typename: String = "Core_RoundtableRoomData",
    val asCore_VonageRoundtableRoomData: AsCore_VonageRoundtableRoomData?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The fragment writes its fields into this same object rather than a nested one, matching
        // how readFragment reads them from the same level.
        writer.writeFragment(this.asCore_VonageRoundtableRoomData?.marshaller())
      }
      
    }

    companion object {
      /**
       * The fragment entry carries a type condition on one type name, so readFragment builds the
       * fragment only for that __typename; a reply with any other __typename leaves the property
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.Companion.typeCondition(arrayOf("Core_VonageRoundtableRoomData")))))
      fun invoke(reader: ResponseReader): RoomData {
        return  RoomData(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asCore_VonageRoundtableRoomData = reader.readFragment(RESPONSE_FIELDS[1]) { reader0 ->
            AsCore_VonageRoundtableRoomData.invoke(reader0)
          }
          
        )
        
        
      }

      fun Mapper(): ResponseFieldMapper<RoomData> {
        return ResponseFieldMapper.invoke(::invoke)
        
      }
    }
  }

  /**
   * Payload of the join: didJoin holds the server's outcome, and roomData may be absent.
   */
  data class Core_joinRoundtableRoom(
    val __typename: String = "Core_JoinRoundtableRoomPayload",
    val didJoin: Boolean,
    val roomData: RoomData?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this.didJoin)
        writer.writeObject(RESPONSE_FIELDS[2], this.roomData?.marshaller())
      }
      
    }

    companion object {
      /**
       * The fourth forObject argument, true, marks roomData as optional, so readObject may return
       * null for it, while __typename and didJoin are declared with false and forced with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("didJoin", "didJoin", null, false, null), ResponseField.`forObject`("roomData", "roomData", null, true, null))
      fun invoke(reader: ResponseReader): Core_joinRoundtableRoom {
        return  Core_joinRoundtableRoom(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          didJoin = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          roomData = reader.`readObject`(RESPONSE_FIELDS[2]) { reader0 ->
            RoomData.invoke(reader0)
          }
          
        )
        
        
      }

      fun Mapper(): ResponseFieldMapper<Core_joinRoundtableRoom> {
        return ResponseFieldMapper.invoke(::invoke)
        
      }
    }
  }

  data class Data(
    val core_joinRoundtableRoom: Core_joinRoundtableRoom
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.core_joinRoundtableRoom.marshaller())
      }
      
    }

    companion object {
      /**
       * The argument map records that input.entityId takes its value from the variable named
       * roundtableId, matching the query text; the field is declared non-optional, and invoke
       * forces it with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.`forObject`("Core_joinRoundtableRoom", "Core_joinRoundtableRoom", mapOf<String, Any?>("input" to mapOf<String, Any?>("entityId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "roundtableId"))), false, null))
      fun invoke(reader: ResponseReader): Data {
        return  Data(
          core_joinRoundtableRoom = reader.`readObject`(RESPONSE_FIELDS[0]) { reader0 ->
            Core_joinRoundtableRoom.invoke(reader0)
          }!!
          
        )
        
        
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke(::invoke)
        
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "JoinRoundtableMutation"
    }

    /**
     * Returned by operationId() and paired with QUERY_DOCUMENT, so the two must change together
     * when the query changes.
     */
    const val OPERATION_ID: String =
        "f7b621b9f5f807b27a600f610ee0465a41c156895da3513967043304f2abbc96"

    /**
     * trimMargin strips each line up to its bar and minify compacts the whitespace; ${'$'} yields
     * a literal dollar sign so that $roundtableId is not read as a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation JoinRoundtableMutation(${'$'}roundtableId: ID!) {
        |  Core_joinRoundtableRoom(input: {entityId: ${'$'}roundtableId}) {
        |    __typename
        |    didJoin
        |    roomData {
        |      __typename
        |      ... on Core_VonageRoundtableRoomData {
        |        apiKey
        |        sessionId
        |        token
        |      }
        |    }
        |  }
        |}
        """.trimMargin())
  }
}
