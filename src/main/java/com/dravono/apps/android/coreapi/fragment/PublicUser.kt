/*
 * Converts the PublicUser GraphQL fragment, which combines user-specific fields with the
 * PublicPerson fragment, to and from Apollo response data. The companion invoke reads scalars and
 * lists by response name and hands each list element or nested object to a nested class's invoke.
 * Last, it passes the same reader to Fragments, so PublicPerson is read from this very object when
 * the type condition matches. Each nested wrapper reads its own __typename and then delegates to a
 * shared fragment the same way. marshaller reverses the path, writing fields, lists and merged
 * fragment fields into one writer.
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
 * Apart from __typename and fragments, only id and pendingRequests are required. socialNetworks
 * and exhibitorList allow a null list and null elements, while labels allows a null list but not
 * null elements.
 */
data class PublicUser(
  val __typename: String = "Core_PublicUserInterface",
  val id: String,
  val biography: String?,
  val labels: List<String>?,
  val socialNetworks: List<SocialNetwork?>?,
  val exhibitorList: List<ExhibitorList?>?,
  val pendingRequests: List<PendingRequest>,
  val commonConnections: CommonConnections?,
  val fragments: Fragments
) : GraphqlFragment {
  /**
   * Writes fields by their RESPONSE_FIELDS index, then merges the PublicPerson fragment's fields
   * into the same writer.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PublicUser.__typename)
    // id is a custom scalar, so its entry must be cast to CustomTypeField for writeCustom, which
    // carries the CustomType.ID declared in RESPONSE_FIELDS.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@PublicUser.id)
    writer.writeString(RESPONSE_FIELDS[2], this@PublicUser.biography)
    writer.writeList(RESPONSE_FIELDS[3], this@PublicUser.labels) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
    // Elements may be null; value?.marshaller() turns a null element into a null object in the
    // written list.
    writer.writeList(RESPONSE_FIELDS[4], this@PublicUser.socialNetworks) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeList(RESPONSE_FIELDS[5], this@PublicUser.exhibitorList) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    // pendingRequests elements are non-null, so each is marshalled without a null check.
    writer.writeList(RESPONSE_FIELDS[6], this@PublicUser.pendingRequests) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // A null commonConnections is written as a null object.
    writer.writeObject(RESPONSE_FIELDS[7], this@PublicUser.commonConnections?.marshaller())
    // When the PublicPerson fragment did not apply, publicPerson is null and writeFragment
    // receives null.
    this@PublicUser.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * id reads the schema field _id under the response name id, typed as CustomType.ID.
     * commonConnections carries the argument first with the string value "5", matching first: 5 in
     * FRAGMENT_DEFINITION. pendingRequests is the only list marked non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("biography", "biography", null, true, null),
        ResponseField.forList("labels", "labels", null, true, null),
        ResponseField.forList("socialNetworks", "socialNetworks", null, true, null),
        ResponseField.forList("exhibitorList", "exhibitorList", null, true, null),
        ResponseField.forList("pendingRequests", "pendingRequests", null, false, null),
        ResponseField.forObject("commonConnections", "commonConnections", mapOf<String, Any>(
            "first" to "5"), true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    /**
     * The nested selections spread other fragments (SocialNetwork, BasicExhibitorInfo, Request,
     * BasicUserInfo, PageInfo, PublicPerson). A GraphQL document using this definition must also
     * include their definitions.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment PublicUser on Core_PublicUserInterface {
        |  __typename
        |  id: _id
        |  biography
        |  labels
        |  socialNetworks {
        |    __typename
        |    ...SocialNetwork
        |  }
        |  exhibitorList {
        |    __typename
        |    ...BasicExhibitorInfo
        |  }
        |  pendingRequests {
        |    __typename
        |    ...Request
        |  }
        |  commonConnections(first: 5) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...BasicUserInfo
        |    }
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
        |  }
        |  ...PublicPerson
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PublicUser = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The cast mirrors the writeCustom call; the !! makes a missing id a NullPointerException.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val biography = readString(RESPONSE_FIELDS[2])
      // As with other string lists, a null element fails the map with a NullPointerException,
      // while a null list stays null.
      val labels = readList<String>(RESPONSE_FIELDS[3]) { reader ->
        reader.readString()
      }?.map { it!! }
      // Each element is read as an object by SocialNetwork.invoke; a null element stays null,
      // matching List<SocialNetwork?>.
      val socialNetworks = readList<SocialNetwork>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<SocialNetwork> { reader ->
          SocialNetwork(reader)
        }
      }
      val exhibitorList = readList<ExhibitorList>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<ExhibitorList> { reader ->
          ExhibitorList(reader)
        }
      }
      // pendingRequests is required at both levels. The first !! fails on a null list, and map
      // with !! fails on any null element, so a list such as [request, null] throws a
      // NullPointerException.
      val pendingRequests = readList<PendingRequest>(RESPONSE_FIELDS[6]) { reader ->
        reader.readObject<PendingRequest> { reader ->
          PendingRequest(reader)
        }
      }!!.map { it!! }
      // commonConnections is optional, so a null object leaves it null.
      val commonConnections = readObject<CommonConnections>(RESPONSE_FIELDS[7]) { reader ->
        CommonConnections(reader)
      }
      // Reading fragments last with the same reader lets PublicPerson read its own fields from
      // this object. biography appears in both selections and is read separately by each.
      val fragments = Fragments(reader)
      PublicUser(
        __typename = __typename,
        id = id,
        biography = biography,
        labels = labels,
        socialNetworks = socialNetworks,
        exhibitorList = exhibitorList,
        pendingRequests = pendingRequests,
        commonConnections = commonConnections,
        fragments = fragments
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PublicUser> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * publicPerson is nullable because the fragment is read only for the object types listed in its
   * condition.
   */
  data class Fragments(
    val publicPerson: PublicPerson?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.publicPerson?.marshaller())
    }

    companion object {
      /**
       * The type condition lists the concrete types for which PublicPerson is read; readFragment
       * returns null for any other __typename, leaving publicPerson null.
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
        // No !! here, so a non-matching type yields a PublicUser without PublicPerson data instead
        // of failing.
        val publicPerson = readFragment<PublicPerson>(RESPONSE_FIELDS[0]) { reader ->
          PublicPerson(reader)
        }
        Fragments(
          publicPerson = publicPerson
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One socialNetworks element: its __typename plus the shared SocialNetwork fragment read from
   * the same object.
   */
  data class SocialNetwork(
    val __typename: String = "Core_SocialNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SocialNetwork.__typename)
      // The fragment's fields are written into the same object, right after __typename.
      this@SocialNetwork.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SocialNetwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SocialNetwork(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SocialNetwork> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val socialNetwork: com.dravono.apps.android.coreapi.fragment.SocialNetwork
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.socialNetwork.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // With no type condition the fragment always applies, and the !! makes it mandatory for
          // every non-null list element.
          val socialNetwork = readFragment<com.dravono.apps.android.coreapi.fragment.SocialNetwork>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.SocialNetwork(reader)
          }!!
          Fragments(
            socialNetwork = socialNetwork
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One exhibitorList element: its __typename plus the BasicExhibitorInfo fragment read from the
   * same object.
   */
  data class ExhibitorList(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorList.__typename)
      this@ExhibitorList.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): ExhibitorList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ExhibitorList(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ExhibitorList> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes BasicExhibitorInfo mandatory for each non-null element.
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
   * One pendingRequests element, delegating to the shared Request fragment. Since the list
   * disallows null elements, every entry carries a Request.
   */
  data class PendingRequest(
    val __typename: String = "Core_Request",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PendingRequest.__typename)
      this@PendingRequest.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PendingRequest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PendingRequest(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PendingRequest> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val request: Request
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.request.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! throws a NullPointerException if the Request fragment cannot be read.
          val request = readFragment<Request>(RESPONSE_FIELDS[0]) { reader ->
            Request(reader)
          }!!
          Fragments(
            request = request
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The connection page requested with first: 5. Unlike the other wrappers, it reads its fields
   * directly rather than through a fragment: a nullable list of Node and a nullable PageInfo.
   */
  data class CommonConnections(
    val __typename: String = "Core_UserConnection",
    val nodes: List<Node?>?,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonConnections.__typename)
      // Null node elements are written as null objects, mirroring List<Node?>.
      writer.writeList(RESPONSE_FIELDS[1], this@CommonConnections.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@CommonConnections.pageInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): CommonConnections = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the nodes list and its elements may be null; no !! is applied.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }
        CommonConnections(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CommonConnections> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One connection node. Its fragment is conditional, so basicUserInfo is null for types outside
   * the condition list.
   */
  data class Node(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * The nine listed types are the only __typename values for which BasicUserInfo is read.
         * This list is shorter than the one in PublicUser.Fragments, which also includes
         * Core_ConnectionContact, Core_Contact and Core_SpeakerContact.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                    "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_PublicAttendee",
                    "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee",
                    "Core_SelfSpeakerUser", "Core_SelfUser"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // No !!, so a node of a type outside the list keeps a null basicUserInfo instead of
          // failing.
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
   * Holds pageInfo, delegating to the shared PageInfo fragment; the outer property is nullable in
   * CommonConnections.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      this@PageInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is unconditional, and the !! makes it required whenever a pageInfo object
          // is present.
          val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader)
          }!!
          Fragments(
            pageInfo = pageInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
