/*
 * Parses a Core_ConnectionScanActivity response into a Kotlin value and writes it back: a required
 * scan object plus a required kind enum. invoke reads __typename, then the scan, then kind. The
 * scan reads its required user, its optional event person and an optional scannedAt timestamp. The
 * user and the event person each pass the same reader to a Fragments holder, which picks up the
 * BasicUserInfo or BasicEventPersonInfo spread at that level. marshaller() writes the same fields
 * in the same index order, and each nested object delegates to its own marshaller.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_ConnectionScanActivityKind
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ScannedConnectionActivity(
  val __typename: String = "Core_ConnectionScanActivity",
  val scan: Scan,
  val kind: Core_ConnectionScanActivityKind
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ScannedConnectionActivity.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@ScannedConnectionActivity.scan.marshaller())
    // kind is written as its rawValue string, the form that invoke passes to safeValueOf when
    // reading.
    writer.writeString(RESPONSE_FIELDS[2], this@ScannedConnectionActivity.kind.rawValue)
  }

  companion object {
    /**
     * Both invoke and marshaller address these entries by index: 0 is __typename, 1 is scan, 2 is
     * kind. All three have the optional flag set to false.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("scan", "scan", null, false, null),
        ResponseField.forEnum("kind", "kind", null, false, null)
        )

    /**
     * The text spreads BasicUserInfo and BasicEventPersonInfo, so those fragment definitions must
     * be sent in the same query document. The selected fields have to match what Scan, User and
     * EventPerson read.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ScannedConnectionActivity on Core_ConnectionScanActivity {
        |  __typename
        |  scan {
        |    __typename
        |    user {
        |      __typename
        |      ...BasicUserInfo
        |    }
        |    eventPerson {
        |      __typename
        |      ...BasicEventPersonInfo
        |    }
        |    scannedAt
        |  }
        |  kind
        |}
        """.trimMargin()

    /**
     * scan and kind are forced with !!, so a response missing either one throws. The raw kind
     * string is converted through Core_ConnectionScanActivityKind.safeValueOf.
     */
    operator fun invoke(reader: ResponseReader): ScannedConnectionActivity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val scan = readObject<Scan>(RESPONSE_FIELDS[1]) { reader ->
        Scan(reader)
      }!!
      val kind = Core_ConnectionScanActivityKind.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      ScannedConnectionActivity(
        __typename = __typename,
        scan = scan,
        kind = kind
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ScannedConnectionActivity> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * user is required, while eventPerson and scannedAt may be null, matching the optional flags in
   * RESPONSE_FIELDS.
   */
  data class Scan(
    val __typename: String = "Core_ConnectionScan",
    val user: User,
    val eventPerson: EventPerson?,
    val scannedAt: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Scan.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Scan.user.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Scan.eventPerson?.marshaller())
      // RESPONSE_FIELDS[3] is built with forCustomType, so the cast to CustomTypeField matches it.
      // The timestamp goes out through the custom-type write, not as a plain string.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Scan.scannedAt)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "user", null, false, null),
          ResponseField.forObject("eventPerson", "eventPerson", null, true, null),
          ResponseField.forCustomType("scannedAt", "scannedAt", null, true, CustomType.CORE_DATETIME, null)
          )

      operator fun invoke(reader: ResponseReader): Scan = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A scan without a user throws through !!. The event person, read next, is allowed to be
        // absent.
        val user = readObject<User>(RESPONSE_FIELDS[1]) { reader ->
          User(reader)
        }!!
        val eventPerson = readObject<EventPerson>(RESPONSE_FIELDS[2]) { reader ->
          EventPerson(reader)
        }
        // scannedAt is declared as the CORE_DATETIME custom type but held as a String. It is read
        // without !!, so a missing timestamp stays null.
        val scannedAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        Scan(
          __typename = __typename,
          user = user,
          eventPerson = eventPerson,
          scannedAt = scannedAt
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Scan> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Keeps the user's __typename and passes the same reader to Fragments, which reads the
   * BasicUserInfo spread from this level.
   */
  data class User(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      this@User.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * BasicUserInfo is parsed only when the user's __typename is one of these nine types.
         * Example: a user reporting "Core_User", the default value of User.__typename, is not
         * listed, so basicUserInfo comes back null and callers must handle that.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                    "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_PublicAttendee",
                    "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee",
                    "Core_SelfSpeakerUser", "Core_SelfUser"))
              ))
            )

        /**
         * There is no !! here, so a non-matching type yields null instead of an exception.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicUserInfo = readFragment<BasicUserInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicUserInfo(reader)
          }
          Fragments(
            basicUserInfo = basicUserInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The event person is optional in Scan, but when it is present its BasicEventPersonInfo data is
   * mandatory.
   */
  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EventPerson.__typename)
      this@EventPerson.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): EventPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        EventPerson(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<EventPerson> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The spread has no type condition, so the parser always runs, and !! throws on a null
         * result.
         */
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
