/*
 * Describes a GraphQL query that takes one event ID and reads back an event, its optional person
 * and that person's list of custom fields. A caller builds the query with an eventId, and the ID
 * is exposed both as a variables map and as a marshaller that writes it as an ID scalar. Request
 * bodies come from OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser with this operation. Responses are read top-down: Data reads
 * Core_event, Core_event reads EventPerson, EventPerson reads a list of Field, and each Field
 * hands its selection to the FieldUnion fragment. Each nested type keeps a RESPONSE_FIELDS array
 * that its invoke reader and its marshaller writer index in the same positions, so the two must
 * stay in step when fields change.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
import okio.ByteString

/**
 * Only eventId takes part in the data class equals, hashCode and toString, so two queries for the
 * same event compare equal.
 */
data class FetchSelfCustomFieldsQuery(
  val eventId: String,
) : Query<FetchSelfCustomFieldsQuery.Data, FetchSelfCustomFieldsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization, and as a body property it is also left out of the data class
   * equality.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, with the key matching the $eventId variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["eventId"] = eventId
    }

    // Writes eventId as the custom ID scalar, matching the `ID!` type that the document declares
    // for the variable.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("eventId", CustomType.ID, eventId)
      }
    }
  }

  /**
   * Returns a shared constant whose name() matches the query name inside QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the already minified text, which is computed once when the companion is initialized.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same Variables object every time rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Identity: the operation's data type and its wrapped type are both Data, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the response root through Data.invoke directly, giving the same result as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
        Data.invoke(responseReader)
  }

  /**
   * Same as composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Keeps the same flags as the no-argument overload (not auto-persisted, with the query document)
   * and only swaps the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The general form that the other two overloads delegate to with fixed flag values.
   */
  override
  fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; an IOException from reading the source propagates to the
   * caller.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * All parse overloads arrive here, handing this operation to the parser so that its response
   * mapping can be used.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses the default adapters and then follows the ByteString path below.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Puts the bytes into a Buffer so that every parse overload ends in the source-based one.
    val buffer = okio.Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Root of the response, holding the single non-null Core_event object.
   */
  data class Data(
    val core_event: Core_event,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // Writes the root field at index 0, the same slot that invoke reads from.
        writer.writeObject(RESPONSE_FIELDS[0], core_event.marshaller())
      }
    }

    companion object {
      /**
       * The root field is non-optional and carries an _id argument bound to the variable named
       * eventId, not to a literal, so its value comes from variables() at runtime.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_event", "Core_event", mapOf(
            "_id" to mapOf(
              "kind" to "Variable", 
              "variableName" to "eventId"
            )
          ), false, null)
      )

      /**
       * The `!!` throws a NullPointerException when Core_event is absent or null, which keeps the
       * non-null constructor parameter valid.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val core_event = reader.readObject<Core_event>(RESPONSE_FIELDS[0]) { reader ->
          Core_event.invoke(reader)
        }!!

        return Data(core_event)
      }

      /**
       * An alternative entry point that produces the same result as invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default is used only when the object is built in code; invoke always passes the
   * value it reads.
   */
  data class Core_event(
    val __typename: String = "Core_Event",
    val _id: String,
    val title: String,
    val eventPerson: EventPerson?,
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order, which is the same order the reader uses.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is required because _id is declared with ResponseField.forCustomType as a custom ID scalar, and it is
        // read back with the same cast.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        // A null eventPerson gives a null marshaller, so the field is written as null, which
        // matches its optional flag at index 3.
        writer.writeObject(RESPONSE_FIELDS[3], eventPerson?.marshaller())
      }
    }

    companion object {
      /**
       * Index 3 is the only entry marked optional (true), which matches the nullable eventPerson
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("eventPerson", "eventPerson", null, true, null)
      )

      /**
       * Arguments are positional in constructor order; the first three `!!` throw on a missing
       * value, while eventPerson is left nullable.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_event = Core_event(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readObject<EventPerson>(RESPONSE_FIELDS[3]) { reader -> 
          EventPerson.invoke(reader)
        })

      fun Mapper(): ResponseFieldMapper<Core_event> = object : ResponseFieldMapper<Core_event> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Core_event =
            invoke(responseReader)
      }
    }
  }

  /**
   * Holds the person's ID and the non-null list of custom fields.
   */
  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val id: String,
    val fields: List<Field>,
  ) {
    /**
     * Mirrors invoke: typename, then the ID as a custom scalar, then the list.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // The lambda receives the list as nullable, hence `?.`; each item is written through its
        // own marshaller.
        writer.writeList(RESPONSE_FIELDS[2], fields) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The fields list is declared non-optional, which the double null check in invoke enforces.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forList("fields", "fields", null, false, null)
      )

      /**
       * The list itself is `!!`-checked and then each element is too, so a null entry in fields
       * throws; an empty list simply yields an empty list.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventPerson = EventPerson(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readList<Field>(RESPONSE_FIELDS[2]) { reader -> 
          reader.readObject<Field> { reader ->Field.invoke(reader)
          }
        }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<EventPerson> = object : ResponseFieldMapper<EventPerson> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): EventPerson =
            invoke(responseReader)
      }
    }
  }

  /**
   * A single custom field whose content lives entirely in the FieldUnion fragment; only __typename
   * is read directly.
   */
  data class Field(
    val __typename: String = "Core_FieldUnion",
    val fragments: Fragments,
  ) {
    /**
     * Writes the typename and then the fragment's fields onto the same writer, so they appear at
     * the same level rather than nested.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Uses the outer writer directly because fragment fields are not wrapped in their own
        // object.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps the one FieldUnion fragment that each list element carries.
     */
    data class Fragments(
      val fieldUnion: FieldUnion,
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // Delegates all field writing to FieldUnion's marshaller.
          writer.writeFragment(fieldUnion.marshaller())
        }
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, the field that decides which fragment
         * applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The `!!` throws if the reader returns no FieldUnion for the element.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
          reader.readFragment<FieldUnion>(RESPONSE_FIELDS[0]) { reader -> 
            FieldUnion.invoke(reader)
          }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
              invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the typename from index 0, then hands the same reader to Fragments so that the
       * fragment fields are read from this element's level.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Field = Field(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments.invoke(reader))

      fun Mapper(): ResponseFieldMapper<Field> = object : ResponseFieldMapper<Field> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Field =
            invoke(responseReader)
      }
    }
  }

  /**
   * Constants shared by every instance of the query.
   */
  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "107ed07fab378352361fcbb9557783b1ef67073453abe880cd9445005c288cca"

    /**
     * trimMargin strips each line up to its '|' and minify then compacts the text; ${'$'} puts a
     * literal $ into the raw string so that $eventId is not taken as a Kotlin template. All
     * fragments after FieldUnion are reached only through ...FieldUnion, whose parsing is done by
     * FieldUnion.invoke.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query FetchSelfCustomFieldsQuery(${'$'}eventId: ID!) {
      |  Core_event(_id: ${'$'}eventId) {
      |    __typename
      |    _id
      |    title
      |    eventPerson {
      |      __typename
      |      id
      |      fields {
      |        __typename
      |        ...FieldUnion
      |      }
      |    }
      |  }
      |}
      |fragment FieldUnion on Core_FieldUnion {
      |  __typename
      |  ...FieldInterface
      |  ...NumberField
      |  ...DateField
      |  ...UrlField
      |  ...TextField
      |  ...LongTextField
      |  ...SelectField
      |  ...MultipleSelectField
      |  ...MultipleTextField
      |  ...MediaField
      |  ...TreeField
      |}
      |fragment FieldInterface on Core_FieldInterface {
      |  __typename
      |  id
      |  name
      |  isEditable
      |  section {
      |    __typename
      |    name
      |  }
      |}
      |fragment NumberField on Core_NumberField {
      |  __typename
      |  value {
      |    __typename
      |    number
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment DateField on Core_DateField {
      |  __typename
      |  id
      |  name
      |  value {
      |    __typename
      |    date
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment UrlField on Core_UrlField {
      |  __typename
      |  value {
      |    __typename
      |    url
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment TextField on Core_TextField {
      |  __typename
      |  value {
      |    __typename
      |    text
      |  }
      |  definition {
      |    __typename
      |    placeholder
      |    maxCharacters
      |    ...FieldDefinition
      |  }
      |}
      |fragment LongTextField on Core_LongTextField {
      |  __typename
      |  value {
      |    __typename
      |    longText
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    placeholder
      |    maxCharacters
      |  }
      |}
      |fragment SelectField on Core_SelectField {
      |  __typename
      |  value {
      |    __typename
      |    text
      |    value
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    selectOptions {
      |      __typename
      |      text
      |      value
      |      translations {
      |        __typename
      |        value
      |        language
      |      }
      |    }
      |  }
      |}
      |fragment MultipleSelectField on Core_MultipleSelectField {
      |  __typename
      |  values {
      |    __typename
      |    id
      |    text
      |    value
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    maxChoices
      |    selectOptions {
      |      __typename
      |      text
      |      value
      |      translations {
      |        __typename
      |        language
      |        value
      |      }
      |    }
      |  }
      |}
      |fragment MultipleTextField on Core_MultipleTextField {
      |  __typename
      |  values {
      |    __typename
      |    text
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    maxCharacters
      |    maxChoices
      |  }
      |}
      |fragment MediaField on Core_MediaField {
      |  __typename
      |  value {
      |    __typename
      |    url
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment TreeField on Core_TreeField {
      |  __typename
      |  values {
      |    __typename
      |    id
      |    path {
      |      __typename
      |      value
      |      text
      |    }
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    maxChoices
      |  }
      |}
      |fragment FieldDefinition on Core_FieldDefinitionInterface {
      |  __typename
      |  id
      |  name
      |  nameTranslations {
      |    __typename
      |    value
      |    language
      |  }
      |  placeholder
      |  placeholderTranslations {
      |    __typename
      |    value
      |    language
      |  }
      |  section {
      |    __typename
      |    description
      |    id
      |    name
      |  }
      |}
      """.trimMargin()
    )

    /**
     * A single shared instance whose name matches the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchSelfCustomFieldsQuery"
    }
  }
}
