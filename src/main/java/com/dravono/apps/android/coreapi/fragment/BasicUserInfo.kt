/*
 * Converts a user selection made of __typename, an aliased id and the BasicPersonInfo fragment
 * spread on the same object. invoke reads the two direct fields, then passes the same reader to
 * Fragments. Fragments reads BasicPersonInfo only for the concrete types named in its type
 * condition. marshaller writes the direct fields and then lets the fragment write its own fields
 * into the same object.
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
 * fragments is always present, but its basicPersonInfo can be null when the response type is
 * outside the type condition.
 */
data class BasicUserInfo(
  val __typename: String = "Core_PublicUserInterface",
  val id: String,
  val fragments: Fragments
) : GraphqlFragment {
  /**
   * Writes __typename and id first, then the fragment's fields into the same object.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@BasicUserInfo.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@BasicUserInfo.id)
    this@BasicUserInfo.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * id is looked up under the response key id, which the definition aliases from _id.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment BasicUserInfo on Core_PublicUserInterface {
        |  __typename
        |  id: _id
        |  ...BasicPersonInfo
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): BasicUserInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // A missing __typename or id throws NullPointerException.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val fragments = Fragments(reader)
      BasicUserInfo(
        __typename = __typename,
        id = id,
        fragments = fragments
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BasicUserInfo> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Result of the spread; it is null when the response object is not one of the listed types.
   */
  data class Fragments(
    val basicPersonInfo: BasicPersonInfo?
  ) {
    /**
     * When basicPersonInfo is null, writeFragment is given no marshaller, so no person fields come
     * from the fragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.basicPersonInfo?.marshaller())
    }

    companion object {
      /**
       * Apollo matches the response __typename against these type names before reading the
       * fragment. A schema type whose objects should carry BasicPersonInfo must be named here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                  "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
                  "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser",
                  "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser",
                  "Core_SpeakerContact"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        // There is no !! here, so a type outside the condition yields null instead of an
        // exception.
        val basicPersonInfo = readFragment<BasicPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
          BasicPersonInfo(reader)
        }
        Fragments(
          basicPersonInfo = basicPersonInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }
}
