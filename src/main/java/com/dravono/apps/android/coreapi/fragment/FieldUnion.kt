/*
 * Maps the FieldUnion fragment on Core_FieldUnion, which selects only __typename and spreads
 * eleven field fragments. invoke reads __typename and then passes the same reader to Fragments,
 * whose invoke tries every spread against the response's type name and keeps a value only for
 * those whose type condition matches. The marshaller writes __typename and then lets Fragments
 * write each present fragment into the same writer, so the union's data stays at one object level.
 * Callers tell which variant arrived by checking which properties of fragments are non-null.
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
 * Apart from __typename, all content lives in fragments, so a value with every fragment null still
 * carries a valid type name.
 */
data class FieldUnion(
  val __typename: String = "Core_FieldUnion",
  val fragments: Fragments
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FieldUnion.__typename)
    // Fragment fields are written into this writer directly, not under a child key.
    this@FieldUnion.fragments.marshaller().marshal(writer)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): FieldUnion = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The same reader is reused so each spread fragment reads from the current object.
      val fragments = Fragments(reader)
      FieldUnion(
        __typename = __typename,
        fragments = fragments
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<FieldUnion> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Each property is non-null only when its fragment's type condition matches __typename, and more
   * than one may be set at once because fieldInterface covers every concrete field type.
   */
  data class Fragments(
    val fieldInterface: FieldInterface?,
    val numberField: NumberField?,
    val dateField: DateField?,
    val urlField: UrlField?,
    val textField: TextField?,
    val longTextField: LongTextField?,
    val selectField: SelectField?,
    val multipleSelectField: MultipleSelectField?,
    val multipleTextField: MultipleTextField?,
    val mediaField: MediaField?,
    val treeField: TreeField?
  ) {
    /**
     * Absent fragments pass a null marshaller to writeFragment, so only the matching fragments
     * write their fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.fieldInterface?.marshaller())
      // Calls run in the same order as the properties, and each fragment writes its own fields.
      writer.writeFragment(this@Fragments.numberField?.marshaller())
      writer.writeFragment(this@Fragments.dateField?.marshaller())
      writer.writeFragment(this@Fragments.urlField?.marshaller())
      writer.writeFragment(this@Fragments.textField?.marshaller())
      writer.writeFragment(this@Fragments.longTextField?.marshaller())
      writer.writeFragment(this@Fragments.selectField?.marshaller())
      writer.writeFragment(this@Fragments.multipleSelectField?.marshaller())
      writer.writeFragment(this@Fragments.multipleTextField?.marshaller())
      writer.writeFragment(this@Fragments.mediaField?.marshaller())
      writer.writeFragment(this@Fragments.treeField?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the FieldInterface spread, whose condition lists ten concrete field types;
       * indices 1 to 10 each match a single type and line up one by one with the reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_DateField", "Core_LongTextField",
                  "Core_MediaField", "Core_MultipleSelectField", "Core_MultipleTextField",
                  "Core_NumberField", "Core_SelectField", "Core_TextField", "Core_TreeField",
                  "Core_UrlField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_NumberField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_DateField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_UrlField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_TextField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_LongTextField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_SelectField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_MultipleSelectField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_MultipleTextField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_MediaField"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_TreeField"))
            ))
          )

      /**
       * For example, with __typename "Core_DateField", index 0 and index 2 match, so
       * fieldInterface and dateField are built and the other nine stay null.
       */
      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        val fieldInterface = readFragment<FieldInterface>(RESPONSE_FIELDS[0]) { reader ->
          FieldInterface(reader)
        }
        val numberField = readFragment<NumberField>(RESPONSE_FIELDS[1]) { reader ->
          NumberField(reader)
        }
        val dateField = readFragment<DateField>(RESPONSE_FIELDS[2]) { reader ->
          DateField(reader)
        }
        val urlField = readFragment<UrlField>(RESPONSE_FIELDS[3]) { reader ->
          UrlField(reader)
        }
        val textField = readFragment<TextField>(RESPONSE_FIELDS[4]) { reader ->
          TextField(reader)
        }
        val longTextField = readFragment<LongTextField>(RESPONSE_FIELDS[5]) { reader ->
          LongTextField(reader)
        }
        val selectField = readFragment<SelectField>(RESPONSE_FIELDS[6]) { reader ->
          SelectField(reader)
        }
        val multipleSelectField = readFragment<MultipleSelectField>(RESPONSE_FIELDS[7]) { reader ->
          MultipleSelectField(reader)
        }
        val multipleTextField = readFragment<MultipleTextField>(RESPONSE_FIELDS[8]) { reader ->
          MultipleTextField(reader)
        }
        val mediaField = readFragment<MediaField>(RESPONSE_FIELDS[9]) { reader ->
          MediaField(reader)
        }
        // Index 10 matches only "Core_TreeField", so a tree field also fills fieldInterface
        // through index 0.
        val treeField = readFragment<TreeField>(RESPONSE_FIELDS[10]) { reader ->
          TreeField(reader)
        }
        Fragments(
          fieldInterface = fieldInterface,
          numberField = numberField,
          dateField = dateField,
          urlField = urlField,
          textField = textField,
          longTextField = longTextField,
          selectField = selectField,
          multipleSelectField = multipleSelectField,
          multipleTextField = multipleTextField,
          mediaField = mediaField,
          treeField = treeField
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }
}
