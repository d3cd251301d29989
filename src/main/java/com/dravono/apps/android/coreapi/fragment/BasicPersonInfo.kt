/*
 * Converts a person selection on Core_PublicPersonInterface between Apollo response readers and
 * Kotlin values. invoke reads the fields listed in RESPONSE_FIELDS in index order and converts the
 * status string into Core_UserStatusEnum. It delegates the nested userInfo object to UserInfo,
 * which reads the spread UserInfo fragment from that same object through its Fragments class.
 * marshaller writes the same fields back in the same index order, turning the enum into its
 * rawValue. The photo fields request one schema field twice, with different arguments, under two
 * response keys.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_UserStatusEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Only __typename and userInfo are required; every name, photo and status field may be null in the
 * response.
 */
data class BasicPersonInfo(
  val __typename: String = "Core_PublicPersonInterface",
  val firstName: String?,
  val lastName: String?,
  val jobTitle: String?,
  val organization: String?,
  val photoUrl: String?,
  val photoThumbnail: String?,
  val userStatus: Core_UserStatusEnum?,
  val userInfo: UserInfo
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@BasicPersonInfo.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@BasicPersonInfo.firstName)
    writer.writeString(RESPONSE_FIELDS[2], this@BasicPersonInfo.lastName)
    writer.writeString(RESPONSE_FIELDS[3], this@BasicPersonInfo.jobTitle)
    writer.writeString(RESPONSE_FIELDS[4], this@BasicPersonInfo.organization)
    writer.writeString(RESPONSE_FIELDS[5], this@BasicPersonInfo.photoUrl)
    writer.writeString(RESPONSE_FIELDS[6], this@BasicPersonInfo.photoThumbnail)
    // Writes the enum as its raw string, the reverse of the safeValueOf conversion in invoke. A
    // null status writes null.
    writer.writeString(RESPONSE_FIELDS[7], this@BasicPersonInfo.userStatus?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[8], this@BasicPersonInfo.userInfo.marshaller())
  }

  companion object {
    /**
     * Entries 5 and 6 both request schema field photoUrl, with size ORIGINAL and SMALL, under
     * response keys photoUrl and photoThumbnail. The argument maps must match the definition text,
     * and the reader looks values up by response key. userStatus is declared as an enum field but
     * is read and written as a string.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forString("photoUrl", "photoUrl", mapOf<String, Any>(
            "size" to "ORIGINAL"), true, null),
        ResponseField.forString("photoThumbnail", "photoUrl", mapOf<String, Any>(
            "size" to "SMALL"), true, null),
        ResponseField.forEnum("userStatus", "userStatus", null, true, null),
        ResponseField.forObject("userInfo", "userInfo", null, false, null)
        )

    /**
     * Aliases the SMALL request as photoThumbnail. Without the alias, two photoUrl selections with
     * different size arguments would share one response key, which GraphQL does not allow.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment BasicPersonInfo on Core_PublicPersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  photoUrl(size: ORIGINAL)
        |  photoThumbnail: photoUrl(size: SMALL)
        |  userStatus
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
        |}
        """.trimMargin()

    /**
     * Builds an instance from one response object. A missing __typename or userInfo throws through
     * !!, while the other fields pass null through.
     */
    operator fun invoke(reader: ResponseReader): BasicPersonInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val firstName = readString(RESPONSE_FIELDS[1])
      val lastName = readString(RESPONSE_FIELDS[2])
      val jobTitle = readString(RESPONSE_FIELDS[3])
      val organization = readString(RESPONSE_FIELDS[4])
      val photoUrl = readString(RESPONSE_FIELDS[5])
      val photoThumbnail = readString(RESPONSE_FIELDS[6])
      // A null string skips the conversion, so userStatus stays null; any other value goes to
      // safeValueOf.
      val userStatus = readString(RESPONSE_FIELDS[7])?.let {
        Core_UserStatusEnum.safeValueOf(it)
      }
      // The lambda gets a reader scoped to the nested userInfo object.
      val userInfo = readObject<UserInfo>(RESPONSE_FIELDS[8]) { reader ->
        UserInfo(reader)
      }!!
      BasicPersonInfo(
        __typename = __typename,
        firstName = firstName,
        lastName = lastName,
        jobTitle = jobTitle,
        organization = organization,
        photoUrl = photoUrl,
        photoThumbnail = photoThumbnail,
        userStatus = userStatus,
        userInfo = userInfo
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BasicPersonInfo> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Nested userInfo selection. Apart from __typename, its data comes from the top-level UserInfo
   * fragment held in fragments.
   */
  data class UserInfo(
    val __typename: String = "Core_UserInfo",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields into the same userInfo object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserInfo.__typename)
      this@UserInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Passes the same reader to Fragments, so the spread fragment reads keys from the userInfo
       * object itself.
       */
      operator fun invoke(reader: ResponseReader): UserInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        UserInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UserInfo> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The fully qualified type refers to the top-level UserInfo fragment, because this nested
     * class shares its simple name with the enclosing BasicPersonInfo.UserInfo.
     */
    data class Fragments(
      val userInfo: com.dravono.apps.android.coreapi.fragment.UserInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.userInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes the fragment required, so a null result throws NullPointerException.
          val userInfo = readFragment<com.dravono.apps.android.coreapi.fragment.UserInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.UserInfo(reader)
          }!!
          Fragments(
            userInfo = userInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
