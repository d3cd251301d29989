/*
 * Maps a GraphQL User object, including a polymorphic externalRessource, between response readers
 * or writers and immutable values. invoke reads __typename, the id custom scalar, the optional
 * externalRessource object and unreadMessageCount in descriptor order. ExternalRessource then
 * reads its own __typename and hands the same reader to Fragments, which reads each named fragment
 * from that same object level. marshaller walks the same tree in the same order, so at each level
 * the RESPONSE_FIELDS indexes tie the reader and the writer together.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.CustomType

data class UserFragment(
  val __typename: String = "User",
  val id: String,
  val externalRessource: ExternalRessource?,
  val unreadMessageCount: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UserFragment.__typename)
    // This cast holds only because index 1 is built with forCustomType. Reordering RESPONSE_FIELDS
    // without moving the cast would fail at runtime with a ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@UserFragment.id)
    // externalRessource is nullable, so a missing resource passes a null marshaller instead of
    // calling one.
    writer.writeObject(RESPONSE_FIELDS[2], this@UserFragment.externalRessource?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[3], this@UserFragment.unreadMessageCount)
  }

  /**
   * The interface fragment is read for every resource; each typed fragment only when __typename
   * matches its type condition, so at most one of them is set.
   */
  data class ExternalRessource(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExternalRessource.__typename)
      // The fragments go into the same writer rather than into a nested object, mirroring how
      // invoke reads them from the same reader.
      this@ExternalRessource.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val externalRessourceInterfaceFragment: ExternalRessourceInterfaceFragment,
      val externalUser: ExternalUser?,
      val externalBotFragment: ExternalBotFragment?,
      val externalEventFragment: ExternalEventFragment?,
      val externalExhibitorFragment: ExternalExhibitorFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.externalRessourceInterfaceFragment.marshaller())
        writer.writeFragment(this@Fragments.externalUser?.marshaller())
        writer.writeFragment(this@Fragments.externalBotFragment?.marshaller())
        writer.writeFragment(this@Fragments.externalEventFragment?.marshaller())
        writer.writeFragment(this@Fragments.externalExhibitorFragment?.marshaller())
      }

      companion object {
        /**
         * Entry 0 has no conditions. Entries 1 to 4 carry type conditions for "ExternalUser",
         * "Bot", "Event" and "Exhibitor", in the same order as the properties they fill. For
         * example, with __typename "Bot" only the interface fragment and externalBotFragment are
         * built, and the other three stay null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("ExternalUser"))
            )),
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Bot"))
            )),
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Event"))
            )),
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Exhibitor"))
            ))
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! makes a missing interface fragment a hard failure. The typed reads below instead
          // return null when their condition does not match.
          val externalRessourceInterfaceFragment = readFragment<ExternalRessourceInterfaceFragment>(RESPONSE_FIELDS[0]) { reader ->
            ExternalRessourceInterfaceFragment(reader)
          }!!
          val externalUser = readFragment<ExternalUser>(RESPONSE_FIELDS[1]) { reader ->
            ExternalUser(reader)
          }
          val externalBotFragment = readFragment<ExternalBotFragment>(RESPONSE_FIELDS[2]) { reader ->
            ExternalBotFragment(reader)
          }
          val externalEventFragment = readFragment<ExternalEventFragment>(RESPONSE_FIELDS[3]) { reader ->
            ExternalEventFragment(reader)
          }
          val externalExhibitorFragment = readFragment<ExternalExhibitorFragment>(RESPONSE_FIELDS[4]) { reader ->
            ExternalExhibitorFragment(reader)
          }
          Fragments(
            externalRessourceInterfaceFragment = externalRessourceInterfaceFragment,
            externalUser = externalUser,
            externalBotFragment = externalBotFragment,
            externalEventFragment = externalEventFragment,
            externalExhibitorFragment = externalExhibitorFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * Only entry 0 is used at this level; the fragment entries live in Fragments' own array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExternalRessource = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragments read fields of this externalRessource
        // object, not of a nested one.
        val fragments = Fragments(reader)
        ExternalRessource(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ExternalRessource> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * id is a custom scalar of type CustomType.ID, handled as a String. externalRessource and
     * unreadMessageCount are marked optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("externalRessource", "externalRessource", null, true, null),
        ResponseField.forInt("unreadMessageCount", "unreadMessageCount", null, true, null)
    )

    /**
     * This fragment spreads five other fragments, so any GraphQL document that includes this text
     * must also include their definitions.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  externalRessource {
        |    __typename
        |    ...ExternalRessourceInterfaceFragment
        |    ...ExternalUser
        |    ...ExternalBotFragment
        |    ...ExternalEventFragment
        |    ...ExternalExhibitorFragment
        |  }
        |  unreadMessageCount
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): UserFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readCustomType converts the raw value through the client's adapter for CustomType.ID. The
      // result is requested as a String, and !! rejects null.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val externalRessource = readObject<ExternalRessource>(RESPONSE_FIELDS[2]) { reader ->
        ExternalRessource(reader)
      }
      // The count is optional: a missing value stays null rather than becoming 0.
      val unreadMessageCount = readInt(RESPONSE_FIELDS[3])
      UserFragment(
        __typename = __typename,
        id = id,
        externalRessource = externalRessource,
        unreadMessageCount = unreadMessageCount
      )
    }

    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper { invoke(it) }
  }
}
