/*
 * Maps a long-text form field from a GraphQL response into an optional Value holding the entered
 * text and a required Definition. Definition holds placeholder, maxCharacters and a
 * FieldDefinition spread. invoke reads __typename, value and definition in RESPONSE_FIELDS order,
 * and each nested type parses its own object through its companion invoke. Definition passes its
 * reader on to Fragments. marshaller() writes the same fields in the same order, and
 * FRAGMENT_DEFINITION lists the matching selection, so all three must be edited together.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class LongTextField(
  val __typename: String = "Core_LongTextField",
  val value: Value?,
  val definition: Definition
) : GraphqlFragment {
  /**
   * A missing value reaches writeObject as a null marshaller. definition is required, so its
   * marshaller is always written.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@LongTextField.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@LongTextField.value?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@LongTextField.definition.marshaller())
  }

  companion object {
    /**
     * Index 1 (value) is nullable and index 2 (definition) is not. invoke uses !! only on the
     * entries declared non-null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("value", "value", null, true, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    /**
     * Selection text that Value and Definition must match: longText inside value, and placeholder
     * and maxCharacters beside the FieldDefinition spread inside definition.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    /**
     * A response whose value is null yields a LongTextField with a null value. A null definition
     * throws NullPointerException at the !!.
     */
    operator fun invoke(reader: ResponseReader): LongTextField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val value = readObject<Value>(RESPONSE_FIELDS[1]) { reader ->
        Value(reader)
      }
      val definition = readObject<Definition>(RESPONSE_FIELDS[2]) { reader ->
        Definition(reader)
      }!!
      LongTextField(
        __typename = __typename,
        value = value,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<LongTextField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * longText is nullable, so a present value object may still carry no text.
   */
  data class Value(
    val __typename: String = "Core_LongTextFieldValue",
    val longText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Value.longText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("longText", "longText", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Read without !! because index 1 is declared nullable.
        val longText = readString(RESPONSE_FIELDS[1])
        Value(
          __typename = __typename,
          longText = longText
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Combines two optional fields of its own with the FieldDefinition spread, all read from the
   * same definition object.
   */
  data class Definition(
    val __typename: String = "Core_LongTextFieldDefinition",
    val placeholder: String?,
    val maxCharacters: Int?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Definition.placeholder)
      writer.writeInt(RESPONSE_FIELDS[2], this@Definition.maxCharacters)
      // The spread's fields are written into this writer after maxCharacters, so they sit in the
      // definition object beside placeholder and maxCharacters.
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("placeholder", "placeholder", null, true, null),
          ResponseField.forInt("maxCharacters", "maxCharacters", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val placeholder = readString(RESPONSE_FIELDS[1])
        val maxCharacters = readInt(RESPONSE_FIELDS[2])
        // Fragments reads from this same reader because the spread adds fields to the definition
        // object instead of nesting a new one.
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
          placeholder = placeholder,
          maxCharacters = maxCharacters,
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
         * The type condition lists each field-definition type, including
         * Core_LongTextFieldDefinition. readFragment builds FieldDefinition only when the
         * definition's __typename appears in this list; otherwise fieldDefinition stays null.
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
          // No !! here, so a non-matching __typename leaves fieldDefinition null instead of
          // throwing.
          val fieldDefinition = readFragment<FieldDefinition>(RESPONSE_FIELDS[0]) { reader ->
            FieldDefinition(reader)
          }
          Fragments(
            fieldDefinition = fieldDefinition
          )
        }

        /**
         * Exposes invoke as a mapper for code that parses this fragment holder on its own.
         */
        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
