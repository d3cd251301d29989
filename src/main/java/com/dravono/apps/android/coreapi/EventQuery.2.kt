package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BadgeEventView
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.ChatroomEventView
import com.dravono.apps.android.coreapi.fragment.EventView
import com.dravono.apps.android.coreapi.fragment.ExhibitorSponsor
import com.dravono.apps.android.coreapi.fragment.ExhibitorsEventView
import com.dravono.apps.android.coreapi.fragment.PellatroEventView
import com.dravono.apps.android.coreapi.fragment.MyVisitEventView
import com.dravono.apps.android.coreapi.fragment.PeopleListEventView
import com.dravono.apps.android.coreapi.fragment.ProductsEventView
import com.dravono.apps.android.coreapi.fragment.ProgramEventView
import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import com.dravono.apps.android.coreapi.fragment.UrlSponsor
import com.dravono.apps.android.coreapi.type.Core_EventTypeEnum
import com.dravono.apps.android.coreapi.type.Core_EventViewsLayout
import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.l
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

/**
 * Every nested lambda names its parameter "reader" and shadows the outer one. This suppression
 * silences that warning, so an inner reader always refers to the innermost scope.
 */
@Suppress("NAME_SHADOWING")
data class EventQuery(
  val id: l<String> = l.c.a(),
  val slug: l<String> = l.c.a()
) : q<EventQuery.Data, EventQuery.Data, o.c> {
  /**
   * Not a constructor parameter, so equals, hashCode, toString and copy ignore it. A copy builds
   * its own instance that captures the copy's id and slug. Java serialization skips the field.
   */
  @Transient
  private val variables: o.c = object : o.c {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A key goes into the map only when its flag is set. An unset id leaves "id" out entirely,
      // while a set id whose value is null still adds "id" mapped to null.
      if (id.b) {
        result["id"] = id.a
      }
      if (slug.b) {
        result["slug"] = slug.a
      }
      return result
    }

    // This must stay in step with valueMap: the same keys under the same conditions. id is written
    // with CustomType.ID so the scalar adapters handle it, while slug is written as a plain
    // string.
    override fun marshaller(): f = f { writer ->
      if (id.b) {
        writer.b("id", CustomType.ID, id.a)
      }
      if (slug.b) {
        writer.d("slug", slug.a)
      }
    }
  }

  /**
   * A fixed constant, not computed from QUERY_DOCUMENT here, so editing the document leaves this
   * value unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.c = variables

  override fun name(): p = OPERATION_NAME

  override fun responseFieldMapper(): m<Data> = m { reader ->
    Data(reader)
  }

  /**
   * The defaults pass false for autoPersistQueries and true for withQueryDocument, in the
   * parameter order of the three-argument overload below, and use u.d for scalar adapters.
   */
  fun composeRequestBody(): i = h.a(this, false, true, u.d)

  fun composeRequestBody(scalarTypeAdapters: u): i =
      h.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: u): i =
      h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Uses the default adapters u.d.
   */
  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d)

  /**
   * The byte form is written into a new em.f through e1 and parsed as a source, so every overload
   * goes through the same parse path with the same adapters.
   */
  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  data class View(
    val __typename: String = "Core_EventView",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * The second entry repeats the first, and invoke and marshaller here use only index 0. The
       * fragment fields are read and written by Fragments.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader, not from a nested object, so fragment fields sit at
       * the same level as __typename.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): View = View(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): m<View> = m { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val eventView: EventView?,
      val badgeEventView: BadgeEventView?,
      val chatroomEventView: ChatroomEventView?,
      val exhibitorsEventView: ExhibitorsEventView?,
      val pellatroEventView: PellatroEventView?,
      val myVisitEventView: MyVisitEventView?,
      val peopleListEventView: PeopleListEventView?,
      val programEventView: ProgramEventView?,
      val redirectEventView: RedirectEventView?,
      val productsEventView: ProductsEventView?
    ) {
      /**
       * Fragments are written in the same order they are read. A null fragment is passed to
       * writer.c as null.
       */
      fun marshaller(): n = n { writer ->
        writer.c(eventView?.marshaller())
        writer.c(badgeEventView?.marshaller())
        writer.c(chatroomEventView?.marshaller())
        writer.c(exhibitorsEventView?.marshaller())
        writer.c(pellatroEventView?.marshaller())
        writer.c(myVisitEventView?.marshaller())
        writer.c(peopleListEventView?.marshaller())
        writer.c(programEventView?.marshaller())
        writer.c(redirectEventView?.marshaller())
        writer.c(productsEventView?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventBadgeView",
                "Core_EventChatroomView", "Core_EventExhibitorListView", "Core_EventPellatroView",
                "Core_EventMyVisitView", "Core_EventPeopleListView", "Core_EventPlanningListView",
                "Core_EventProductListViewV2", "Core_EventProductListView", "Core_EventRedirectUrlView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventBadgeView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventChatroomView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventExhibitorListView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventPellatroView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventMyVisitView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventPeopleListView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventPlanningListView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventRedirectUrlView")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_EventProductListView"))))
        )

        /**
         * Each index passed to reader.g must match the position of its type list in
         * RESPONSE_FIELDS above. Swapping two entries would hand one fragment's reader the wrong
         * type condition. A fragment whose type does not match comes back null, which is why every
         * field of Fragments is nullable.
         */
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
            eventView = reader.g<EventView>(RESPONSE_FIELDS[0]) { reader ->
              EventView(reader)
            },
            badgeEventView = reader.g<BadgeEventView>(RESPONSE_FIELDS[1]) { reader ->
              BadgeEventView(reader)
            },
            chatroomEventView = reader.g<ChatroomEventView>(RESPONSE_FIELDS[2]) { reader ->
              ChatroomEventView(reader)
            },
            exhibitorsEventView = reader.g<ExhibitorsEventView>(RESPONSE_FIELDS[3]) { reader ->
              ExhibitorsEventView(reader)
            },
            pellatroEventView = reader.g<PellatroEventView>(RESPONSE_FIELDS[4]) { reader ->
              PellatroEventView(reader)
            },
            myVisitEventView = reader.g<MyVisitEventView>(RESPONSE_FIELDS[5]) { reader ->
              MyVisitEventView(reader)
            },
            peopleListEventView = reader.g<PeopleListEventView>(RESPONSE_FIELDS[6]) { reader ->
              PeopleListEventView(reader)
            },
            programEventView = reader.g<ProgramEventView>(RESPONSE_FIELDS[7]) { reader ->
              ProgramEventView(reader)
            },
            redirectEventView = reader.g<RedirectEventView>(RESPONSE_FIELDS[8]) { reader ->
              RedirectEventView(reader)
            },
            productsEventView = reader.g<ProductsEventView>(RESPONSE_FIELDS[9]) { reader ->
              ProductsEventView(reader)
            }
        )

        fun Mapper(): m<Fragments> = m { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class Contents(
    val __typename: String = "Core_EventContents",
    val viewsLayout: Core_EventViewsLayout,
    val views: List<View>
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], viewsLayout.rawValue)
      writer.i(RESPONSE_FIELDS[2], views) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.h(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.d("viewsLayout", "viewsLayout", null, false, null),
          s.g.g("views", "views", null, false, null)
      )

      /**
       * views is required, and each element is asserted non-null with !!. A null list, or a null
       * entry inside it, throws NullPointerException while parsing.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Contents = Contents(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          viewsLayout = Core_EventViewsLayout.safeValueOf(reader.k(RESPONSE_FIELDS[1])!!),
          views = reader.c<View>(RESPONSE_FIELDS[2]) { reader ->
            reader.d<View> { reader ->
              View(reader)
            }
          }!!.map { it!! }
      )

      fun Mapper(): m<Contents> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class Sponsor(
    val __typename: String = "Core_SponsorUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Same shape as View: __typename at this level, with the fragment data read from the same
       * reader.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Sponsor = Sponsor(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): m<Sponsor> = m { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val exhibitorSponsor: ExhibitorSponsor?,
      val urlSponsor: UrlSponsor?
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(exhibitorSponsor?.marshaller())
        writer.c(urlSponsor?.marshaller())
      }

      companion object {
        /**
         * Core_SponsorExhibitor and Core_Sponsor are separate conditions, so each sponsor fills at
         * most one of the two fields.
         */
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_SponsorExhibitor")))),
            s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_Sponsor"))))
        )

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
            exhibitorSponsor = reader.g<ExhibitorSponsor>(RESPONSE_FIELDS[0]) { reader ->
              ExhibitorSponsor(reader)
            },
            urlSponsor = reader.g<UrlSponsor>(RESPONSE_FIELDS[1]) { reader ->
              UrlSponsor(reader)
            }
        )

        fun Mapper(): m<Fragments> = m { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class SponsorsByCategory(
    val __typename: String = "Core_SponsorCategory",
    val name: String,
    val sponsors: List<Sponsor>
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], name)
      writer.i(RESPONSE_FIELDS[2], sponsors) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.h(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("name", "name", null, false, null),
          s.g.g("sponsors", "sponsors", null, false, null)
      )

      /**
       * name and sponsors are required and asserted non-null.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): SponsorsByCategory =
          SponsorsByCategory(
              __typename = reader.k(RESPONSE_FIELDS[0])!!,
              name = reader.k(RESPONSE_FIELDS[1])!!,
              sponsors = reader.c<Sponsor>(RESPONSE_FIELDS[2]) { reader ->
                reader.d<Sponsor> { reader ->
                  Sponsor(reader)
                }
              }!!
          )

      fun Mapper(): m<SponsorsByCategory> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class UserStatus(
    val __typename: String = "Core_UserStatus",
    val isAdmin: Boolean,
    val isAttending: Boolean
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], isAdmin)
      writer.e(RESPONSE_FIELDS[2], isAttending)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.a("isAdmin", "isAdmin", null, false, null),
          s.g.a("isAttending", "isAttending", null, false, null)
      )

      /**
       * Both flags are required. A missing boolean throws rather than defaulting to false.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): UserStatus = UserStatus(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          isAdmin = reader.e(RESPONSE_FIELDS[1])!!,
          isAttending = reader.e(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): m<UserStatus> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class Address(
    val __typename: String = "Core_Address",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Address = Address(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): m<Address> = m { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(address.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        /**
         * No type list is given here, and the result is asserted non-null, so an Address without
         * this fragment's data throws instead of yielding null.
         */
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
            address = reader.g<com.dravono.apps.android.coreapi.fragment.Address>(RESPONSE_FIELDS[0]) { reader ->
              com.dravono.apps.android.coreapi.fragment.Address(reader)
            }!!
        )

        fun Mapper(): m<Fragments> = m { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class Configuration(
    val __typename: String = "Core_EventConfiguration",
    val primaryColor: String,
    val buttonsColor: String,
    val textColor: String
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], primaryColor)
      writer.d(RESPONSE_FIELDS[2], buttonsColor)
      writer.d(RESPONSE_FIELDS[3], textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("primaryColor", "primaryColor", null, false, null),
          s.g.i("buttonsColor", "buttonsColor", null, false, null),
          s.g.i("textColor", "textColor", null, false, null)
      )

      /**
       * All three colours are required Strings and are kept exactly as received.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Configuration = Configuration(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          primaryColor = reader.k(RESPONSE_FIELDS[1])!!,
          buttonsColor = reader.k(RESPONSE_FIELDS[2])!!,
          textColor = reader.k(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): m<Configuration> = m { reader ->
        invoke(reader)
      }
    }
  }

  interface AdvertisementCore_AdvertisementUnion {
    fun marshaller(): n
  }

  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Exhibitor = Exhibitor(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): m<Exhibitor> = m { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        /**
         * Like Address.Fragments, the fragment is required. A null result from reader.g throws
         * NullPointerException.
         */
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
            basicExhibitorInfo = reader.g<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
              BasicExhibitorInfo(reader)
            }!!
        )

        fun Mapper(): m<Fragments> = m { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class AsCore_ExhibitorAdvertisement(
    val __typename: String = "Core_ExhibitorAdvertisement",
    val id: String,
    val imageUrl: String,
    val exhibitor: Exhibitor
  ) : AdvertisementCore_AdvertisementUnion {
    override fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // Written through the same s.d entry as in invoke, so the ID adapter applies in both
      // directions.
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.d(RESPONSE_FIELDS[2], imageUrl)
      writer.h(RESPONSE_FIELDS[3], exhibitor.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.b("id", "id", null, false, CustomType.ID, null),
          s.g.i("imageUrl", "imageUrl", null, false, null),
          s.g.h("exhibitor", "exhibitor", null, false, null)
      )

      /**
       * The id is read through the entry built by s.g.b with CustomType.ID, which is why it is
       * cast to s.d. Index 1 must keep pointing at that entry.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AsCore_ExhibitorAdvertisement =
          AsCore_ExhibitorAdvertisement(
              __typename = reader.k(RESPONSE_FIELDS[0])!!,
              id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!,
              imageUrl = reader.k(RESPONSE_FIELDS[2])!!,
              exhibitor = reader.d<Exhibitor>(RESPONSE_FIELDS[3]) { reader ->
                Exhibitor(reader)
              }!!
          )

      fun Mapper(): m<AsCore_ExhibitorAdvertisement> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class AsCore_RedirectUrlAdvertisement(
    val __typename: String = "Core_RedirectUrlAdvertisement",
    val id: String,
    val imageUrl: String,
    val redirectUrl: String
  ) : AdvertisementCore_AdvertisementUnion {
    override fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.d(RESPONSE_FIELDS[2], imageUrl)
      writer.d(RESPONSE_FIELDS[3], redirectUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.b("id", "id", null, false, CustomType.ID, null),
          s.g.i("imageUrl", "imageUrl", null, false, null),
          s.g.i("redirectUrl", "redirectUrl", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AsCore_RedirectUrlAdvertisement =
          AsCore_RedirectUrlAdvertisement(
              __typename = reader.k(RESPONSE_FIELDS[0])!!,
              id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!,
              imageUrl = reader.k(RESPONSE_FIELDS[2])!!,
              redirectUrl = reader.k(RESPONSE_FIELDS[3])!!
          )

      fun Mapper(): m<AsCore_RedirectUrlAdvertisement> = m { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Each As field matches exactly one concrete type. An advertisement of some other type parses
   * with both fields null and only __typename set.
   */
  data class Advertisement(
    val __typename: String = "Core_AdvertisementUnion",
    val asCore_ExhibitorAdvertisement: AsCore_ExhibitorAdvertisement?,
    val asCore_RedirectUrlAdvertisement: AsCore_RedirectUrlAdvertisement?
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.c(asCore_ExhibitorAdvertisement?.marshaller())
      writer.c(asCore_RedirectUrlAdvertisement?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_ExhibitorAdvertisement")))),
          s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_RedirectUrlAdvertisement"))))
      )

      /**
       * Both type conditions are evaluated against the same reader, and at most one can match a
       * given __typename.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Advertisement = Advertisement(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          asCore_ExhibitorAdvertisement =
          reader.g<AsCore_ExhibitorAdvertisement>(RESPONSE_FIELDS[1]) { reader ->
            AsCore_ExhibitorAdvertisement(reader)
          },
          asCore_RedirectUrlAdvertisement =
          reader.g<AsCore_RedirectUrlAdvertisement>(RESPONSE_FIELDS[2]) { reader ->
            AsCore_RedirectUrlAdvertisement(reader)
          }
      )

      fun Mapper(): m<Advertisement> = m { reader ->
        invoke(reader)
      }
    }
  }

  interface EmbeddedVideoCore_EmbeddedVideoUnion {
    fun marshaller(): n
  }

  data class AsCore_VimeoEmbeddedVideo(
    val __typename: String = "Core_VimeoEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // videoId is an ID scalar, not a plain string, so it goes through the cast s.d entry.
      writer.b(RESPONSE_FIELDS[1] as s.d, videoId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.b("videoId", "videoId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AsCore_VimeoEmbeddedVideo =
          AsCore_VimeoEmbeddedVideo(
              __typename = reader.k(RESPONSE_FIELDS[0])!!,
              videoId = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!
          )

      fun Mapper(): m<AsCore_VimeoEmbeddedVideo> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class AsCore_YoutubeEmbeddedVideo(
    val __typename: String = "Core_YoutubeEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as s.d, videoId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.b("videoId", "videoId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AsCore_YoutubeEmbeddedVideo =
          AsCore_YoutubeEmbeddedVideo(
              __typename = reader.k(RESPONSE_FIELDS[0])!!,
              videoId = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!
          )

      fun Mapper(): m<AsCore_YoutubeEmbeddedVideo> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class AsCore_IframeEmbeddedVideo(
    val __typename: String = "Core_IframeEmbeddedVideo",
    val iframeSource: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // iframeSource is a plain string with no custom adapter.
      writer.d(RESPONSE_FIELDS[1], iframeSource)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("iframeSource", "iframeSource", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AsCore_IframeEmbeddedVideo =
          AsCore_IframeEmbeddedVideo(
              __typename = reader.k(RESPONSE_FIELDS[0])!!,
              iframeSource = reader.k(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): m<AsCore_IframeEmbeddedVideo> = m { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Three single-type conditions: at most one As field is non-null. An unlisted video type leaves
   * all three null.
   */
  data class EmbeddedVideo(
    val __typename: String = "Core_EmbeddedVideoUnion",
    val asCore_VimeoEmbeddedVideo: AsCore_VimeoEmbeddedVideo?,
    val asCore_YoutubeEmbeddedVideo: AsCore_YoutubeEmbeddedVideo?,
    val asCore_IframeEmbeddedVideo: AsCore_IframeEmbeddedVideo?
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.c(asCore_VimeoEmbeddedVideo?.marshaller())
      writer.c(asCore_YoutubeEmbeddedVideo?.marshaller())
      writer.c(asCore_IframeEmbeddedVideo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_VimeoEmbeddedVideo")))),
          s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_YoutubeEmbeddedVideo")))),
          s.g.e("__typename", "__typename", listOf(s.c.a.b(arrayOf("Core_IframeEmbeddedVideo"))))
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): EmbeddedVideo = EmbeddedVideo(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          asCore_VimeoEmbeddedVideo =
          reader.g<AsCore_VimeoEmbeddedVideo>(RESPONSE_FIELDS[1]) { reader ->
            AsCore_VimeoEmbeddedVideo(reader)
          },
          asCore_YoutubeEmbeddedVideo =
          reader.g<AsCore_YoutubeEmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
            AsCore_YoutubeEmbeddedVideo(reader)
          },
          asCore_IframeEmbeddedVideo =
          reader.g<AsCore_IframeEmbeddedVideo>(RESPONSE_FIELDS[3]) { reader ->
            AsCore_IframeEmbeddedVideo(reader)
          }
      )

      fun Mapper(): m<EmbeddedVideo> = m { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Both fields are optional. A banner may carry an image, a video, both, or neither.
   */
  data class Banner(
    val __typename: String = "Core_Banner",
    val imageUrl: String?,
    val embeddedVideo: EmbeddedVideo?
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], imageUrl)
      writer.h(RESPONSE_FIELDS[2], embeddedVideo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("imageUrl", "imageUrl", null, true, null),
          s.g.h("embeddedVideo", "embeddedVideo", null, true, null)
      )

      /**
       * Both fields may be absent. Neither is asserted.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Banner = Banner(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          imageUrl = reader.k(RESPONSE_FIELDS[1]),
          embeddedVideo = reader.d<EmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
            EmbeddedVideo(reader)
          }
      )

      fun Mapper(): m<Banner> = m { reader ->
        invoke(reader)
      }
    }
  }

  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): EventPerson = EventPerson(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): m<EventPerson> = m { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val eventPerson: com.dravono.apps.android.coreapi.fragment.EventPerson
    ) {
      fun marshaller(): n = n { writer ->
        writer.c(eventPerson.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        /**
         * The fragment is required. A missing one throws NullPointerException.
         */
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
            eventPerson = reader.g<com.dravono.apps.android.coreapi.fragment.EventPerson>(RESPONSE_FIELDS[0]) { reader ->
              com.dravono.apps.android.coreapi.fragment.EventPerson(reader)
            }!!
        )

        fun Mapper(): m<Fragments> = m { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Fields without ? are required. invoke asserts each one with !!, so a missing title, type,
   * contents, sponsorsByCategory, canRegister, beginsAt, endsAt or configuration throws
   * NullPointerException.
   */
  data class Core_event(
    val __typename: String = "Core_Event",
    val id: String,
    val slug: String?,
    val title: String,
    val timezone: String?,
    val type: Core_EventTypeEnum,
    val bannerUrl: String?,
    val contents: Contents,
    val sponsorsByCategory: List<SponsorsByCategory>,
    val canRegister: Boolean,
    val ticketUrl: String?,
    val userStatus: UserStatus?,
    val htmlDescription: String?,
    val twitterHashtag: String?,
    val beginsAt: String,
    val endsAt: String,
    val address: Address?,
    val longitude: Double?,
    val latitude: Double?,
    val configuration: Configuration,
    val translationLanguages: List<Core_LanguageEnum>?,
    val advertisements: List<Advertisement>?,
    val banner: Banner?,
    val eventPerson: EventPerson?
  ) {
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.d(RESPONSE_FIELDS[2], slug)
      writer.d(RESPONSE_FIELDS[3], title)
      writer.d(RESPONSE_FIELDS[4], timezone)
      writer.d(RESPONSE_FIELDS[5], type.rawValue)
      writer.d(RESPONSE_FIELDS[6], bannerUrl)
      writer.h(RESPONSE_FIELDS[7], contents.marshaller())
      // Lists are written item by item through listItemWriter, in the same order as read.
      writer.i(RESPONSE_FIELDS[8], sponsorsByCategory) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.h(value.marshaller())
        }
      }
      writer.e(RESPONSE_FIELDS[9], canRegister)
      writer.d(RESPONSE_FIELDS[10], ticketUrl)
      writer.h(RESPONSE_FIELDS[11], userStatus?.marshaller())
      writer.d(RESPONSE_FIELDS[12], htmlDescription)
      writer.d(RESPONSE_FIELDS[13], twitterHashtag)
      writer.b(RESPONSE_FIELDS[14] as s.d, beginsAt)
      writer.b(RESPONSE_FIELDS[15] as s.d, endsAt)
      writer.h(RESPONSE_FIELDS[16], address?.marshaller())
      // Coordinates are optional Doubles. A null is passed straight to the writer.
      writer.a(RESPONSE_FIELDS[17], longitude)
      writer.a(RESPONSE_FIELDS[18], latitude)
      writer.h(RESPONSE_FIELDS[19], configuration.marshaller())
      writer.i(RESPONSE_FIELDS[20], translationLanguages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.d(value.rawValue)
        }
      }
      writer.i(RESPONSE_FIELDS[21], advertisements) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.h(value.marshaller())
        }
      }
      writer.h(RESPONSE_FIELDS[22], banner?.marshaller())
      writer.h(RESPONSE_FIELDS[23], eventPerson?.marshaller())
    }

    companion object {
      /**
       * Position i in this array is read by index in both invoke and marshaller, so a new field
       * must be appended, or every index in both places renumbered. Entry 1 maps the response name
       * "id" to the schema field "_id", matching the "id: _id" alias in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.b("id", "_id", null, false, CustomType.ID, null),
          s.g.i("slug", "slug", null, true, null),
          s.g.i("title", "title", null, false, null),
          s.g.i("timezone", "timezone", null, true, null),
          s.g.d("type", "type", null, false, null),
          s.g.i("bannerUrl", "bannerUrl", null, true, null),
          s.g.h("contents", "contents", null, false, null),
          s.g.g("sponsorsByCategory", "sponsorsByCategory", null, false, null),
          s.g.a("canRegister", "canRegister", null, false, null),
          s.g.i("ticketUrl", "ticketUrl", null, true, null),
          s.g.h("userStatus", "userStatus", null, true, null),
          s.g.i("htmlDescription", "htmlDescription", null, true, null),
          s.g.i("twitterHashtag", "twitterHashtag", null, true, null),
          s.g.b("beginsAt", "beginsAt", mapOf("format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          s.g.b("endsAt", "endsAt", mapOf("format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          s.g.h("address", "address", null, true, null),
          s.g.c("longitude", "longitude", null, true, null),
          s.g.c("latitude", "latitude", null, true, null),
          s.g.h("configuration", "configuration", null, false, null),
          s.g.g("translationLanguages", "translationLanguages", null, true, null),
          s.g.g("advertisements", "advertisements", null, true, null),
          s.g.h("banner", "banner", null, true, null),
          s.g.h("eventPerson", "eventPerson", null, true, null)
      )

      /**
       * Each reader call uses the same index as the matching writer call in marshaller.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_event = Core_event(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!,
          slug = reader.k(RESPONSE_FIELDS[2]),
          title = reader.k(RESPONSE_FIELDS[3])!!,
          timezone = reader.k(RESPONSE_FIELDS[4]),
          type = Core_EventTypeEnum.safeValueOf(reader.k(RESPONSE_FIELDS[5])!!),
          bannerUrl = reader.k(RESPONSE_FIELDS[6]),
          contents = reader.d<Contents>(RESPONSE_FIELDS[7]) { reader ->
            Contents(reader)
          }!!,
          sponsorsByCategory = reader.c<SponsorsByCategory>(RESPONSE_FIELDS[8]) { reader ->
            reader.d<SponsorsByCategory> { reader ->
              SponsorsByCategory(reader)
            }
          }!!,
          canRegister = reader.e(RESPONSE_FIELDS[9])!!,
          ticketUrl = reader.k(RESPONSE_FIELDS[10]),
          userStatus = reader.d<UserStatus>(RESPONSE_FIELDS[11]) { reader ->
            UserStatus(reader)
          },
          htmlDescription = reader.k(RESPONSE_FIELDS[12]),
          twitterHashtag = reader.k(RESPONSE_FIELDS[13]),
          beginsAt = reader.i<String>(RESPONSE_FIELDS[14] as s.d)!!,
          endsAt = reader.i<String>(RESPONSE_FIELDS[15] as s.d)!!,
          address = reader.d<Address>(RESPONSE_FIELDS[16]) { reader ->
            Address(reader)
          },
          longitude = reader.f(RESPONSE_FIELDS[17]),
          latitude = reader.f(RESPONSE_FIELDS[18]),
          configuration = reader.d<Configuration>(RESPONSE_FIELDS[19]) { reader ->
            Configuration(reader)
          }!!,
          translationLanguages = reader.c<Core_LanguageEnum>(RESPONSE_FIELDS[20]) { reader ->
            Core_LanguageEnum.safeValueOf(reader.k()!!)
          }?.map { it!! },
          advertisements = reader.c<Advertisement>(RESPONSE_FIELDS[21]) { reader ->
            reader.d<Advertisement> { reader ->
              Advertisement(reader)
            }
          }?.map { it!! },
          banner = reader.d<Banner>(RESPONSE_FIELDS[22]) { reader ->
            Banner(reader)
          },
          eventPerson = reader.d<EventPerson>(RESPONSE_FIELDS[23]) { reader ->
            EventPerson(reader)
          }
      )

      fun Mapper(): m<Core_event> = m { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * core_event is required. A response where the event resolves to null throws while parsing.
   */
  data class Data(
    val core_event: Core_event
  ) : o.b {
    override fun marshaller(): n = n { writer ->
      writer.h(RESPONSE_FIELDS[0], core_event.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.h("Core_event", "Core_event", mapOf(
              "_id" to mapOf("kind" to "Variable", "variableName" to "id"),
              "slug" to mapOf("kind" to "Variable", "variableName" to "slug")), false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = Data(
          core_event = reader.d<Core_event>(RESPONSE_FIELDS[0]) { reader ->
            Core_event(reader)
          }!!
      )

      fun Mapper(): m<Data> = m { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "06fae137a09bd29c496e7e2de2c98d39dc34658d03487b95339480b4f446740f"

    /**
     * The field selections and fragments in this document must match the RESPONSE_FIELDS arrays
     * and the type lists of the fragment readers above. A field added here without a matching
     * entry is never read.
     */
    val QUERY_DOCUMENT: String = k.a(
        "query EventQuery(${'$'}id: ID, ${'$'}slug: String) {\n  Core_event(_id: ${'$'}id, slug: ${'$'}slug) {\n    __typename\n    id: _id\n    slug\n    title\n    timezone\n    type\n    bannerUrl\n    contents {\n      __typename\n      viewsLayout\n      views {\n        __typename\n        ...EventView\n        ...BadgeEventView\n        ...ChatroomEventView\n        ...ExhibitorsEventView\n        ...PellatroEventView\n        ...MyVisitEventView\n        ...PeopleListEventView\n        ...ProgramEventView\n        ...RedirectEventView\n        ...ProductsEventView\n      }\n    }\n    sponsorsByCategory {\n      __typename\n      name\n      sponsors {\n        __typename\n        ...ExhibitorSponsor\n        ...UrlSponsor\n      }\n    }\n    canRegister\n    ticketUrl\n    userStatus {\n      __typename\n      isAdmin\n      isAttending\n    }\n    htmlDescription\n    twitterHashtag\n    beginsAt(format: ISO8601)\n    endsAt(format: ISO8601)\n    address {\n      __typename\n      ...Address\n    }\n    longitude\n    latitude\n    configuration {\n      __typename\n      primaryColor\n      buttonsColor\n      textColor\n    }\n    translationLanguages\n    advertisements {\n      __typename\n      ... on Core_ExhibitorAdvertisement {\n        id\n        imageUrl\n        exhibitor {\n          __typename\n          ...BasicExhibitorInfo\n        }\n      }\n      ... on Core_RedirectUrlAdvertisement {\n        id\n        imageUrl\n        redirectUrl\n      }\n    }\n    banner {\n      __typename\n      imageUrl\n      embeddedVideo {\n        __typename\n        ... on Core_VimeoEmbeddedVideo {\n          videoId\n        }\n        ... on Core_YoutubeEmbeddedVideo {\n          videoId\n        }\n        ... on Core_IframeEmbeddedVideo {\n          iframeSource\n        }\n      }\n    }\n    eventPerson {\n      __typename\n      ...EventPerson\n    }\n  }\n}\nfragment Address on Core_Address {\n  __typename\n  street\n  city\n  type\n  zipCode\n  state\n  country\n  place\n}\nfragment EventPerson on Core_EventPerson {\n  __typename\n  address {\n    __typename\n    ...Address\n  }\n  biography\n  email\n  firstName\n  jobTitle\n  lastName\n  organization\n  mobilePhone {\n    __typename\n    formattedNumber\n  }\n  landlinePhone {\n    __typename\n    formattedNumber\n  }\n  photoUrl\n  websiteUrl\n  hasPendingChanges\n}\nfragment EventView on Core_EventViewInterface {\n  __typename\n  id\n  name\n  color\n  iconUrl\n  backgroundImageUrl\n}\nfragment BadgeEventView on Core_EventBadgeView {\n  __typename\n  badgeUrl\n  badgeType\n}\nfragment ChatroomEventView on Core_EventChatroomView {\n  __typename\n  channels\n}\nfragment ExhibitorsEventView on Core_EventExhibitorListView {\n  __typename\n}\nfragment PellatroEventView on Core_EventPellatroView {\n  __typename\n  venueId\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment PeopleListEventView on Core_EventPeopleListView {\n  __typename\n}\nfragment ProgramEventView on Core_EventPlanningListView {\n  __typename\n  displayMode\n}\nfragment RedirectEventView on Core_EventRedirectUrlView {\n  __typename\n  redirectUrl\n  redirectUrlOpenAs\n  ...EventView\n}\nfragment ProductsEventView on Core_EventProductListView {\n  __typename\n  category {\n    __typename\n    ... on Core_ProductCategory {\n      ...ProductCategory\n    }\n  }\n  viewMode\n}\nfragment ProductCategory on Core_ProductCategory {\n  __typename\n  id\n  name\n  color\n  imageUrl\n}\nfragment ExhibitorSponsor on Core_SponsorExhibitor {\n  __typename\n  ...Sponsor\n  redirect {\n    __typename\n    resourceId\n  }\n}\nfragment UrlSponsor on Core_Sponsor {\n  __typename\n  ...Sponsor\n  externalUrl\n}\nfragment Sponsor on Core_SponsorInterface {\n  __typename\n  id: _id\n  name\n  logoUrl\n  mode\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}"
    )

    val OPERATION_NAME: p = object : p {
      // Equal to the operation name declared at the start of QUERY_DOCUMENT.
      override fun name(): String = "EventQuery"
    }
  }
}
