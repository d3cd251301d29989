/*
 * Parses a Core_SelectField response into a Kotlin value and writes it back: an optional chosen
 * value plus a required definition that lists the selectable options. invoke reads __typename, the
 * optional Value, then the Definition. The Definition reads its option list and passes the same
 * reader to Fragments for the FieldDefinition spread. Each SelectOption reads its own list of
 * Translation objects, whose language is an enum carried as a raw string. marshaller() follows the
 * same path, writing each list item by item through the element's own marshaller.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_LanguageEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * value may be null, but definition may not; invoke enforces this with !! on definition only.
 */
data class SelectField(
  val __typename: String = "Core_SelectField",
  val value: Value?,
  val definition: Definition
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@SelectField.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@SelectField.value?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@SelectField.definition.marshaller())
  }

  companion object {
    /**
     * Index order is __typename, value, definition. Only value has its optional flag set to true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("value", "value", null, true, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    /**
     * The text spreads FieldDefinition inside definition, so that fragment's text must be sent
     * with this one. The selections must stay aligned with what Value, Definition, SelectOption
     * and Translation read.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    /**
     * value is read without !! and can stay null. definition is forced, so a response without it
     * throws.
     */
    operator fun invoke(reader: ResponseReader): SelectField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val value = readObject<Value>(RESPONSE_FIELDS[1]) { reader ->
        Value(reader)
      }
      val definition = readObject<Definition>(RESPONSE_FIELDS[2]) { reader ->
        Definition(reader)
      }!!
      SelectField(
        __typename = __typename,
        value = value,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SelectField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Only text is nullable. value is a required string and is forced with !! when read.
   */
  data class Value(
    val __typename: String = "Core_SelectFieldValue",
    val text: String?,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Value.text)
      writer.writeString(RESPONSE_FIELDS[2], this@Value.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      /**
       * text is read without !! and value with it, matching the optional flags true and false in
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        val value = readString(RESPONSE_FIELDS[2])!!
        Value(
          __typename = __typename,
          text = text,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * selectOptions is a non-null list with no null elements, because invoke rejects both cases.
   * FieldDefinition data comes from the Fragments holder.
   */
  data class Definition(
    val __typename: String = "Core_SelectFieldDefinition",
    val selectOptions: List<SelectOption>,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      // Each option is written as an object through its own marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[1], this@Definition.selectOptions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      // The FieldDefinition spread writes into the same writer after selectOptions, matching how
      // invoke reads it from the same reader.
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("selectOptions", "selectOptions", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readList returns a nullable list of nullable items. The !! rejects a missing list, and
        // map { it!! } rejects any null element, so a list like [option, null] throws instead of
        // being filtered. An empty list passes through as empty.
        val selectOptions = readList<SelectOption>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<SelectOption> { reader ->
            SelectOption(reader)
          }
        }!!.map { it!! }
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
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
         * FieldDefinition is parsed only when the definition's __typename is one of these eleven
         * types. The class default, "Core_SelectFieldDefinition", is in the list, so a definition
         * with that type gets fieldDefinition filled.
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
          // There is no !! here: a __typename outside the list leaves fieldDefinition null.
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
   * text is optional. value and translations are required, although translations may be an empty
   * list.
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

      operator fun invoke(reader: ResponseReader): SelectOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        val value = readString(RESPONSE_FIELDS[2])!!
        // Same rule as the option list: a missing translations list, or any null translation
        // inside it, throws.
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
   * value and language are both required. language is written as rawValue, the string that
   * Core_LanguageEnum.safeValueOf reads back.
   */
  data class Translation(
    val __typename: String = "Core_Translation",
    val value: String,
    val language: Core_LanguageEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Translation.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Translation.value)
      writer.writeString(RESPONSE_FIELDS[2], this@Translation.language.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forEnum("language", "language", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Translation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        // The raw language string must be present, since !! throws on null, before safeValueOf
        // converts it to the enum.
        val language = Core_LanguageEnum.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        Translation(
          __typename = __typename,
          value = value,
          language = language
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Translation> = ResponseFieldMapper { invoke(it) }
    }
  }
}
