/*
 * Parses a Core_ScanCodeResult response object into a Kotlin value and writes it back out. The
 * companion invoke reads __typename first, then tries four fragment fields that share the
 * __typename key and differ only by type condition. The reader fills only the branch whose
 * condition names the response's __typename and returns null for the other three. Each branch
 * class reads its own fields through its own RESPONSE_FIELDS table, and the nested Person, Me and
 * User objects pass that same reader to a Fragments holder for their spread data. marshaller()
 * walks the same structure in the same index order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_ScanCodeError

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Each of the four type conditions names a single, distinct type, so after parsing at most one as…
 * property is non-null. Code that reads this value has to check which branch is set rather than
 * assume one.
 */
data class ScanCodeResult(
  val __typename: String = "Core_ScanCodeResult",
  val asCore_ScanCodeEventPerson: AsCore_ScanCodeEventPerson?,
  val asCore_ScanCodeFailure: AsCore_ScanCodeFailure?,
  val asCore_ScanCodeMe: AsCore_ScanCodeMe?,
  val asCore_ScanCodeUser: AsCore_ScanCodeUser?
) : GraphqlFragment {
  /**
   * Writes __typename under field 0, then hands each branch's marshaller to writeFragment.
   * Branches that were not parsed pass null through the safe call, so only the parsed branch adds
   * its fields to the output.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ScanCodeResult.__typename)
    writer.writeFragment(this@ScanCodeResult.asCore_ScanCodeEventPerson?.marshaller())
    writer.writeFragment(this@ScanCodeResult.asCore_ScanCodeFailure?.marshaller())
    writer.writeFragment(this@ScanCodeResult.asCore_ScanCodeMe?.marshaller())
    writer.writeFragment(this@ScanCodeResult.asCore_ScanCodeUser?.marshaller())
  }

  companion object {
    /**
     * Index 0 is the required __typename string. Indexes 1 to 4 are the fragment markers, in the
     * same order as the constructor's branches. Both invoke and marshaller address these entries
     * by index, so any reordering has to be made in both places.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ScanCodeEventPerson"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ScanCodeFailure"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ScanCodeMe"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ScanCodeUser"))
          ))
        )

    /**
     * trimMargin strips each line up to and including its leading bar. The text spreads
     * BasicEventPersonInfo, SelfUser and PublicUser, so under GraphQL rules those fragment
     * definitions must be sent in the same document. The selections here have to stay aligned with
     * the fields that each branch class reads.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ScanCodeResult on Core_ScanCodeResult {
        |  __typename
        |  ... on Core_ScanCodeEventPerson {
        |    isNewConnection
        |    person {
        |      __typename
        |      ...BasicEventPersonInfo
        |    }
        |  }
        |  ... on Core_ScanCodeFailure {
        |    errorRedirectUrl
        |    errorCode
        |  }
        |  ... on Core_ScanCodeMe {
        |    me {
        |      __typename
        |      ...SelfUser
        |    }
        |  }
        |  ... on Core_ScanCodeUser {
        |    isNewConnection
        |    user {
        |      __typename
        |      ...PublicUser
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * __typename is required, so a null value throws through !!. Example: for __typename
     * "Core_ScanCodeMe", only the condition on RESPONSE_FIELDS[3] matches. The reader then runs
     * AsCore_ScanCodeMe(reader), and the Failure, EventPerson and User branches come back null.
     */
    operator fun invoke(reader: ResponseReader): ScanCodeResult = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val asCore_ScanCodeEventPerson = readFragment<AsCore_ScanCodeEventPerson>(RESPONSE_FIELDS[1]) { reader ->
        AsCore_ScanCodeEventPerson(reader)
      }
      val asCore_ScanCodeFailure = readFragment<AsCore_ScanCodeFailure>(RESPONSE_FIELDS[2]) { reader ->
        AsCore_ScanCodeFailure(reader)
      }
      val asCore_ScanCodeMe = readFragment<AsCore_ScanCodeMe>(RESPONSE_FIELDS[3]) { reader ->
        AsCore_ScanCodeMe(reader)
      }
      val asCore_ScanCodeUser = readFragment<AsCore_ScanCodeUser>(RESPONSE_FIELDS[4]) { reader ->
        AsCore_ScanCodeUser(reader)
      }
      ScanCodeResult(
        __typename = __typename,
        asCore_ScanCodeEventPerson = asCore_ScanCodeEventPerson,
        asCore_ScanCodeFailure = asCore_ScanCodeFailure,
        asCore_ScanCodeMe = asCore_ScanCodeMe,
        asCore_ScanCodeUser = asCore_ScanCodeUser
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for callers that take a mapper instead of a reader.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ScanCodeResult> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * A common marshaller contract for the four branch classes, so any parsed branch can be written
   * back without knowing its concrete type. The nested Person, Me and User classes do not
   * implement it.
   */
  interface ScanCodeResultCore_ScanCodeResult {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * In this branch both isNewConnection and person are required. In AsCore_ScanCodeMe and
   * AsCore_ScanCodeUser the wrapped object may be null.
   */
  data class AsCore_ScanCodeEventPerson(
    val __typename: String = "Core_ScanCodeEventPerson",
    val isNewConnection: Boolean,
    val person: Person
  ) : ScanCodeResultCore_ScanCodeResult {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ScanCodeEventPerson.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@AsCore_ScanCodeEventPerson.isNewConnection)
      writer.writeObject(RESPONSE_FIELDS[2], this@AsCore_ScanCodeEventPerson.person.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isNewConnection", "isNewConnection", null, false, null),
          ResponseField.forObject("person", "person", null, false, null)
          )

      /**
       * Reads the fields in table order: __typename, isNewConnection, then person. A null from any
       * of them throws through !!, so a response missing one fails the whole parse instead of
       * producing a partial branch.
       */
      operator fun invoke(reader: ResponseReader): AsCore_ScanCodeEventPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isNewConnection = readBoolean(RESPONSE_FIELDS[1])!!
        val person = readObject<Person>(RESPONSE_FIELDS[2]) { reader ->
          Person(reader)
        }!!
        AsCore_ScanCodeEventPerson(
          __typename = __typename,
          isNewConnection = isNewConnection,
          person = person
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ScanCodeEventPerson> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the person's own __typename together with the fragment data read from the same level of
   * the response object.
   */
  data class Person(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    /**
     * After __typename, Fragments writes into this same writer instead of into a child object.
     * This matches how invoke reads the spread fields beside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Person.__typename)
      this@Person.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Fragments gets the same reader that just read __typename, because the spread fragment's
       * fields sit next to __typename in the person object, not under a separate key.
       */
      operator fun invoke(reader: ResponseReader): Person = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Person(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Person> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * basicEventPersonInfo is non-nullable because its spread carries no type condition, so it is
     * read for every person.
     */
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
         * With no condition on RESPONSE_FIELDS[0], readFragment always runs the
         * BasicEventPersonInfo parser. The !! turns a null result into a thrown exception.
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

  /**
   * errorCode is required. errorRedirectUrl may be null, as marked by the true optional flag in
   * RESPONSE_FIELDS[1].
   */
  data class AsCore_ScanCodeFailure(
    val __typename: String = "Core_ScanCodeFailure",
    val errorRedirectUrl: String?,
    val errorCode: Core_ScanCodeError
  ) : ScanCodeResultCore_ScanCodeResult {
    /**
     * The enum is written as its rawValue string, the same form that invoke reads back through
     * safeValueOf.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ScanCodeFailure.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_ScanCodeFailure.errorRedirectUrl)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCore_ScanCodeFailure.errorCode.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("errorRedirectUrl", "errorRedirectUrl", null, true, null),
          ResponseField.forEnum("errorCode", "errorCode", null, false, null)
          )

      /**
       * errorRedirectUrl is read without !!, so a null value is kept. errorCode must be present,
       * and its raw string is converted by Core_ScanCodeError.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): AsCore_ScanCodeFailure = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val errorRedirectUrl = readString(RESPONSE_FIELDS[1])
        val errorCode = Core_ScanCodeError.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        AsCore_ScanCodeFailure(
          __typename = __typename,
          errorRedirectUrl = errorRedirectUrl,
          errorCode = errorCode
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ScanCodeFailure> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The me field is optional, so this branch can be set with me left null. Callers must check both
   * levels.
   */
  data class AsCore_ScanCodeMe(
    val __typename: String = "Core_ScanCodeMe",
    val me: Me?
  ) : ScanCodeResultCore_ScanCodeResult {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ScanCodeMe.__typename)
      // When me is null, the safe call passes a null marshaller to writeObject for field 1.
      writer.writeObject(RESPONSE_FIELDS[1], this@AsCore_ScanCodeMe.me?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("me", "me", null, true, null)
          )

      /**
       * readObject returns null for a null me, and Me(reader) runs only when an object is present.
       */
      operator fun invoke(reader: ResponseReader): AsCore_ScanCodeMe = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val me = readObject<Me>(RESPONSE_FIELDS[1]) { reader ->
          Me(reader)
        }
        AsCore_ScanCodeMe(
          __typename = __typename,
          me = me
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ScanCodeMe> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape and reader sharing as Person, but its Fragments holder carries the SelfUser
   * spread.
   */
  data class Me(
    val __typename: String = "Core_SelfUser",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
      this@Me.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Me = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Me(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * selfUser is non-nullable because its spread has no type condition.
     */
    data class Fragments(
      val selfUser: SelfUser
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.selfUser.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Because there is no condition, the SelfUser parser always runs, and !! throws if it
         * yields null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val selfUser = readFragment<SelfUser>(RESPONSE_FIELDS[0]) { reader ->
            SelfUser(reader)
          }!!
          Fragments(
            selfUser = selfUser
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * isNewConnection is required, but user is optional. Even when user is present, its PublicUser
   * data can be null (see User.Fragments).
   */
  data class AsCore_ScanCodeUser(
    val __typename: String = "Core_ScanCodeUser",
    val isNewConnection: Boolean,
    val user: User?
  ) : ScanCodeResultCore_ScanCodeResult {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ScanCodeUser.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@AsCore_ScanCodeUser.isNewConnection)
      writer.writeObject(RESPONSE_FIELDS[2], this@AsCore_ScanCodeUser.user?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isNewConnection", "isNewConnection", null, false, null),
          ResponseField.forObject("user", "user", null, true, null)
          )

      /**
       * Only __typename and isNewConnection are forced with !!. A null user goes through as null.
       */
      operator fun invoke(reader: ResponseReader): AsCore_ScanCodeUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isNewConnection = readBoolean(RESPONSE_FIELDS[1])!!
        val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
          User(reader)
        }
        AsCore_ScanCodeUser(
          __typename = __typename,
          isNewConnection = isNewConnection,
          user = user
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ScanCodeUser> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Keeps the user's __typename and passes the same reader to Fragments, which reads the
   * PublicUser spread from this level.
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

    /**
     * publicUser is nullable because its spread applies only to the types listed in
     * RESPONSE_FIELDS below.
     */
    data class Fragments(
      val publicUser: PublicUser?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.publicUser?.marshaller())
      }

      companion object {
        /**
         * The PublicUser spread is read only when the user's __typename is one of these nine
         * types. Example: a user reporting "Core_PublicAttendee" gets publicUser parsed. A user
         * reporting "Core_User", the default value of User.__typename, is not in the list and is
         * left with publicUser null.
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
         * There is no !! here, so a non-matching type leaves publicUser null instead of throwing.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val publicUser = readFragment<PublicUser>(RESPONSE_FIELDS[0]) { reader ->
            PublicUser(reader)
          }
          Fragments(
            publicUser = publicUser
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
