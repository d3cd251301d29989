/*
 * Converts a multiple-choice form field between GraphQL response data and Kotlin values: the
 * chosen values, plus a definition with its choice limit and its option list. Reading starts at
 * the companion invoke, which builds the list of Value objects and a Definition. Definition reads
 * its SelectOption list, and each option reads its Translation list. A Fragments holder reads the
 * FieldDefinition fragment from the definition object itself. Each marshaller writes back the same
 * fields in the order of its own RESPONSE_FIELDS.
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
data class MultipleSelectField(
  val __typename: String = "Core_MultipleSelectField",
  val values: List<Value>,
  val definition: Definition
) : GraphqlFragment {
  /**
   * writeList hands the list to the lambda, which writes each element as an object through that
   * element's own marshaller, in list order. The ?. only guards the lambda's nullable parameter
   * type.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MultipleSelectField.__typename)
    writer.writeList(RESPONSE_FIELDS[1], this@MultipleSelectField.values) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeObject(RESPONSE_FIELDS[2], this@MultipleSelectField.definition.marshaller())
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("values", "values", null, false, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    /**
     * The values list and every element in it must be non-null. readList's result is forced with
     * !!, then map { it!! } forces each item, so a single null entry throws NullPointerException.
     * An empty response list is accepted and yields an empty values list.
     */
    operator fun invoke(reader: ResponseReader): MultipleSelectField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val values = readList<Value>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Value> { reader ->
          Value(reader)
        }
      }!!.map { it!! }
      // The definition object is required, and a null here throws through !!.
      val definition = readObject<Definition>(RESPONSE_FIELDS[2]) { reader ->
        Definition(reader)
      }!!
      MultipleSelectField(
        __typename = __typename,
        values = values,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MultipleSelectField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * One chosen value. id and text may be null, while value is required.
   */
  data class Value(
    val __typename: String = "Core_SelectFieldValue",
    val id: String?,
    val text: String?,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      // Unlike the ID fields elsewhere, id may be written as null, because its descriptor at index
      // 1 is declared nullable.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Value.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Value.text)
      writer.writeString(RESPONSE_FIELDS[3], this@Value.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val text = readString(RESPONSE_FIELDS[2])
        val value = readString(RESPONSE_FIELDS[3])!!
        Value(
          __typename = __typename,
          id = id,
          text = text,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * maxChoices may be null and selectOptions is required. The common field-definition data is
   * reached through fragments.
   */
  data class Definition(
    val __typename: String = "Core_MultipleSelectFieldDefinition",
    val maxChoices: Int?,
    val selectOptions: List<SelectOption>,
    val fragments: Fragments
  ) {
    /**
     * Writes its own fields first and then the fragment's fields into the same writer, so they all
     * land in the definition object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Definition.maxChoices)
      writer.writeList(RESPONSE_FIELDS[2], this@Definition.selectOptions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("maxChoices", "maxChoices", null, true, null),
          ResponseField.forList("selectOptions", "selectOptions", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads its own three fields and then passes the same reader to Fragments. selectOptions
       * follows the same rule as values, so a null item throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val maxChoices = readInt(RESPONSE_FIELDS[1])
        val selectOptions = readList<SelectOption>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<SelectOption> { reader ->
            SelectOption(reader)
          }
        }!!.map { it!! }
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
          maxChoices = maxChoices,
          selectOptions = selectOptions,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Definition> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val fieldDefinition: FieldDefinition?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.fieldDefinition?.marshaller())
      }

      companion object {
        /**
         * The FieldDefinition fragment is applied only when __typename is one of the listed
         * definition types, and otherwise fieldDefinition is null.
         * Core_MultipleSelectFieldDefinition, the default __typename of Definition, is in the list
         * and so gets a value.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_DateFieldDefinition",
                    "Core_LongTextFieldDefinition", "Core_MediaFieldDefinition",
                    "Core_MultipleSelectFieldDefinition", "Core_MultipleTextFieldDefinition",
                    "Core_NumberFieldDefinition", "Core_SelectFieldDefinition",
                    "Core_TextFieldDefinition", "Core_TreeFieldDefinition", "Core_UrlFieldDefinition",
                    "Core_FieldDefinition"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fieldDefinition = readFragment<FieldDefinition>(RESPONSE_FIELDS[0]) { reader ->
            FieldDefinition(reader)
          }
          Fragments(
            fieldDefinition = fieldDefinition
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One option that can be chosen. value is required and text is optional. translations is
   * required but may be empty.
   */
  data class SelectOption(
    val __typename: String = "Core_SelectOptionsValue",
    val text: String?,
    val value: String,
    val translations: List<Translation>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SelectOption.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SelectOption.text)
      writer.writeString(RESPONSE_FIELDS[2], this@SelectOption.value)
      // Writes each translation as a nested object through its own marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[3], this@SelectOption.translations) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forList("translations", "translations", null, false, null)
          )

      /**
       * The translations list and each of its entries are forced non-null, like the other lists in
       * this file.
       */
      operator fun invoke(reader: ResponseReader): SelectOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        val value = readString(RESPONSE_FIELDS[2])!!
        val translations = readList<Translation>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Translation> { reader ->
            Translation(reader)
          }
        }!!.map { it!! }
        SelectOption(
          __typename = __typename,
          text = text,
          value = value,
          translations = translations
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SelectOption> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Pairs a language enum value with the text translated into that language.
   */
  data class Translation(
    val __typename: String = "Core_Translation",
    val language: Core_LanguageEnum,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Translation.__typename)
      // The language is written as its rawValue, the string form that invoke reads back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], this@Translation.language.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@Translation.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("language", "language", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Translation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The language string must be present. It is converted with Core_LanguageEnum.safeValueOf
        // before the Translation is built.
        val language = Core_LanguageEnum.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val value = readString(RESPONSE_FIELDS[2])!!
        Translation(
          __typename = __typename,
          language = language,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Translation> = ResponseFieldMapper { invoke(it) }
    }
  }
}
