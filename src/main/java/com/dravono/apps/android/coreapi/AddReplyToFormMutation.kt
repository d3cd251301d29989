package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.FormFragment
import com.dravono.apps.android.coreapi.type.Core_AddReplyToFormInput
import java.io.IOException
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

/**
 * Request and response model for the AddReplyToForm mutation. Data serves as both the parsed
 * response and the wrapped result.
 */
data class AddReplyToFormMutation(
  val input: Core_AddReplyToFormInput
) : net.pelvevik.androidcolocator.a4.n<AddReplyToFormMutation.Data, AddReplyToFormMutation.Data,
    net.pelvevik.androidcolocator.a4.o.c> {
  /**
   * This field is left out of JVM serialization. valueMap reads input from the enclosing instance,
   * so it always reflects the constructor argument.
   */
  @Transient
  private val variables: net.pelvevik.androidcolocator.a4.o.c =
      object : net.pelvevik.androidcolocator.a4.o.c {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The key "input" must match the $input variable in QUERY_DOCUMENT and the variableName
      // bound in Data's RESPONSE_FIELDS.
      this["input"] = this@AddReplyToFormMutation.input
    }

    override fun marshaller(): f {
      return f {
        writer -> writer.e("input", input.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Defaults: no operation ID, document included, and the same u.d adapters used by the
   * single-argument parse overloads.
   */
  fun composeRequestBody(): i = h.a(this, false, true, u.d)

  fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this,
      false, true, scalarTypeAdapters)

  override fun composeRequestBody(withOperationId: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: u): i = h.a(this,
      withOperationId, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is returned unchanged, so a null response stays null.
   */
  override fun wrapData(data: Data?) = data

  override fun responseFieldMapper(): m<Data> = m<Data> { responseReader ->
    Data(responseReader)
  }

  override fun variables(): net.pelvevik.androidcolocator.a4.o.c = variables

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d)

  /**
   * The bytes go through e1 into a fresh buffer and are parsed by the source overload, so both
   * paths share one parser.
   */
  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  override fun name(): net.pelvevik.androidcolocator.a4.p = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  data class Data(val reply: Reply) : net.pelvevik.androidcolocator.a4.o.b {
    override fun marshaller(): n {
      return n {
        writer -> writer.h(RESPONSE_FIELDS[0], reply.marshaller())
      }
    }

    companion object {
      /**
       * The alias "reply" reads the Core_addReplyToForm field. Its input argument is bound to the
       * variable named "input", not to a literal value.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.h("reply", "Core_addReplyToForm", mapOf("input" to mapOf(
            "kind" to "Variable",
              "variableName" to "input"
            )
            ), false, null)
      )

      operator fun invoke(reader: o): Data {
        return Data(
          reply = reader.d<Reply>(RESPONSE_FIELDS[0]) {
            Reply(it)
          }!!
        )
      }

      fun Mapper(): m<Data> = m<Data> { responseReader -> Data(responseReader)
      }
    }
  }

  data class Reply(
    val __typename: String = "Core_AddReplyToFormPayload",
    val form: Form
  ) {
    fun marshaller(): n = n {
        writer -> writer.d(RESPONSE_FIELDS[0], __typename)
      writer.h(RESPONSE_FIELDS[1], form.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.h("form", "form", null, false, null)
      )

      operator fun invoke(reader: o): Reply {
        return Reply(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          form = reader.d<Form>(RESPONSE_FIELDS[1]) { Form(it) }!!
        )
      }

      fun Mapper(): m<Reply> = m<Reply> { responseReader ->
          Reply(responseReader) }
    }
  }

  data class Form(
    val __typename: String = "Core_Form",
    val fragments: Fragments
  ) {
    fun marshaller(): n = n {
        writer -> writer.d(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written onto the same writer because the FormFragment spread sits flat
      // inside form, not in a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val formFragment: FormFragment
    ) {
      fun marshaller(): n = n {
          writer -> writer.c(formFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: o): Fragments {
          return Fragments(
            formFragment = reader.g<FormFragment>(RESPONSE_FIELDS[0]) {
              FormFragment(it)
            }!!
          )
        }

        fun Mapper(): m<Fragments> = m<Fragments> { responseReader ->
            Fragments(responseReader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Form {
        return Form(
          __typename = reader.k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): m<Form> = m<Form> { responseReader ->
          Form(responseReader) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is tied to QUERY_DOCUMENT, so changing one without the other
     * leaves them out of step.
     */
    const val OPERATION_ID =
        "bf43648333dd3977f55f10edf66dfd049889a88334b5ad4be88cf8f5a36d1209"

    /**
     * trimMargin strips each leading "|". The fragments are defined here because every spread used
     * above must be defined in the same document.
     */
    val QUERY_DOCUMENT: String = k.a(
        """
        |mutation AddReplyToFormMutation(${'$'}input: Core_AddReplyToFormInput!) {
        |  reply: Core_addReplyToForm(input: ${'$'}input) {
        |    __typename
        |    form {
        |      __typename
        |      ...FormFragment
        |    }
        |  }
        |}
        |fragment FormFragment on Core_Form {
        |  __typename
        |  id
        |  name
        |  type
        |  createdAt
        |  isAllowedToManage
        |  creator {
        |    __typename
        |    ... on Core_SelfUser {
        |      _id
        |    }
        |  }
        |  replies: uniqueRepliesByDefinition {
        |    __typename
        |    definition {
        |      __typename
        |      ...SelectFieldDefinition
        |      ...MultipleSelectFieldDefinition
        |    }
        |    uniqueUserReplyCount
        |    replies {
        |      __typename
        |      totalCount
        |      isCorrectAnswer
        |      value {
        |        __typename
        |        ... on Core_SelectFieldValue {
        |          text
        |        }
        |      }
        |      isMyOwnReply: ownReply
        |    }
        |  }
        |  availableFrom
        |  availableUntil
        |  uniqueUserRepliesCount
        |  formFields {
        |    __typename
        |    ... on Core_FormField {
        |      fieldDefinition {
        |        __typename
        |        ...SelectFieldDefinition
        |        ...MultipleSelectFieldDefinition
        |      }
        |    }
        |  }
        |}
        |fragment SelectFieldDefinition on Core_SelectFieldDefinition {
        |  __typename
        |  id
        |  name
        |  selectOptions {
        |    __typename
        |    ...SelectOptionsValue
        |  }
        |}
        |fragment MultipleSelectFieldDefinition on Core_MultipleSelectFieldDefinition {
        |  __typename
        |  id
        |  name
        |  maxChoices
        |  selectOptions {
        |    __typename
        |    ...SelectOptionsValue
        |  }
        |}
        |fragment SelectOptionsValue on Core_SelectOptionsValue {
        |  __typename
        |  text
        |  value
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: net.pelvevik.androidcolocator.a4.p =
        object : net.pelvevik.androidcolocator.a4.p {
      // Must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "AddReplyToFormMutation"
    }
  }
}
