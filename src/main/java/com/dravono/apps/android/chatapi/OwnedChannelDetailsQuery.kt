package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.UserFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.i
import net.pelvevik.androidcolocator.lm.t

data class OwnedChannelDetailsQuery(
  val channelId: String
) : q<OwnedChannelDetailsQuery.Data, OwnedChannelDetailsQuery.Data, o.c> {
  /**
   * This value is derived from channelId, so the field is marked transient and is left out when
   * the object is serialized.
   */
  @Transient
  private val variables: o.c = object : o.c() {
    // Keys must match the variable names declared in QUERY_DOCUMENT, here `$channelId`.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelId"] = channelId
      return result
    }

    // channelId is written as CustomType.UUID to match the `UUID!` declaration of the variable.
    override fun marshaller(): f = f { writer ->
      writer.f("channelId", CustomType.UUID, channelId)
    }
  }

  override fun name(): p = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): m<Data> = m { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is both the response type and the wrapped type, so no conversion happens.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.c = variables

  @Throws(IOException::class)
  override fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  @Throws(IOException::class)
  override fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  override fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

  /**
   * The false and true map to autoPersistQueries and withQueryDocument in the three-argument
   * overload. The body therefore carries the full query document.
   */
  override fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

  override fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val ownedChannels: List<OwnedChannel>
  ) : o.b {
    override fun marshaller(): n = n { writer ->
      writer.i(RESPONSE_FIELDS[0], ownedChannels) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.c(item.marshaller())
        }
      }
    }

    companion object {
      /**
       * The argument mirrors `ids: [$channelId]` in the document. The single channelId is sent as
       * a one-element list, so the response is still a list and may be empty.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.g("ownedChannels", "ownedChannels", mapOf<String, Any>(
              "ids" to listOf<Any>(mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "channelId")))
        , false, null))

      /**
       * Both `!!` calls throw if the server returns a null list or a null element, since
       * ownedChannels is declared non-nullable. An empty list passes and yields a Data with no
       * channels.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = Data(
          reader.c<OwnedChannel>(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.d<OwnedChannel> { reader1 -> OwnedChannel(reader1) }
          }!!.map { it!! }
      )

      fun Mapper(): m<Data> = m { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class OwnedChannel(
    val __typename: String = "Channel",
    val id: String,
    val name: String?,
    val description: String?,
    val channelUsers: List<ChannelUser>
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.d(RESPONSE_FIELDS[2], name)
      writer.d(RESPONSE_FIELDS[3], description)
      writer.i(RESPONSE_FIELDS[4], channelUsers) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.c(item.marshaller())
        }
      }
    }

    companion object {
      /**
       * The indexes used by marshaller and invoke depend on this order. Reordering entries breaks
       * the `as s.d` casts, which only hold for the fields built with s.g.b.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null), 
          s.g.b("id", "id", null, false, CustomType.UUID, null), 
          s.g.i("name", "name", null, true, null), 
          s.g.i("description", "description", null, true, null), 
          s.g.g("channelUsers", "channelUsers", null, false, null))

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): OwnedChannel = OwnedChannel(
          reader.k(RESPONSE_FIELDS[0])!!,
          reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!,
          reader.k(RESPONSE_FIELDS[2]),
          reader.k(RESPONSE_FIELDS[3]),
          reader.c<ChannelUser>(RESPONSE_FIELDS[4]) { listItemReader ->
            listItemReader.d<ChannelUser> { reader1 -> ChannelUser(reader1) }
          }!!.map { it!! }
      )

      fun Mapper(): m<OwnedChannel> = m { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class ChannelUser(
    val __typename: String = "ChannelUser",
    val id: String,
    val channelId: String,
    val createdAt: t,
    val updatedAt: t,
    val hasLeaved: Boolean,
    val isChannelAdmin: Boolean,
    val notSeenMessageCount: Int,
    val channelDisplayName: String,
    val user: User
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.b(RESPONSE_FIELDS[2] as s.d, channelId)
      writer.b(RESPONSE_FIELDS[3] as s.d, createdAt)
      writer.b(RESPONSE_FIELDS[4] as s.d, updatedAt)
      writer.e(RESPONSE_FIELDS[5], hasLeaved)
      writer.e(RESPONSE_FIELDS[6], isChannelAdmin)
      writer.g(RESPONSE_FIELDS[7], notSeenMessageCount)
      writer.d(RESPONSE_FIELDS[8], channelDisplayName)
      writer.h(RESPONSE_FIELDS[9], user.marshaller())
    }

    companion object {
      /**
       * id is typed CustomType.ID while channelId is CustomType.UUID, matching the schema types of
       * each field. Swapping them changes how the value is adapted.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null), 
          s.g.b("id", "id", null, false, CustomType.ID, null), 
          s.g.b("channelId", "channelId", null, false, CustomType.UUID, null), 
          s.g.b("createdAt", "createdAt", null, false, CustomType.DATETIME, null), 
          s.g.b("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null), 
          s.g.a("hasLeaved", "hasLeaved", null, false, null), 
          s.g.a("isChannelAdmin", "isChannelAdmin", null, false, null), 
          s.g.f("notSeenMessageCount", "notSeenMessageCount", null, false, null), 
          s.g.i("channelDisplayName", "channelDisplayName", null, false, null), 
          s.g.h("user", "user", null, false, null))

      /**
       * Every field here is declared non-nullable, so any missing value throws through `!!`
       * instead of producing a partial ChannelUser.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): ChannelUser = ChannelUser(
          reader.k(RESPONSE_FIELDS[0])!!,
          reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!,
          reader.i<String>(RESPONSE_FIELDS[2] as s.d)!!,
          reader.i<t>(RESPONSE_FIELDS[3] as s.d)!!,
          reader.i<t>(RESPONSE_FIELDS[4] as s.d)!!,
          reader.e(RESPONSE_FIELDS[5])!!,
          reader.e(RESPONSE_FIELDS[6])!!,
          reader.b(RESPONSE_FIELDS[7])!!,
          reader.k(RESPONSE_FIELDS[8])!!,
          reader.d<User>(RESPONSE_FIELDS[9]) { reader1 -> User(reader1) }!!
      )

      fun Mapper(): m<ChannelUser> = m { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer, flat beside __typename, matching the
      // `...UserFragment` spread in the document.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null), 
          s.g.i("__typename", "__typename", null, false, null))

      /**
       * Fragments reads from the same reader, so the fragment fields come from this same user
       * object.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): User = User(
          reader.k(RESPONSE_FIELDS[0])!!,
          Fragments(reader)
      )

      fun Mapper(): m<User> = m { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
            reader.g<UserFragment>(RESPONSE_FIELDS[0]) { reader1 -> UserFragment(reader1) }!!
        )

        fun Mapper(): m<Fragments> = m { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * `${'$'}` emits a literal dollar sign so Kotlin does not interpolate `$channelId`; trimMargin
     * then strips everything up to and including each leading `|`.
     */
    val QUERY_DOCUMENT: String = k.a(
      """
        |query OwnedChannelDetailsQuery(${'$'}channelId: UUID!) {
        |  ownedChannels(ids: [${'$'}channelId]) {
        |    __typename
        |    id
        |    name
        |    description
        |    channelUsers {
        |      __typename
        |      id
        |      channelId
        |      createdAt
        |      updatedAt
        |      hasLeaved
        |      isChannelAdmin
        |      notSeenMessageCount
        |      channelDisplayName
        |      user {
        |        __typename
        |        ...UserFragment
        |      }
        |    }
        |  }
        |}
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
        |fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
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
        |fragment ExternalBotFragment on Bot {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalEventFragment on Event {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalExhibitorFragment on Exhibitor {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        """.trimMargin()
    )

    const val OPERATION_ID: String = "982800f6b551871f77f40c7eb02be66a936a9541c6080db7ffff4ff45cff77df"

    val OPERATION_NAME: p = object : p {
      // This must equal the operation name in QUERY_DOCUMENT.
      override fun name(): String = "OwnedChannelDetailsQuery"
    }
  }
}
