/*
 * Models a tree-structured field made of a required list of selected Values and a Definition
 * holding maxChoices and the FieldDefinition fragment. Each Value carries an optional id and a
 * path of Path steps. The companion invoke reads the top-level list and parses each element
 * through Value, which in turn reads its own path list through Path. Definition hands its reader
 * to Fragments, so FieldDefinition is read from the definition object itself. marshaller mirrors
 * the read, writing each list element through its own marshaller. Each class's RESPONSE_FIELDS
 * indices must stay in step between reading and writing.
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
data class TreeField(
  val __typename: String = "Core_TreeField",
  val values: List<Value>,
  val definition: Definition
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@TreeField.__typename)
    // Each element of values goes through listItemWriter.writeObject in list order, so an empty
    // list writes no items.
    writer.writeList(RESPONSE_FIELDS[1], this@TreeField.values) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeObject(RESPONSE_FIELDS[2], this@TreeField.definition.marshaller())
  }

  companion object {
    /**
     * values is declared non-null, so invoke forces both the list and every element in it.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("values", "values", null, false, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    /**
     * Path sits two levels down, under values. maxChoices follows the FieldDefinition spread in
     * the definition selection.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): TreeField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The outer !! throws NullPointerException when values is null, and map { it!! } throws on
      // any null element. For a response with values [a, null], parsing fails on the second
      // element rather than dropping it.
      val values = readList<Value>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Value> { reader ->
          Value(reader)
        }
      }!!.map { it!! }
      val definition = readObject<Definition>(RESPONSE_FIELDS[2]) { reader ->
        Definition(reader)
      }!!
      TreeField(
        __typename = __typename,
        values = values,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<TreeField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * One selected tree node. id may be null, but path is required and must hold no null steps.
   */
  data class Value(
    val __typename: String = "Core_TreeFieldValue",
    val id: String?,
    val path: List<Path>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      // id is a custom ID scalar, written through writeCustom with the CustomTypeField cast, just
      // as it is read.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Value.id)
      writer.writeList(RESPONSE_FIELDS[2], this@Value.path) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forList("path", "path", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // The same rule as for the top-level values applies: a null path or a null step throws
        // NullPointerException. A path of three steps yields a list of three Path objects in
        // response order.
        val path = readList<Path>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Path> { reader ->
            Path(reader)
          }
        }!!.map { it!! }
        Value(
          __typename = __typename,
          id = id,
          path = path
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One step in a node's path. value is required and text is optional, so only a null __typename
   * or value makes invoke throw.
   */
  data class Path(
    val __typename: String = "Core_TreePathValue",
    val value: String,
    val text: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Path.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Path.value)
      writer.writeString(RESPONSE_FIELDS[2], this@Path.text)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("text", "text", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Path = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        val text = readString(RESPONSE_FIELDS[2])
        Path(
          __typename = __typename,
          value = value,
          text = text
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Path> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * maxChoices is nullable, so a definition with no limit keeps null rather than a number.
   */
  data class Definition(
    val __typename: String = "Core_TreeFieldDefinition",
    val maxChoices: Int?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Definition.maxChoices)
      // The fragment's fields are written into this same writer, inline with __typename and
      // maxChoices.
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("maxChoices", "maxChoices", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val maxChoices = readInt(RESPONSE_FIELDS[1])
        // Fragments reads from this same reader after maxChoices, so the fragment's fields come
        // from the definition object itself.
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
          maxChoices = maxChoices,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Definition> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val fieldDefinition: FieldDefinition?
    ) {
      /**
       * A null fieldDefinition passes a null marshaller to writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.fieldDefinition?.marshaller())
      }

      companion object {
        /**
         * Apollo's reader compares the object's __typename with these names to decide whether the
         * fragment is read.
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
          // There is no !! here, so fieldDefinition stays null when the fragment is not read.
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
