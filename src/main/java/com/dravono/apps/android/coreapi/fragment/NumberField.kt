/*
 * Converts a GraphQL number field between Apollo response readers and writers. The field has an
 * optional Value holding one integer and a required Definition. invoke reads __typename, value and
 * definition in RESPONSE_FIELDS order, and marshaller writes them back in the same order.
 * Definition has no fields of its own beyond __typename. Its Fragments reads the shared
 * FieldDefinition fragment from the same object, under a type condition listing the
 * field-definition type names.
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
/**
 * value may be null, so a number field can exist without a number, while definition must always be
 * present.
 */
data class NumberField(
  val __typename: String = "Core_NumberField",
  val value: Value?,
  val definition: Definition
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@NumberField.__typename)
    // A null value passes null to writeObject, which matches the optional forObject entry at index
    // 1.
    writer.writeObject(RESPONSE_FIELDS[1], this@NumberField.value?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@NumberField.definition.marshaller())
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("value", "value", null, true, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    /**
     * Only value.number is selected directly. Everything else about the definition comes through
     * the FieldDefinition spread.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): NumberField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // value is read without !!, so an absent or null object gives a NumberField with value null.
      // definition, read below, is forced and throws if it is missing.
      val value = readObject<Value>(RESPONSE_FIELDS[1]) { reader ->
        Value(reader)
      }
      val definition = readObject<Definition>(RESPONSE_FIELDS[2]) { reader ->
        Definition(reader)
      }!!
      NumberField(
        __typename = __typename,
        value = value,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<NumberField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Once a value object is present, its number is mandatory. invoke forces it with !!, so a value
   * object carrying number null throws instead of producing a Value.
   */
  data class Value(
    val __typename: String = "Core_NumberFieldValue",
    val number: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Value.number)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("number", "number", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val number = readInt(RESPONSE_FIELDS[1])!!
        Value(
          __typename = __typename,
          number = number
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Definition(
    val __typename: String = "Core_NumberFieldDefinition",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      // The fragment's fields are written into this same writer after __typename, so they share
      // one object with it.
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is handed on, so FieldDefinition is read from the definition object
        // itself.
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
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
         * These are the same eleven type names used by the other field-definition fragments. One
         * of them is Core_NumberFieldDefinition, the default __typename of Definition.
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
          // This read is not forced with !!, so fieldDefinition may be null and Definition is
          // still built.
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
}
