/*
 * Reads one Core_MeetingParticipant object from a GraphQL response into typed Kotlin values and
 * writes it back through a marshaller. A participant carries an optional exhibitor and an optional
 * person. Each is read by its own nested class and filled from the BasicExhibitorInfo or
 * BasicEventPersonInfo fragment. The Fragments holders read those fragments from the same reader
 * as the object's __typename. marshaller() writes everything back in table order, nesting down
 * through each object's own marshaller.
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
data class MeetingParticipant(
  val __typename: String = "Core_MeetingParticipant",
  val exhibitor: Exhibitor?,
  val person: Person?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MeetingParticipant.__typename)
    // A null exhibitor or person passes a null marshaller, so the field is written as null.
    writer.writeObject(RESPONSE_FIELDS[1], this@MeetingParticipant.exhibitor?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@MeetingParticipant.person?.marshaller())
  }

  companion object {
    /**
     * Both object entries are flagged nullable, which matches the nullable exhibitor and person
     * properties and the missing !! in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("exhibitor", "exhibitor", null, true, null),
        ResponseField.forObject("person", "person", null, true, null)
        )

    /**
     * Query text for this fragment. It spreads ...BasicExhibitorInfo and ...BasicEventPersonInfo,
     * so any document that uses it must contain those fragments too.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MeetingParticipant on Core_MeetingParticipant {
        |  __typename
        |  exhibitor {
        |    __typename
        |    ...BasicExhibitorInfo
        |  }
        |  person {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |}
        """.trimMargin()

    /**
     * Only __typename is forced with !!. A participant whose exhibitor and person are both absent
     * still builds, with both fields null.
     */
    operator fun invoke(reader: ResponseReader): MeetingParticipant = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val exhibitor = readObject<Exhibitor>(RESPONSE_FIELDS[1]) { reader ->
        Exhibitor(reader)
      }
      val person = readObject<Person>(RESPONSE_FIELDS[2]) { reader ->
        Person(reader)
      }
      MeetingParticipant(
        __typename = __typename,
        exhibitor = exhibitor,
        person = person
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MeetingParticipant> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds only __typename; the exhibitor's data is the BasicExhibitorInfo fragment in fragments.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      // The fragment's fields are written into this same object, after __typename.
      this@Exhibitor.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader because the spread's fields sit in the exhibitor
        // object itself.
        val fragments = Fragments(reader)
        Exhibitor(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        /**
         * No type condition is given, and the !! below requires readFragment to produce a
         * BasicExhibitorInfo whenever an exhibitor object is present.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicExhibitorInfo = readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as MeetingActivity.WithPerson but a separate class, so changes to one do not reach
   * the other.
   */
  data class Person(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Person.__typename)
      this@Person.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Person = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the BasicEventPersonInfo fields from this same reader, beside __typename.
        val fragments = Fragments(reader)
        Person(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Person> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        /**
         * No type condition is given; the !! below throws if the fragment cannot be read for a
         * present person.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo(reader)
          }!!
          Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
