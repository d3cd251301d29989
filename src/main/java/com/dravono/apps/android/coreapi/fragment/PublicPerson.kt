/*
 * Converts the PublicPerson GraphQL fragment between Apollo response data and a Kotlin value.
 * Parsing enters through the companion invoke or Mapper, which reads each field by its response
 * name from RESPONSE_FIELDS and passes the userInfo and company objects to their own invoke
 * methods. Those nested classes read their __typename, then hand the same reader to their
 * Fragments class, so the shared UserInfo and Company fragments are read from that same object.
 * marshaller walks the same field table to write a value back out. RESPONSE_FIELDS,
 * FRAGMENT_DEFINITION and the property list describe one shape and must be edited together.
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
 * Nullable properties match fields marked optional in RESPONSE_FIELDS, while __typename and
 * userInfo are required. The __typename default applies only when a value is built by hand,
 * because invoke always passes the value it read.
 */
data class PublicPerson(
  val __typename: String = "Core_PublicPersonInterface",
  val firstName: String?,
  val lastName: String?,
  val jobTitle: String?,
  val organization: String?,
  val biography: String?,
  val photoUrl: String?,
  val photoThumbnail: String?,
  val userInfo: UserInfo,
  val company: Company?
) : GraphqlFragment {
  /**
   * Each property is written under the RESPONSE_FIELDS entry at the index used here, so an index
   * must stay tied to its field's position in that table.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PublicPerson.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@PublicPerson.firstName)
    writer.writeString(RESPONSE_FIELDS[2], this@PublicPerson.lastName)
    writer.writeString(RESPONSE_FIELDS[3], this@PublicPerson.jobTitle)
    writer.writeString(RESPONSE_FIELDS[4], this@PublicPerson.organization)
    writer.writeString(RESPONSE_FIELDS[5], this@PublicPerson.biography)
    writer.writeString(RESPONSE_FIELDS[6], this@PublicPerson.photoUrl)
    writer.writeString(RESPONSE_FIELDS[7], this@PublicPerson.photoThumbnail)
    // Nested objects write themselves through their own marshallers, so their __typename and
    // fragment fields end up inside the nested object.
    writer.writeObject(RESPONSE_FIELDS[8], this@PublicPerson.userInfo.marshaller())
    // A null company yields a null marshaller, which is written as a null object.
    writer.writeObject(RESPONSE_FIELDS[9], this@PublicPerson.company?.marshaller())
  }

  companion object {
    /**
     * Each entry pairs a response name (the key in the returned JSON) with the schema field name
     * and marks whether the value may be null. photoUrl and photoThumbnail both query the schema
     * field photoUrl, once with size ORIGINAL and once with size SMALL. Only their distinct
     * response names keep the two results apart.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forString("biography", "biography", null, true, null),
        ResponseField.forString("photoUrl", "photoUrl", mapOf<String, Any>(
            "size" to "ORIGINAL"), true, null),
        ResponseField.forString("photoThumbnail", "photoUrl", mapOf<String, Any>(
            "size" to "SMALL"), true, null),
        ResponseField.forObject("userInfo", "userInfo", null, false, null),
        ResponseField.forObject("company", "company", null, true, null)
        )

    /**
     * Query text for this fragment; trimMargin strips the leading bars. Its aliases and arguments
     * must match RESPONSE_FIELDS, or the reader will look for keys the server never sends.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment PublicPerson on Core_PublicPersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  biography
        |  photoUrl(size: ORIGINAL)
        |  photoThumbnail: photoUrl(size: SMALL)
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
        |  company {
        |    __typename
        |    ...Company
        |  }
        |}
        """.trimMargin()

    /**
     * Builds a PublicPerson from one response object. The !! on __typename throws a
     * NullPointerException when the server returns null for it, instead of building a partial
     * value.
     */
    operator fun invoke(reader: ResponseReader): PublicPerson = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val firstName = readString(RESPONSE_FIELDS[1])
      val lastName = readString(RESPONSE_FIELDS[2])
      val jobTitle = readString(RESPONSE_FIELDS[3])
      val organization = readString(RESPONSE_FIELDS[4])
      val biography = readString(RESPONSE_FIELDS[5])
      val photoUrl = readString(RESPONSE_FIELDS[6])
      val photoThumbnail = readString(RESPONSE_FIELDS[7])
      // userInfo is required: readObject gives null for a null JSON value, and the !! turns that
      // into a NullPointerException.
      val userInfo = readObject<UserInfo>(RESPONSE_FIELDS[8]) { reader ->
        UserInfo(reader)
      }!!
      // company is optional, so a null object simply leaves the property null.
      val company = readObject<Company>(RESPONSE_FIELDS[9]) { reader ->
        Company(reader)
      }
      PublicPerson(
        __typename = __typename,
        firstName = firstName,
        lastName = lastName,
        jobTitle = jobTitle,
        organization = organization,
        biography = biography,
        photoUrl = photoUrl,
        photoThumbnail = photoThumbnail,
        userInfo = userInfo,
        company = company
      )
    }

    /**
     * Lets Apollo call invoke wherever it expects a ResponseFieldMapper.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PublicPerson> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds the userInfo sub-object: its own __typename, plus the shared UserInfo fragment, which is
   * read from the same JSON object rather than a further nested one.
   */
  data class UserInfo(
    val __typename: String = "Core_UserInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserInfo.__typename)
      // The fragment's fields are merged into the same writer after __typename, producing one flat
      // object.
      this@UserInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): UserInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader, so the UserInfo fragment reads from the very object
        // whose __typename was just read.
        val fragments = Fragments(reader)
        UserInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UserInfo> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val userInfo: com.dravono.apps.android.coreapi.fragment.UserInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.userInfo.marshaller())
      }

      companion object {
        /**
         * With null conditions the fragment applies to every __typename, so no type check stands
         * between the reader and the fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Because the fragment always applies, the !! treats a null result as an error and
          // throws a NullPointerException.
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

  /**
   * Same layout as UserInfo, delegating to the shared Company fragment. The outer company property
   * is nullable, but once the object is present its fragment is required.
   */
  data class Company(
    val __typename: String = "Core_Company",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Company.__typename)
      this@Company.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Company = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the Company fragment from the same object, after __typename.
        val fragments = Fragments(reader)
        Company(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Company> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val company: com.dravono.apps.android.coreapi.fragment.Company
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.company.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes the Company fragment mandatory for any company object that is present.
          val company = readFragment<com.dravono.apps.android.coreapi.fragment.Company>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Company(reader)
          }!!
          Fragments(
            company = company
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
