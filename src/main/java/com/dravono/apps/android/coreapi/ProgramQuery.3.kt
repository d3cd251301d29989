package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n

class ProgramQuery : q<ProgramQuery.Data, ProgramQuery.Data, o.c> {

  data class View(
    val __typename: String = "Core_PlanningView",
    val fragments: Fragments,
    val asCore_EventChatroomView: AsCore_EventChatroomView?,
  ) {
    fun marshaller(): n = n.invoke { writer ->
      writer.d(RESPONSE_FIELDS[0], this@View.__typename)
      // Output order follows RESPONSE_FIELDS: __typename first, then the fragment fields, then the
      // chatroom-conditioned field.
      this@View.fragments.marshaller().marshal(writer)
      writer.c(this@View.asCore_EventChatroomView?.marshaller())
    }

    companion object {
      /**
       * invoke depends on these positions: index 0 holds __typename and index 2 holds the chatroom
       * condition. Index 1 is never read here, so reordering breaks parsing.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null),
        s.g.e("__typename", "__typename", net.pelvevik.androidcolocator.dk.k.b(
            s.c.a.b(arrayOf("Core_EventChatroomView"))))
      )

      fun Mapper(): m<View> = m.invoke { invoke(it) }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): View {
        // A missing __typename throws a NullPointerException at !!, which aborts parsing of the
        // whole View.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        // Reads RESPONSE_FIELDS[2], whose condition lists only "Core_EventChatroomView", so the
        // result stays nullable.
        val asCore_EventChatroomView = reader.g<AsCore_EventChatroomView>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_EventChatroomView.invoke(reader)
        }
        return View(__typename, fragments, asCore_EventChatroomView)
      }
    }

    data class Fragments(
      val redirectEventView: RedirectEventView?,
    ) {
      fun marshaller(): n = n.invoke { writer ->
        writer.c(this@Fragments.redirectEventView?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", net.pelvevik.androidcolocator.dk.k.b(
              s.c.a.b(arrayOf("Core_EventRedirectUrlView"))))
        )

        fun Mapper(): m<Fragments> = m.invoke { invoke(it) }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // The only field entry lists "Core_EventRedirectUrlView", so redirectEventView stays
          // nullable.
          val redirectEventView = reader.g<RedirectEventView>(RESPONSE_FIELDS[0],
              { reader ->
              RedirectEventView.invoke(reader)
            })
          return Fragments(redirectEventView)
        }
      }
    }
  }

  data class Contents(
    val __typename: String = "Core_PlanningContents",
    val views: List<View>,
  ) {
    fun marshaller(): n = n.invoke { writer ->
      writer.d(RESPONSE_FIELDS[0], this@Contents.__typename)
      writer.i(RESPONSE_FIELDS[1], this@Contents.views) { value, listItemWriter ->
        value?.forEach { listItemWriter.a(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.g("views", "views", null, false, null)
      )

      fun Mapper(): m<Contents> = m.invoke { invoke(it) }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Contents {
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // Every list entry is required to be present
        val views = reader.c(RESPONSE_FIELDS[1], { reader ->
            reader.d<View> { reader ->
              View.invoke(reader)
            }
        })!!.map { it!! }
        // Reaching this line means both the list and every entry were non-null. The !! after c
        // throws when views itself is absent.
        return Contents(__typename, views)
      }
    }
  }

  data class Document(
    val __typename: String = "Core_Document",
    val fragments: Fragments,
  ) {
    fun marshaller(): n = n.invoke { writer ->
      writer.d(RESPONSE_FIELDS[0], this@Document.__typename)
      this@Document.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m<Document> = m.invoke { invoke(it) }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Document {
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename, not from a nested object.
        val fragments = Fragments.invoke(reader)
        return Document(__typename, fragments)
      }
    }

    data class Fragments(
      val document: com.dravono.apps.android.coreapi.fragment.Document,
    ) {
      fun marshaller(): n = n.invoke { writer ->
        writer.c(this@Fragments.document.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", null)
        )

        fun Mapper(): m<Fragments> = m.invoke { invoke(it) }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // Unlike RedirectEventView, this result is forced non-null with !!, so a response
          // without the document fragment throws instead of yielding null.
          val document = reader.g<com.dravono.apps.android.coreapi.fragment.Document>(RESPONSE_FIELDS[0], { reader ->
              com.dravono.apps.android.coreapi.fragment.Document.invoke(reader)
            })!!
          return Fragments(document)
        }
      }
    }
  }

  companion object {
    /**
     * The slug is fixed inside the text, so this query takes no variables and always requests the
     * same document.
     */
    val QUERY_DOCUMENT: String = p.a(
        """
        |# Fetch a program (document)
        |query program {
        |  document(slug: "eventchatroomstarterkit-program") {
        |    ... on Core_Document {
        |      document {
        |        content
        |      }
        |    }
        |    contents {
        |      views {
        |        fragments {
        |          ... RedirectEventView
        |        }
        |        ... on Core_EventChatroomView {
        |          chatroom {
        |            chatToken
        |            chatroom {
        |              slug
        |            }
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment RedirectEventView on Core_EventRedirectUrlView {
        |  eventUrl
        |}
        |""".trimMargin()
    )

    val OPERATION_NAME: p = object : p {
      // Matches the name declared by "query program" in QUERY_DOCUMENT.
      override fun name(): String = "program"
    }
  }
}
