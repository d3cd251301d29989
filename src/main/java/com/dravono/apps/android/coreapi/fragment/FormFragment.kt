/*
 * Maps the FormFragment fragment on Core_Form between a ResponseReader and Kotlin objects,
 * including the creator, reply statistics grouped by field definition, and the form's field
 * definitions. invoke reads the scalar fields in RESPONSE_FIELDS order and hands each nested
 * object or list item to a nested class's invoke, and each nested class has its own
 * RESPONSE_FIELDS table, reader and marshaller with matching indices. Aliased fields are kept
 * apart by response name and field name, as with replies read from uniqueRepliesByDefinition.
 * Select and multiple-select definitions are held in Fragments holders that read from and write to
 * the parent level, so only the variant matching __typename is non-null.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_FormType
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Required fields here throw during invoke when absent; availableFrom, availableUntil and
 * uniqueUserRepliesCount are the only nullable top-level values.
 */
data class FormFragment(
  val __typename: String = "Core_Form",
  val id: String,
  val name: String,
  val type: Core_FormType,
  val createdAt: String,
  val isAllowedToManage: Boolean,
  val creator: Creator,
  val replies: List<Reply>,
  val availableFrom: String?,
  val availableUntil: String?,
  val uniqueUserRepliesCount: Int?,
  val formFields: List<FormField>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FormFragment.__typename)
    // id and createdAt are custom types, so both need the CustomTypeField cast that matches their
    // forCustomType entries.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@FormFragment.id)
    writer.writeString(RESPONSE_FIELDS[2], this@FormFragment.name)
    // type is written as the enum's raw string, the same form invoke later converts with
    // safeValueOf.
    writer.writeString(RESPONSE_FIELDS[3], this@FormFragment.type.rawValue)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@FormFragment.createdAt)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@FormFragment.isAllowedToManage)
    // creator is non-null, so its marshaller is called directly with no safe call.
    writer.writeObject(RESPONSE_FIELDS[6], this@FormFragment.creator.marshaller())
    // Each grouped reply is written as an object through its own marshaller, which in turn writes
    // its definition and inner replies.
    writer.writeList(RESPONSE_FIELDS[7], this@FormFragment.replies) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // The availability bounds are optional date-time custom types held as strings; null values are
    // written as null.
    writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this@FormFragment.availableFrom)
    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this@FormFragment.availableUntil)
    writer.writeInt(RESPONSE_FIELDS[10], this@FormFragment.uniqueUserRepliesCount)
    // Each form field is written through FormField's marshaller, which writes the nested
    // definition's fragments.
    writer.writeList(RESPONSE_FIELDS[11], this@FormFragment.formFields) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  companion object {
    /**
     * The first argument is the response key and the second the schema field; index 7 reads the
     * key "replies" that the alias in FRAGMENT_DEFINITION gives to uniqueRepliesByDefinition.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("isAllowedToManage", "isAllowedToManage", null, false, null),
        ResponseField.forObject("creator", "creator", null, false, null),
        ResponseField.forList("replies", "uniqueRepliesByDefinition", null, false, null),
        ResponseField.forCustomType("availableFrom", "availableFrom", null, true, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("availableUntil", "availableUntil", null, true, CustomType.CORE_DATETIME, null),
        ResponseField.forInt("uniqueUserRepliesCount", "uniqueUserRepliesCount", null, true, null),
        ResponseField.forList("formFields", "formFields", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment FormFragment on Core_Form {
        |  __typename
        |  id
        |  name
        |  type
        |  createdAt
        |  isAllowedToManage
        |  creator {
        |    __typename
        |    ... on Core_SelfUser {
        |      _id
        |    }
        |  }
        |  replies: uniqueRepliesByDefinition {
        |    __typename
        |    definition {
        |      __typename
        |      ...SelectFieldDefinition
        |      ...MultipleSelectFieldDefinition
        |    }
        |    uniqueUserReplyCount
        |    replies {
        |      __typename
        |      totalCount
        |      isCorrectAnswer
        |      value {
        |        __typename
        |        ... on Core_SelectFieldValue {
        |          text
        |        }
        |      }
        |      isMyOwnReply: ownReply
        |    }
        |  }
        |  availableFrom
        |  availableUntil
        |  uniqueUserRepliesCount
        |  formFields {
        |    __typename
        |    ... on Core_FormField {
        |      fieldDefinition {
        |        __typename
        |        ...SelectFieldDefinition
        |        ...MultipleSelectFieldDefinition
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): FormFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // The raw enum string must be present; a null throws before Core_FormType.safeValueOf is
      // reached.
      val type = Core_FormType.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
      val createdAt = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      // isAllowedToManage is a required Boolean, so a missing value throws instead of defaulting
      // to false.
      val isAllowedToManage = readBoolean(RESPONSE_FIELDS[5])!!
      // creator is asserted non-null after Creator.invoke has read it from the nested object.
      val creator = readObject<Creator>(RESPONSE_FIELDS[6]) { reader ->
        Creator(reader)
      }!!
      // Both the list and each grouped reply must be non-null; an empty list is accepted and
      // yields no replies.
      val replies = readList<Reply>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Reply> { reader ->
          Reply(reader)
        }
      }!!.map { it!! }
      // Both availability bounds are read without assertions, so either may be null independently.
      val availableFrom = readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
      val availableUntil = readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
      // uniqueUserRepliesCount is a nullable Int; null stays distinct from zero.
      val uniqueUserRepliesCount = readInt(RESPONSE_FIELDS[10])
      // formFields follows the same rule as replies: the list and every item must be present.
      val formFields = readList<FormField>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<FormField> { reader ->
          FormField(reader)
        }
      }!!.map { it!! }
      FormFragment(
        __typename = __typename,
        id = id,
        name = name,
        type = type,
        createdAt = createdAt,
        isAllowedToManage = isAllowedToManage,
        creator = creator,
        replies = replies,
        availableFrom = availableFrom,
        availableUntil = availableUntil,
        uniqueUserRepliesCount = uniqueUserRepliesCount,
        formFields = formFields
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<FormFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Implemented by AsCore_SelfUser so the type-specific part of a creator can be handled through
   * its marshaller alone.
   */
  interface CreatorCore_User {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Implemented by AsCore_SelectFieldValue for the same purpose within reply values.
   */
  interface ValueCore_FieldValueUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * __typename can name any user type, while asCore_SelfUser is filled only for "Core_SelfUser".
   */
  data class Creator(
    val __typename: String = "Core_User",
    val asCore_SelfUser: AsCore_SelfUser?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Creator.__typename)
      // When the creator is not a self user the marshaller is null and nothing beyond __typename
      // is written.
      writer.writeFragment(this@Creator.asCore_SelfUser?.marshaller())
    }

    companion object {
      /**
       * Index 1 carries the inline-fragment condition, so its read depends on the __typename read
       * at index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_SelfUser"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Creator = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // For example, __typename "Core_SelfUser" builds AsCore_SelfUser with its _id, while any
        // other user type leaves it null.
        val asCore_SelfUser = readFragment<AsCore_SelfUser>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_SelfUser(reader)
        }
        Creator(
          __typename = __typename,
          asCore_SelfUser = asCore_SelfUser
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Creator> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class AsCore_SelfUser(
    val __typename: String = "Core_SelfUser",
    val _id: String
  ) : CreatorCore_User {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_SelfUser.__typename)
      // _id is an ID custom type, written through writeCustom with the matching cast.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_SelfUser._id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_SelfUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // _id is required, so a self-user object without it throws NullPointerException.
        val _id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        AsCore_SelfUser(
          __typename = __typename,
          _id = _id
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_SelfUser> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry per field definition: definition says which field was answered, and replies lists
   * the counted answers for it.
   */
  data class Reply(
    val __typename: String = "Core_UniqueRepliesByDefinition",
    val definition: Definition,
    val uniqueUserReplyCount: Int?,
    val replies: List<Reply1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Reply.__typename)
      // definition is required, so its marshaller is called without a safe call.
      writer.writeObject(RESPONSE_FIELDS[1], this@Reply.definition.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this@Reply.uniqueUserReplyCount)
      writer.writeList(RESPONSE_FIELDS[3], this@Reply.replies) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("definition", "definition", null, false, null),
          ResponseField.forInt("uniqueUserReplyCount", "uniqueUserReplyCount", null, true, null),
          ResponseField.forList("replies", "replies", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Reply = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The definition object is asserted non-null after Definition.invoke has read it.
        val definition = readObject<Definition>(RESPONSE_FIELDS[1]) { reader ->
          Definition(reader)
        }!!
        // uniqueUserReplyCount may be null and is kept separate from a count of zero.
        val uniqueUserReplyCount = readInt(RESPONSE_FIELDS[2])
        // Inner replies must be a present list of non-null items, in the same way as the outer
        // lists.
        val replies = readList<Reply1>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Reply1> { reader ->
            Reply1(reader)
          }
        }!!.map { it!! }
        Reply(
          __typename = __typename,
          definition = definition,
          uniqueUserReplyCount = uniqueUserReplyCount,
          replies = replies
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Reply> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps a field definition that is kept only as its select or multiple-select fragment;
   * Fragments reads and writes at this same level.
   */
  data class Definition(
    val __typename: String = "Core_FieldDefinitionInterface",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      // Fragment data is written into this writer, beside __typename.
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reuses this reader, so the select definitions are read from the definition
        // object itself.
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Definition> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * At most one of the two is non-null, since each condition names a different single type.
     */
    data class Fragments(
      val selectFieldDefinition: SelectFieldDefinition?,
      val multipleSelectFieldDefinition: MultipleSelectFieldDefinition?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.selectFieldDefinition?.marshaller())
        writer.writeFragment(this@Fragments.multipleSelectFieldDefinition?.marshaller())
      }

      companion object {
        /**
         * Index 0 matches only "Core_SelectFieldDefinition" and index 1 only
         * "Core_MultipleSelectFieldDefinition".
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_SelectFieldDefinition"))
              )),
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_MultipleSelectFieldDefinition"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // For example, __typename "Core_MultipleSelectFieldDefinition" leaves
          // selectFieldDefinition null and fills multipleSelectFieldDefinition.
          val selectFieldDefinition = readFragment<SelectFieldDefinition>(RESPONSE_FIELDS[0]) { reader ->
            SelectFieldDefinition(reader)
          }
          val multipleSelectFieldDefinition = readFragment<MultipleSelectFieldDefinition>(RESPONSE_FIELDS[1]) { reader ->
            MultipleSelectFieldDefinition(reader)
          }
          Fragments(
            selectFieldDefinition = selectFieldDefinition,
            multipleSelectFieldDefinition = multipleSelectFieldDefinition
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One counted answer: totalCount and isCorrectAnswer describe it, value holds the answer text
   * when present, and isMyOwnReply is read from the ownReply field.
   */
  data class Reply1(
    val __typename: String = "Core_ReplyCount",
    val totalCount: Int?,
    val isCorrectAnswer: Boolean?,
    val value: Value?,
    val isMyOwnReply: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Reply1.__typename)
      // Every field after __typename is nullable, so each is written as null when absent.
      writer.writeInt(RESPONSE_FIELDS[1], this@Reply1.totalCount)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Reply1.isCorrectAnswer)
      writer.writeObject(RESPONSE_FIELDS[3], this@Reply1.value?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], this@Reply1.isMyOwnReply)
    }

    companion object {
      /**
       * Index 4 maps the response key isMyOwnReply onto the schema field ownReply, matching the
       * alias in FRAGMENT_DEFINITION.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null),
          ResponseField.forBoolean("isCorrectAnswer", "isCorrectAnswer", null, true, null),
          ResponseField.forObject("value", "value", null, true, null),
          ResponseField.forBoolean("isMyOwnReply", "ownReply", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Reply1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalCount = readInt(RESPONSE_FIELDS[1])
        val isCorrectAnswer = readBoolean(RESPONSE_FIELDS[2])
        // value stays null when the reply carries no value object.
        val value = readObject<Value>(RESPONSE_FIELDS[3]) { reader ->
          Value(reader)
        }
        val isMyOwnReply = readBoolean(RESPONSE_FIELDS[4])
        Reply1(
          __typename = __typename,
          totalCount = totalCount,
          isCorrectAnswer = isCorrectAnswer,
          value = value,
          isMyOwnReply = isMyOwnReply
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Reply1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds a reply value of any union member; only a select-field value yields
   * asCore_SelectFieldValue.
   */
  data class Value(
    val __typename: String = "Core_FieldValueUnion",
    val asCore_SelectFieldValue: AsCore_SelectFieldValue?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      // For non-select values the marshaller is null and only __typename is written.
      writer.writeFragment(this@Value.asCore_SelectFieldValue?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_SelectFieldValue"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // For example, __typename "Core_SelectFieldValue" builds the text holder, while any other
        // value type leaves it null.
        val asCore_SelectFieldValue = readFragment<AsCore_SelectFieldValue>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_SelectFieldValue(reader)
        }
        Value(
          __typename = __typename,
          asCore_SelectFieldValue = asCore_SelectFieldValue
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class AsCore_SelectFieldValue(
    val __typename: String = "Core_SelectFieldValue",
    val text: String?
  ) : ValueCore_FieldValueUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_SelectFieldValue.__typename)
      // text may be null even when the value is a select-field value.
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_SelectFieldValue.text)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_SelectFieldValue = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        AsCore_SelectFieldValue(
          __typename = __typename,
          text = text
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_SelectFieldValue> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * fieldDefinition resolves to FormFragment.FieldDefinition below and not to the top-level
   * FieldDefinition fragment, because Kotlin resolves the nested name first within this class.
   */
  data class FormField(
    val __typename: String = "Core_FormField",
    val fieldDefinition: FieldDefinition
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FormField.__typename)
      // fieldDefinition is required, so its marshaller is called directly.
      writer.writeObject(RESPONSE_FIELDS[1], this@FormField.fieldDefinition.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("fieldDefinition", "fieldDefinition", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): FormField = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The definition is asserted non-null; a form field without one throws here.
        val fieldDefinition = readObject<FieldDefinition>(RESPONSE_FIELDS[1]) { reader ->
          FieldDefinition(reader)
        }!!
        FormField(
          __typename = __typename,
          fieldDefinition = fieldDefinition
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<FormField> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same layout as Definition, used for form fields instead of reply groups.
   */
  data class FieldDefinition(
    val __typename: String = "Core_FieldDefinitionInterface",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FieldDefinition.__typename)
      // The select fragments are written into this writer, beside __typename.
      this@FieldDefinition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): FieldDefinition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so the definition's own object holds the fragment
        // fields.
        val fragments = Fragments(reader)
        FieldDefinition(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<FieldDefinition> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * As in Definition.Fragments, at most one of the two is set because each condition names one
     * type.
     */
    data class Fragments(
      val selectFieldDefinition: SelectFieldDefinition?,
      val multipleSelectFieldDefinition: MultipleSelectFieldDefinition?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.selectFieldDefinition?.marshaller())
        writer.writeFragment(this@Fragments.multipleSelectFieldDefinition?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_SelectFieldDefinition"))
              )),
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_MultipleSelectFieldDefinition"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // For example, __typename "Core_SelectFieldDefinition" fills selectFieldDefinition and
          // leaves multipleSelectFieldDefinition null.
          val selectFieldDefinition = readFragment<SelectFieldDefinition>(RESPONSE_FIELDS[0]) { reader ->
            SelectFieldDefinition(reader)
          }
          val multipleSelectFieldDefinition = readFragment<MultipleSelectFieldDefinition>(RESPONSE_FIELDS[1]) { reader ->
            MultipleSelectFieldDefinition(reader)
          }
          Fragments(
            selectFieldDefinition = selectFieldDefinition,
            multipleSelectFieldDefinition = multipleSelectFieldDefinition
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
