/*
 * Maps the ExternalUser GraphQL object, a profile with id, name parts, job title, organization,
 * picture and display name, between a response and this data class. invoke reads each field from a
 * ResponseReader by its position in RESPONSE_FIELDS, and Mapper wraps invoke for Apollo.
 * marshaller writes the same eight positions back in the same order. The array, both functions and
 * FRAGMENT_DEFINITION must list the same fields, or reads and writes address the wrong entries.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.CustomType

data class ExternalUser(
  val __typename: String = "ExternalUser",
  val id: String,
  val firstName: String?,
  val lastName: String?,
  val jobTitle: String?,
  val organization: String?,
  val pictureUrl: String?,
  val displayName: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExternalUser.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExternalUser.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ExternalUser.firstName)
    writer.writeString(RESPONSE_FIELDS[3], this@ExternalUser.lastName)
    writer.writeString(RESPONSE_FIELDS[4], this@ExternalUser.jobTitle)
    writer.writeString(RESPONSE_FIELDS[5], this@ExternalUser.organization)
    writer.writeString(RESPONSE_FIELDS[6], this@ExternalUser.pictureUrl)
    writer.writeString(RESPONSE_FIELDS[7], this@ExternalUser.displayName)
  }

  companion object {
    /**
     * Only the first two entries are non-optional. All six profile fields are optional, so any of
     * them may be null in a parsed instance.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forString("pictureUrl", "pictureUrl", null, true, null),
        ResponseField.forString("displayName", "displayName", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment ExternalUser on ExternalUser {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  pictureUrl
        |  displayName
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ExternalUser = reader.run {
      // These two !! assertions are the only failure points of the read. A null __typename or id
      // throws NullPointerException, while a null for any other field just yields a null property.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val firstName = readString(RESPONSE_FIELDS[2])
      val lastName = readString(RESPONSE_FIELDS[3])
      val jobTitle = readString(RESPONSE_FIELDS[4])
      val organization = readString(RESPONSE_FIELDS[5])
      val pictureUrl = readString(RESPONSE_FIELDS[6])
      val displayName = readString(RESPONSE_FIELDS[7])
      ExternalUser(
        __typename = __typename,
        id = id,
        firstName = firstName,
        lastName = lastName,
        jobTitle = jobTitle,
        organization = organization,
        pictureUrl = pictureUrl,
        displayName = displayName
      )
    }

    fun Mapper(): ResponseFieldMapper<ExternalUser> = ResponseFieldMapper { invoke(it) }
  }
}
