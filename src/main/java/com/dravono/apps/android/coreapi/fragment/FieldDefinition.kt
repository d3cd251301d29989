/*
 * Maps the FieldDefinition fragment on Core_FieldDefinitionInterface between a ResponseReader and
 * Kotlin objects and writes it back through a marshaller. invoke reads the scalar fields, the two
 * translation lists and the optional section in RESPONSE_FIELDS order, delegating each nested
 * object to the matching nested class's own invoke. The marshaller walks the same table, writing
 * list items through each item's marshaller. NameTranslation and PlaceholderTranslation share one
 * shape but stay separate classes, one per list, and Section carries description and id in
 * addition to name.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Both translation lists are non-null, and so are their items, while placeholder and section may
 * be null, matching the optional flags in RESPONSE_FIELDS.
 */
data class FieldDefinition(
  val __typename: String = "Core_FieldDefinitionInterface",
  val id: String,
  val name: String,
  val nameTranslations: List<NameTranslation>,
  val placeholder: String?,
  val placeholderTranslations: List<PlaceholderTranslation>,
  val section: Section?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FieldDefinition.__typename)
    // id is an ID custom type, so it is written through writeCustom; the cast relies on
    // RESPONSE_FIELDS[1] being created with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@FieldDefinition.id)
    writer.writeString(RESPONSE_FIELDS[2], this@FieldDefinition.name)
    // The lambda receives the list and writes each item as an object through that item's
    // marshaller, so every translation keeps its own __typename, value and language.
    writer.writeList(RESPONSE_FIELDS[3], this@FieldDefinition.nameTranslations) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeString(RESPONSE_FIELDS[4], this@FieldDefinition.placeholder)
    writer.writeList(RESPONSE_FIELDS[5], this@FieldDefinition.placeholderTranslations) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeObject(RESPONSE_FIELDS[6], this@FieldDefinition.section?.marshaller())
  }

  companion object {
    /**
     * Positions in this table are shared by invoke and marshaller; for example index 3 is
     * nameTranslations in both, so inserting an entry shifts every later index in both methods.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("nameTranslations", "nameTranslations", null, false, null),
        ResponseField.forString("placeholder", "placeholder", null, true, null),
        ResponseField.forList("placeholderTranslations", "placeholderTranslations", null, false, null),
        ResponseField.forObject("section", "section", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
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

    operator fun invoke(reader: ResponseReader): FieldDefinition = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // The list itself and every element must be present: the outer non-null assertion and it!!
      // each throw NullPointerException on null, while an empty list just becomes an empty list.
      val nameTranslations = readList<NameTranslation>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<NameTranslation> { reader ->
          NameTranslation(reader)
        }
      }!!.map { it!! }
      // placeholder is optional, so null passes through without an assertion.
      val placeholder = readString(RESPONSE_FIELDS[4])
      val placeholderTranslations = readList<PlaceholderTranslation>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<PlaceholderTranslation> { reader ->
          PlaceholderTranslation(reader)
        }
      }!!.map { it!! }
      // section is null when the response has no section object; otherwise Section.invoke reads
      // its four fields.
      val section = readObject<Section>(RESPONSE_FIELDS[6]) { reader ->
        Section(reader)
      }
      FieldDefinition(
        __typename = __typename,
        id = id,
        name = name,
        nameTranslations = nameTranslations,
        placeholder = placeholder,
        placeholderTranslations = placeholderTranslations,
        section = section
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<FieldDefinition> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds one entry of nameTranslations; its language is stored as Core_LanguageEnum and written
   * back as that enum's rawValue string.
   */
  data class NameTranslation(
    val __typename: String = "Core_Translation",
    val value: String,
    val language: Core_LanguageEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NameTranslation.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@NameTranslation.value)
      // The enum is written as its raw string, the same form invoke reads before converting it
      // with safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], this@NameTranslation.language.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forEnum("language", "language", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): NameTranslation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        // The raw language string must be non-null before conversion; a missing value throws here,
        // before safeValueOf is called.
        val language = Core_LanguageEnum.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        NameTranslation(
          __typename = __typename,
          value = value,
          language = language
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<NameTranslation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same layout as NameTranslation, used only for the items of placeholderTranslations.
   */
  data class PlaceholderTranslation(
    val __typename: String = "Core_Translation",
    val value: String,
    val language: Core_LanguageEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PlaceholderTranslation.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PlaceholderTranslation.value)
      writer.writeString(RESPONSE_FIELDS[2], this@PlaceholderTranslation.language.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forEnum("language", "language", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PlaceholderTranslation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        // As in NameTranslation, the string is asserted non-null and then converted through
        // safeValueOf.
        val language = Core_LanguageEnum.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        PlaceholderTranslation(
          __typename = __typename,
          value = value,
          language = language
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PlaceholderTranslation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This Section selects description and id as well as name, so it is a separate class from the
   * Section inside FieldInterface.
   */
  data class Section(
    val __typename: String = "Core_FieldSection",
    val description: String?,
    val id: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Section.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Section.description)
      // id is an ID custom type and needs the CustomTypeField cast, which holds only while index 2
      // is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Section.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Section.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Section = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // description is the only optional field here; id and name below throw if absent.
        val description = readString(RESPONSE_FIELDS[1])
        val id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[3])!!
        Section(
          __typename = __typename,
          description = description,
          id = id,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Section> = ResponseFieldMapper { invoke(it) }
    }
  }
}
