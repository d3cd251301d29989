/*
 * Maps the FieldInterface fragment on Core_FieldInterface between a ResponseReader and Kotlin
 * objects: invoke reads __typename, id, name, the optional isEditable flag and the optional
 * section in RESPONSE_FIELDS order, and marshaller writes them back using the same indices. Its
 * nested Section reads and writes only __typename and name through its own table.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * id and name are required, while isEditable and section may be null, matching the optional flags
 * in RESPONSE_FIELDS.
 */
data class FieldInterface(
  val __typename: String = "Core_FieldInterface",
  val id: String,
  val name: String,
  val isEditable: Boolean?,
  val section: Section?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FieldInterface.__typename)
    // id is read and written as a custom ID type, so the cast to CustomTypeField must match the
    // forCustomType entry at index 1.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@FieldInterface.id)
    writer.writeString(RESPONSE_FIELDS[2], this@FieldInterface.name)
    // isEditable is a nullable Boolean; null is written as null rather than as false.
    writer.writeBoolean(RESPONSE_FIELDS[3], this@FieldInterface.isEditable)
    writer.writeObject(RESPONSE_FIELDS[4], this@FieldInterface.section?.marshaller())
  }

  companion object {
    /**
     * invoke and marshaller use these entries by index, so reordering them means editing both
     * methods.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isEditable", "isEditable", null, true, null),
        ResponseField.forObject("section", "section", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): FieldInterface = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // No assertion here, so an absent isEditable stays null.
      val isEditable = readBoolean(RESPONSE_FIELDS[3])
      // section stays null when the response has no section object.
      val section = readObject<Section>(RESPONSE_FIELDS[4]) { reader ->
        Section(reader)
      }
      FieldInterface(
        __typename = __typename,
        id = id,
        name = name,
        isEditable = isEditable,
        section = section
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<FieldInterface> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * This Section holds only name, which is all the fragment selects beside __typename.
   */
  data class Section(
    val __typename: String = "Core_FieldSection",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Section.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Section.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Section = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // name is required, so a null value throws NullPointerException here.
        val name = readString(RESPONSE_FIELDS[1])!!
        Section(
          __typename = __typename,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Section> = ResponseFieldMapper { invoke(it) }
    }
  }
}
